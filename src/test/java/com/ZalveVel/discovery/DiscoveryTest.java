package com.ZalveVel.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Looper;

import com.ZalveVel.common.BackgroundTasksHelper;
import com.ZalveVel.discovery.ssdp.SSDPDevice;
import com.ZalveVel.discovery.ssdp.SSDPPacket;
import com.ZalveVel.process.ssdp.SSDPPacketProcessor;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.TestNetwork;
import tvstandin.SsdpStandIn;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryTest {
    private static final String WEBOS = "urn:lge-com:service:webos-second-screen:1";
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The await conditions read this list while the listener appends to it; a copy-on-write list
     * lets the reads and appends happen on different threads without locking.
     */
    private final List<SSDPDevice> reported = new CopyOnWriteArrayList<>();
    /**
     * The assertion fails the callback if a provider reports from any thread other than the main
     * looper, so every report must be posted to the main thread.
     */
    private final DiscoveryListener listener = device -> {
        assertTrue(Looper.myLooper() == Looper.getMainLooper());
        reported.add(device);
    };

    /**
     * Finds provider receive threads by their name prefix; used to show that a start without Wi-Fi
     * creates none and that stop ends all of them.
     */
    private static boolean receiveThreadsRunning() {
        return Thread.getAllStackTraces().keySet().stream()
                .anyMatch(t -> t.getName().startsWith("SSDPDiscoveryProvider.") && t.isAlive());
    }

    @Test
    public void ssdpFindsTheDeviceForgetsItOnByebyeAndFindsItAgainAfterRestart() throws Exception {
        TestNetwork.setWifiAddress(context, "127.0.0.1");
        SSDPDiscoveryProvider provider = new SSDPDiscoveryProvider(context, listener);
        try (SsdpStandIn device = new SsdpStandIn("127.0.0.1", Collections.singletonList(WEBOS), "http://127.0.0.1:9/")) {
            provider.start();
            TestNetwork.await("the device found", () -> !reported.isEmpty());
            assertEquals(WEBOS, reported.get(0).serviceType);
            assertEquals("http://127.0.0.1:9/", reported.get(0).location);
            // discoveredServices is keyed by the device's IP address, which is what the byebye
            // below must remove.
            assertTrue(provider.discoveredServices.containsKey("127.0.0.1"));

            // A byebye must empty discoveredServices. The following alive must produce a new
            // report, counted against the size taken just before it so that earlier reports don't
            // satisfy the wait.
            device.notify(false);
            TestNetwork.await("the byebye", provider.discoveredServices::isEmpty);
            int before = reported.size();
            device.notify(true);
            TestNetwork.await("the alive", () -> reported.size() > before);

            // Clearing after restart means only reports from the new search count; idling the main
            // looper for 500 ms lets delayed work posted by restart run before waiting.
            provider.restart();
            reported.clear();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            TestNetwork.await("the device found again", () -> !reported.isEmpty());
        } finally {
            provider.stop();
        }
        // stop drops the client reference at once, but the receive threads may take a moment to
        // exit, so they are awaited rather than asserted.
        assertNull(provider.ssdpClient);
        TestNetwork.await("the receive threads ended", () -> !receiveThreadsRunning());
    }

    @Test
    public void ssdpWithoutAWifiAddressStartsNothing() {
        // No Wi-Fi address is set here, so start must leave ssdpClient null and spawn no receive
        // thread.
        SSDPDiscoveryProvider provider = new SSDPDiscoveryProvider(context, listener);
        provider.start();
        assertNull(provider.ssdpClient);
        assertFalse(receiveThreadsRunning());
    }

    private static SSDPPacket packet(String text) throws Exception {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        DatagramPacket packet = new DatagramPacket(data, data.length, InetAddress.getByName("127.0.0.9"), 1900);
        return new SSDPPacket(packet);
    }

    @Test
    public void processorKeepsAnswersAndAliveForSearchedTargetsOnly() throws Exception {
        List<SSDPDevice> found = new CopyOnWriteArrayList<>();
        SSDPPacketProcessor processor = new SSDPPacketProcessor(found::add);
        processor.setTasks(new BackgroundTasksHelper(1, "test"));
        Map<String, SSDPDevice> known = new ConcurrentHashMap<>();

        // Of these four packets only the 200 OK answer for roku:ecp and the webOS alive are
        // expected as devices; the M-SEARCH request and the rootdevice alive are not. Lowercase
        // header names are accepted in the answer, so header matching ignores case.
        processor.process(packet("M-SEARCH * HTTP/1.1\r\nST: roku:ecp\r\n\r\n"), known);
        processor.process(packet("NOTIFY * HTTP/1.1\r\nnt: upnp:rootdevice\r\nnts: ssdp:alive\r\n\r\n"), known);
        processor.process(packet("HTTP/1.1 200 OK\r\nst: roku:ecp\r\nlocation: http://127.0.0.9:8060/\r\n\r\n"), known);
        processor.process(packet("NOTIFY * HTTP/1.1\r\nNT: " + WEBOS + "\r\nNTS: ssdp:alive\r\n\r\n"), known);
        // Reports go through the background task helper, so they arrive asynchronously and are
        // polled for.
        TestNetwork.await("two devices", () -> found.size() == 2);
        assertEquals("roku:ecp", found.get(0).serviceType);
        assertEquals("http://127.0.0.9:8060/", found.get(0).location);
        assertEquals("127.0.0.9", found.get(1).ipAddress);

        // Registering the roku device under its IP lets the byebye from that address remove it.
        // Removal is asserted right away with no wait, and the 100 ms sleep shows that a byebye
        // never adds a report.
        known.put("127.0.0.9", found.get(0));
        processor.process(packet("NOTIFY * HTTP/1.1\r\nNT: roku:ecp\r\nNTS: ssdp:byebye\r\n\r\n"), known);
        assertTrue(known.isEmpty());
        Thread.sleep(100);
        assertEquals(2, found.size());
    }

    @Test
    public void nsdDiscoversBothTypesAndReportsResolvedServices() throws Exception {
        // start must register exactly one discovery listener for each of the two ATV service
        // types.
        NSDDiscoveryProvider provider = new NSDDiscoveryProvider(context, listener);
        provider.start();
        NsdManager nsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
        for (String type : new String[]{NSDDiscoveryProvider.SERVICE_TYPE_ATV_V1, NSDDiscoveryProvider.SERVICE_TYPE_ATV_V2}) {
            assertEquals(1, shadowOf(nsdManager).getDiscoveryListeners(type).size());
        }

        NsdServiceInfo service = new NsdServiceInfo();
        service.setServiceName("Living room TV");
        service.setServiceType(NSDDiscoveryProvider.SERVICE_TYPE_ATV_V2);
        // Reports the service as found, then fails its first resolve with FAILURE_ALREADY_ACTIVE.
        // Idling the main looper lets the provider issue a second resolve, whose listener at index
        // 1 then succeeds with host and port.
        shadowOf(nsdManager).getDiscoveryListeners(NSDDiscoveryProvider.SERVICE_TYPE_ATV_V2).get(0).onServiceFound(service);
        shadowOf(nsdManager).getResolveListeners(service).get(0).onResolveFailed(service, NsdManager.FAILURE_ALREADY_ACTIVE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        service.setHost(InetAddress.getByName("192.0.2.7"));
        service.setPort(6467);
        shadowOf(nsdManager).getResolveListeners(service).get(1).onServiceResolved(service);
        TestNetwork.await("the resolved service", () -> !reported.isEmpty());
        assertEquals("192.0.2.7", reported.get(0).ipAddress);
        assertEquals(6467, reported.get(0).port);
        assertEquals(NSDDiscoveryProvider.SERVICE_TYPE_ATV_V2, reported.get(0).serviceType);

        // After stop the shadow has no listeners left for either type and returns null rather than
        // an empty list.
        provider.stop();
        assertNull(shadowOf(nsdManager).getDiscoveryListeners(NSDDiscoveryProvider.SERVICE_TYPE_ATV_V1));
        assertNull(shadowOf(nsdManager).getDiscoveryListeners(NSDDiscoveryProvider.SERVICE_TYPE_ATV_V2));
    }
}
