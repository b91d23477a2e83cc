/*
 * Stand-in for ConnectSDK (not served): a small working replacement with only the members that
 * DeviceManager and the app call.
 */
package com.connectsdk.discovery;

import android.content.Context;

import com.ZalveVel.discovery.SSDPDiscoveryProvider;
import com.ZalveVel.discovery.ssdp.SSDPDevice;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Finds TVs by an SSDP search from the Wi-Fi address (through SSDPDiscoveryProvider), names each
 * answer's service by its search target, keeps the devices that pass the capability filter and
 * reports them to the listeners.
 */
public class DiscoveryManager {
    public enum PairingLevel {
        OFF,
        ON
    }

    /** The service that answers each search target. */
    public static final Map<String, String> SERVICE_TARGETS = new LinkedHashMap<>();

    static {
        SERVICE_TARGETS.put("webOS TV", "urn:lge-com:service:webos-second-screen:1");
        SERVICE_TARGETS.put("Roku", "roku:ecp");
        SERVICE_TARGETS.put("DLNA", "urn:schemas-upnp-org:device:MediaRenderer:1");
        SERVICE_TARGETS.put("Chromecast", "urn:dial-multiscreen-org:service:dial:1");
        SERVICE_TARGETS.put("AirPlay", "_airplay._tcp.local.");
    }

    private static DiscoveryManager instance;

    private final Context context;
    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, ConnectableDevice> allDevices = new LinkedHashMap<>();
    private final Map<String, ConnectableDevice> compatibleDevices = new LinkedHashMap<>();
    private CapabilityFilter capabilityFilters;
    private PairingLevel pairingLevel = PairingLevel.OFF;
    private SSDPDiscoveryProvider provider;

    private DiscoveryManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Starts afresh with the given Context; getInstance needs it first. */
    public static synchronized void init(Context context) {
        if (instance != null) {
            instance.stop();
        }
        instance = new DiscoveryManager(context);
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) {
            // Throws IllegalStateException here, where ConnectSDK throws an Error when init has
            // not been called.
            throw new IllegalStateException("Call DiscoveryManager.init(Context) first.");
        }
        return instance;
    }

    public CapabilityFilter getCapabilityFilters() {
        return capabilityFilters;
    }

    /**
     * Holds a single filter, whereas ConnectSDK accepts several and keeps a device that matches
     * any one of them.
     */
    public void setCapabilityFilters(CapabilityFilter capabilityFilters) {
        this.capabilityFilters = capabilityFilters;
    }

    public PairingLevel getPairingLevel() {
        return pairingLevel;
    }

    public void setPairingLevel(PairingLevel pairingLevel) {
        this.pairingLevel = pairingLevel;
    }

    public Map<String, ConnectableDevice> getCompatibleDevices() {
        return compatibleDevices;
    }

    /** A new listener also hears of the devices already found. */
    public void addListener(DiscoveryManagerListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
            for (ConnectableDevice device : compatibleDevices.values()) {
                listener.onDeviceAdded(this, device);
            }
        }
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (provider == null) {
            provider = new SSDPDiscoveryProvider(context, this::onDiscovered);
            provider.start();
        }
    }

    public void stop() {
        if (provider != null) {
            provider.stop();
            provider = null;
        }
    }

    private void onDiscovered(SSDPDevice found) {
        String serviceName = null;
        for (Map.Entry<String, String> entry : SERVICE_TARGETS.entrySet()) {
            if (entry.getValue().equals(found.serviceType)) {
                serviceName = entry.getKey();
            }
        }
        if (serviceName == null || found.location == null
                || (pairingLevel == PairingLevel.OFF && DeviceService.NEEDS_PAIRING.contains(serviceName))) {
            return;
        }
        ConnectableDevice device = allDevices.get(found.ipAddress);
        if (device == null) {
            device = new ConnectableDevice(found.ipAddress);
            allDevices.put(found.ipAddress, device);
        }
        device.addService(new DeviceService(serviceName, found.location));
        // A device is reported only once, when it first passes the filter. ConnectSDK also tells
        // listeners when a device is updated or lost, through onDeviceUpdated and onDeviceRemoved.
        // This stub never updates or removes a device.
        if (!compatibleDevices.containsKey(found.ipAddress)
                && (capabilityFilters == null || capabilityFilters.matches(device))) {
            compatibleDevices.put(found.ipAddress, device);
            for (DiscoveryManagerListener listener : listeners) {
                listener.onDeviceAdded(this, device);
            }
        }
    }
}
