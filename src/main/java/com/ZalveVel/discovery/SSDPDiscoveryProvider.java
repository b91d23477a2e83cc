/*
 * Finds devices over SSDP. start opens an SSDPClient on the phone's own IP address, sends one
 * search message per entry in SEARCH_TARGETS as background tasks, and starts two reader threads,
 * one for multicast packets and one for search responses. Both threads feed each packet to the
 * same SSDPPacketProcessor, whose callback stores the device in discoveredServices and notifies
 * the DiscoveryListener through tasks. ssdpClient serves as the shared stop signal: the reader
 * loops run while it is non-null, and stop closes it and sets it to null. tasks is replaced by
 * initTasks and cleared by stop, after which searches and notifications are skipped.
 */
package com.ZalveVel.discovery;

import android.content.Context;
import android.net.InetAddresses;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.Patterns;

import com.ZalveVel.common.BackgroundTasksHelper;
import com.ZalveVel.common.Utils;
import com.ZalveVel.discovery.ssdp.SSDPClient;
import com.ZalveVel.discovery.ssdp.SSDPDevice;
import com.ZalveVel.discovery.ssdp.SSDPPacket;
import com.ZalveVel.process.ssdp.SSDPPacketProcessor;

import java.io.IOException;
import java.net.InetAddress;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Implementation of device discovery.
 */
public class SSDPDiscoveryProvider {
    public static final String TAG = "SSDPDiscoveryProvider";
    /**
     * Keyed by device IP address, so a later device reported at the same address replaces the
     * earlier entry; restart clears it.
     */
    public final ConcurrentHashMap<String, SSDPDevice> discoveredServices;
    private Thread responseThread, notifyThread;
    /**
     * Volatile so the reader threads see the null written by stop() and leave their loops.
     */
    public volatile SSDPClient ssdpClient;
    private final Context context;
    private final DiscoveryListener discoveryListener;
    public final SSDPPacketProcessor ssdpPacketProcessor;
    /**
     * Not final: initTasks replaces it and stop() sets it to null.
     */
    private BackgroundTasksHelper tasks;

    public SSDPDiscoveryProvider(Context context, DiscoveryListener discoveryListener) {
        discoveredServices = new ConcurrentHashMap<>();
        this.context = context;
        this.discoveryListener = discoveryListener;
        // The processor's callback stores and reports each device, the same way
        // addDiscoveredDevice does.
        ssdpPacketProcessor = new SSDPPacketProcessor(ssdpDevice -> {
            discoveredServices.put(ssdpDevice.ipAddress,ssdpDevice);
            notifyListenerOfNewService(ssdpDevice);
        });
        // Must run after the processor exists, because initTasks hands the new helper to it.
        initTasks();
    }

    public void addDiscoveredDevice(SSDPDevice ssdpDevice){
            discoveredServices.put(ssdpDevice.ipAddress,ssdpDevice);
            notifyListenerOfNewService(ssdpDevice);
    }

    /**
     * The provider and its packet processor share one helper instance; each call replaces both
     * references with a fresh one.
     */
    public void initTasks(){
        tasks = new BackgroundTasksHelper(20,TAG);
        ssdpPacketProcessor.setTasks(tasks);
    }

    public void start(){
        if (ssdpClient != null) {
            Log.e(TAG, "ssdpClient already running...");
        } else {
            openSocket();
            if (ssdpClient != null) {
                Log.d(TAG, "Starting listening threads.");
                // Threads are only started when openSocket produced a client; for example, with no
                // local IP address ssdpClient stays null and only an error is logged.
                responseThread = new Thread(mResponseHandler);
                notifyThread = new Thread(mRespNotifyHandler);
                responseThread.setName(TAG + ".responseThread");
                notifyThread.setName(TAG + ".notifyThread");
                responseThread.start();
                notifyThread.start();
            } else {
                Log.e(TAG, "ssdpClient is null, cannot start listening threads.");
            }
        }
    }

    /**
     * Restart handling all the threads that process the udp packets
     */
    public void restart() {
        // stop() runs at once; 500 ms later onFinish clears the known devices, so each is reported
        // again when found, creates a new tasks helper (stop left it null), and starts again.
        stop();
        new CountDownTimer(500, 500) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                Log.d(TAG, "starting again.");
                discoveredServices.clear();
                initTasks();
                // Qualified: a bare start() here is the timer's own, which would only restart it.
                SSDPDiscoveryProvider.this.start();
            }
        }.start();
    }

    private void openSocket() {
        // A new client is only created when none exists or the current one is not connected;
        // exceptions from address lookup or socket creation are logged and ssdpClient is left as
        // it was.
        if(ssdpClient == null || !ssdpClient.isConnected()) {
            try {
                Log.d(TAG, "Open ssdp socket.");
                InetAddress ssdpHost = Utils.getIpAddress(context);
                if (ssdpHost == null) {
                    Log.d(TAG, "ssdp host is null. exiting...");
                } else {
                    ssdpClient = createSocket(ssdpHost);
                    if (ssdpClient != null) {
                        // The search messages are sent as soon as the socket exists, which also
                        // needs tasks to be non-null.
                        sendDiscoveryMessage();
                    } else {
                        Log.e(TAG, "ssdpClient is null.");
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }
    }

    //Receiver Handlers
    final private Runnable mRespNotifyHandler = new Runnable() {
        @Override
        public void run() {
            Log.d(TAG, "mRespNotifyHandler started.");
            // The loop ends only once ssdpClient is seen as null; an IOException or
            // RuntimeException from one receive or parse is logged and reading continues.
            while(ssdpClient != null) {
                try{
                    SSDPPacket notificationOrResponse = new SSDPPacket(ssdpClient.multicastReceive());
                    ssdpPacketProcessor.process(notificationOrResponse,discoveredServices);
                } catch (IOException | RuntimeException e) {
                    Log.e(TAG, e.getMessage());
                }
            }
            Log.e(TAG, "mRespNotifyHandler stopped.");
        }
    };

    final private Runnable mResponseHandler = new Runnable() {
        @Override
        public void run() {
            Log.d(TAG, "mResponseHandler started.");
            while(ssdpClient != null) {
                try{
                    SSDPPacket response = new SSDPPacket(ssdpClient.responseReceive());
                    // Both reader threads write to the same ConcurrentHashMap through the same
                    // processor.
                    ssdpPacketProcessor.process(response,discoveredServices);
                } catch (IOException | RuntimeException e) {
                    Log.e(TAG, e.getMessage());
                }
            }
            Log.e(TAG, "mResponseHandler stopped.");
        }
    };

    /**
     * Sends an ssdp search message for each search target in the background.
     */
    private void sendDiscoveryMessage(){
        Log.d(TAG, "Sending ssdp discovery message.");
        // One background task per search target; after stop() has cleared tasks, no searches are
        // sent.
        for(final String searchTarget:SSDPPacketProcessor.SEARCH_TARGETS){
            if(tasks == null) break;
            tasks.runInBackground(new Runnable() {
                @Override
                public void run() {
                    try{
                        Log.d(TAG, "Sending ssdp discovery message: "+searchTarget);
                        // An exception from one target is logged inside its own task and does not
                        // stop the other targets' sends.
                        ssdpClient.send(SSDPClient.getSSDPSearchMessage(searchTarget));
                    } catch (Exception e){
                        Log.e(TAG, e.getMessage());
                    }
                }
            });
        }
    }

    public SSDPClient createSocket(InetAddress ip) throws IOException {
        return new SSDPClient(ip);
    }

    /**
     * The client is closed and set to null to end the reader loops, then tasks is stopped and
     * cleared so later searches and notifications are skipped.
     */
    public void stop() {
        Log.d(TAG, "Stopping service discovery.");
        if(responseThread != null) responseThread.interrupt();
        if(notifyThread != null) notifyThread.interrupt();
        if (ssdpClient != null) {
            ssdpClient.close();
            ssdpClient = null;
        }
        if(tasks != null) {
            tasks.stop();
            tasks = null;
        }
    }

    /**
     * Notifies the listener that a new ssdp service has been discovered.
     *
     * @param newService The description of the service.
     */
    private void notifyListenerOfNewService(final SSDPDevice newService) {
        // After stop() a device that is still processed is stored in discoveredServices but not
        // reported to the listener.
        if(tasks != null) {
            tasks.runOnUI(new Runnable() {
                @Override
                public void run() {
                    discoveryListener.onDiscoveredDeviceAdded(newService);
                }
            });
        }
    }

    public static boolean isIPAddress(String address){
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ? InetAddresses.isNumericAddress(address) :
                Patterns.IP_ADDRESS.matcher(address).matches();
    }

    public void onDeviceRemoved(SSDPDevice deviceDescriptionData) {

    }

    public void onErrorMessage(String message) {

    }
}
