/*
 * Discovers devices that advertise either of two DNS-SD service types through the platform
 * NsdManager, and reports each resolved one as an SSDPDevice to the DiscoveryListener given to the
 * constructor. start creates one discovery listener per service type and starts both discoveries.
 * Each found service is resolved with a resolve listener that remembers the service type it came
 * from. Each successful resolution is posted through the shared tasks helper to the listener. stop
 * shuts down the helper and stops both discovery listeners stored by start, logging rather than
 * throwing any error.
 */
package com.ZalveVel.discovery;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import com.ZalveVel.common.BackgroundTasksHelper;
import com.ZalveVel.discovery.ssdp.SSDPDevice;

/**
 * Implementation of network service discovery
 */
public class NSDDiscoveryProvider {
    private static final String TAG = "NSDDiscoveryProvider";
    /**
     * Shared by all callbacks: resolve retries are scheduled through runOnUIDelayed and listener
     * notifications through runOnUI, and stop() shuts it down.
     */
    private final BackgroundTasksHelper tasks;
    public static final String SERVICE_TYPE_ATV_V1 = "_androidtvremote._tcp.";
    public static final String SERVICE_TYPE_ATV_V2 = "_androidtvremote2._tcp.";

    /**
     * Stored so that stop() can hand the same instances to stopServiceDiscovery; each
     * discoverServices call gets its own listener object.
     */
    private NsdManager.DiscoveryListener nsdDiscoveryListenerV1;
    private NsdManager.DiscoveryListener nsdDiscoveryListenerV2;
    private final NsdManager nsdManager;
    private final DiscoveryListener discoveryListener;

    public NSDDiscoveryProvider(Context context, DiscoveryListener listener) {
        tasks = new BackgroundTasksHelper(20,TAG);
        discoveryListener = listener;
        nsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
    }


    /**
     * Both listeners are built before either discovery starts, so the fields stop() reads are set
     * by the time discovery runs.
     */
    public void start(){
        // Start network discovery
        nsdDiscoveryListenerV1 = getNsdDiscoveryListener(SERVICE_TYPE_ATV_V1);
        nsdDiscoveryListenerV2 = getNsdDiscoveryListener(SERVICE_TYPE_ATV_V2);

        nsdManager.discoverServices(
                SERVICE_TYPE_ATV_V1, NsdManager.PROTOCOL_DNS_SD, nsdDiscoveryListenerV1);
        nsdManager.discoverServices(
                SERVICE_TYPE_ATV_V2, NsdManager.PROTOCOL_DNS_SD, nsdDiscoveryListenerV2);
    }

    public void stop() {
        Log.d(TAG, "Stopping nsd service discovery.");
        tasks.stop();
        if (nsdManager != null) {
            stopListener(nsdDiscoveryListenerV1);
            stopListener(nsdDiscoveryListenerV2);
        }
    }

    /**
     * Any exception from the platform is logged and not rethrown, so stop() still tries the second
     * listener when stopping the first fails.
     */
    public void stopListener(NsdManager.DiscoveryListener listener){
        try {
            nsdManager.stopServiceDiscovery(listener);
        } catch (Exception e){
            Log.e(TAG, e.getMessage());
        }
    }
    /**
     * Each SSDPDevice records which of the two service types it came from.
     */
    public NsdManager.ResolveListener getResolveListener(String serviceType){
        return new NsdManager.ResolveListener() {
            @Override
            public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
                Log.e(TAG,  "Resolve failed: " + errorCode);
                // Older platforms resolve one service at a time, so a service found while another
                // resolves is tried again shortly.
                if (errorCode == NsdManager.FAILURE_ALREADY_ACTIVE) {
                    // The retry builds a new resolve listener with the same serviceType after 500
                    // ms, and a retry that fails the same way schedules another, so attempts
                    // continue until the resolver is free.
                    tasks.runOnUIDelayed(() -> nsdManager.resolveService(serviceInfo, getResolveListener(serviceType)), 500);
                }
            }

            @Override
            public void onServiceResolved(NsdServiceInfo serviceInfo) {
                Log.d(TAG, "Resolve Succeeded. " + serviceInfo);
                // The service type passed in is the one whose discovery found this service, so the
                // device records which of the two types matched.
                SSDPDevice newService = new SSDPDevice(serviceInfo,serviceType);
                notifyListenerOfNewService(newService);
            }
        };
    }
    private NsdManager.DiscoveryListener getNsdDiscoveryListener(String serviceType){
        return new NsdManager.DiscoveryListener() {

            @Override
            public void onDiscoveryStarted(String regType) {
                Log.d(TAG, "Service discovery started.");
            }

            @Override
            public void onServiceFound(NsdServiceInfo service) {
                // A service was found! Do something with it.
                Log.d(TAG, "Service discovery success" + service);
                // A new resolve listener is made per found service, carrying this discovery's
                // service type.
                nsdManager.resolveService(service, getResolveListener(serviceType));
            }

            @Override
            public void onServiceLost(NsdServiceInfo service) {
                Log.e(TAG, "service lost: " + service);
            }

            @Override
            public void onDiscoveryStopped(String serviceType) {
                Log.d(TAG, "Discovery stopped: " + serviceType);
            }

            @Override
            public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                Log.e(TAG, "Discovery start failed: Error code: " + errorCode);
                // On a failed start or stop the listener is passed back to stopServiceDiscovery,
                // with any resulting exception swallowed by stopListener.
                stopListener(this);
            }

            @Override
            public void onStopDiscoveryFailed(String serviceType, int errorCode) {
                Log.e(TAG, "Discovery stop failed: Error code: " + errorCode);
                stopListener(this);
            }
        };
    }

    /**
     * Notifies the listener that a new ssdp service has been discovered.
     *
     * @param newService The description of the service.
     */
    public void notifyListenerOfNewService(final SSDPDevice newService) {
        // The listener is called through tasks.runOnUI, not directly from the NsdManager callback.
        tasks.runOnUI(() -> discoveryListener.onDiscoveredDeviceAdded(newService));
    }
}
