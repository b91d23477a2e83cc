/*
 * Sorts incoming SSDP packets by start line and NTS header. A NOTIFY carrying ssdp:byebye removes
 * the entry keyed by the sender's host address from the caller's map. A 200 answer or an
 * ssdp:alive NOTIFY is turned into an SSDPDevice, and it reaches the callback only if its service
 * type is in SEARCH_TARGETS and a helper has been given through setTasks. Until setTasks is
 * called, matching devices are skipped. process itself only removes entries from the map and never
 * adds them.
 */
package com.ZalveVel.process.ssdp;

import com.ZalveVel.common.BackgroundTasksHelper;
import com.ZalveVel.discovery.ssdp.SSDPDevice;
import com.ZalveVel.discovery.ssdp.SSDPPacket;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Turns answers and alive notifications for the searched targets into devices, and removes the
 * devices that say goodbye.
 */
public class SSDPPacketProcessor {
    /**
     * Compared by exact, case-sensitive List.contains against the device's serviceType.
     */
    public static final List<String> SEARCH_TARGETS = Arrays.asList(
            "urn:dial-multiscreen-org:service:dial:1",
            "urn:schemas-upnp-org:device:MediaRenderer:1",
            "roku:ecp",
            "urn:lge-com:service:webos-second-screen:1",
            "_airplay._tcp.local.");

    public interface Callback {
        void onDeviceFound(SSDPDevice device);
    }

    private final Callback callback;
    private BackgroundTasksHelper tasks;

    public SSDPPacketProcessor(Callback callback) {
        this.callback = callback;
    }

    public void setTasks(BackgroundTasksHelper tasks) {
        this.tasks = tasks;
    }

    public void process(SSDPPacket packet, Map<String, SSDPDevice> discoveredServices) {
        boolean isAnswer = packet.startLine.startsWith("HTTP/1.1 200");
        boolean isNotify = packet.startLine.startsWith("NOTIFY");
        if (isNotify && "ssdp:byebye".equals(packet.getHeader("NTS"))) {
            discoveredServices.remove(packet.sender.getHostAddress());
            return;
        }
        // Everything else is ignored, for example an M-SEARCH request or a NOTIFY whose NTS is
        // neither alive nor byebye.
        if (!isAnswer && !(isNotify && "ssdp:alive".equals(packet.getHeader("NTS")))) {
            return;
        }
        SSDPDevice device = new SSDPDevice(packet);
        // Reads the field once, so the null check and the call use the same helper even if
        // setTasks replaces it in between.
        BackgroundTasksHelper current = tasks;
        if (SEARCH_TARGETS.contains(device.serviceType) && current != null) {
            current.runInBackground(() -> callback.onDeviceFound(device));
        }
    }
}
