/*
 * Stand-in for ConnectSDK (not served): a small working replacement with only the members that
 * DeviceManager and the app call.
 */
package com.connectsdk.device;

import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A TV found on the network, keyed by its address, with the services it answered the search for.
 */
public class ConnectableDevice {
    private final String ipAddress;
    private final Map<String, DeviceService> services = new ConcurrentHashMap<>();
    private final List<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();
    private DeviceService.PairingType pairingType = DeviceService.PairingType.NONE;
    private volatile boolean connected;

    public ConnectableDevice(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void addService(DeviceService service) {
        services.put(service.getServiceName(), service);
    }

    public DeviceService getServiceByName(String name) {
        return services.get(name);
    }

    /** A device with a service can be connected. */
    public boolean isConnectable() {
        return !services.isEmpty();
    }

    public boolean isConnected() {
        return connected;
    }

    /** The first service that has the capability, or null. */
    public <T> T getCapability(Class<T> capability) {
        for (DeviceService service : services.values()) {
            if (service.getCapabilities().contains(capability)) {
                return capability.cast(service);
            }
        }
        return null;
    }

    /**
     * A capability name such as MediaPlayer.Play.Video or MediaControl.Any is met by any service
     * with that capability interface.
     */
    public boolean hasCapability(String capability) {
        String family = capability.substring(0, capability.indexOf('.'));
        for (DeviceService service : services.values()) {
            for (Class<?> type : service.getCapabilities()) {
                if (type.getSimpleName().equals(family)) {
                    return true;
                }
            }
        }
        return false;
    }

    public KeyControl getKeyControl() {
        return getCapability(KeyControl.class);
    }

    public DeviceService.PairingType getPairingType() {
        return pairingType;
    }

    public void setPairingType(DeviceService.PairingType pairingType) {
        this.pairingType = pairingType;
    }

    public void addListener(ConnectableDeviceListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ConnectableDeviceListener listener) {
        listeners.remove(listener);
    }

    /** Asks the TV to connect with the pairing type set now; the listeners hear the outcome. */
    public void connect() {
        DeviceService service = services.values().iterator().next();
        service.send("connect", new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object object) {
                connected = true;
                for (ConnectableDeviceListener listener : listeners) {
                    listener.onDeviceReady(ConnectableDevice.this);
                }
            }

            @Override
            public void onError(ServiceCommandError error) {
                for (ConnectableDeviceListener listener : listeners) {
                    listener.onConnectionFailed(ConnectableDevice.this, error);
                }
            }
        }, body -> body, "pairingType", pairingType);
    }

    public void disconnect() {
        if (!services.isEmpty()) {
            services.values().iterator().next().send("disconnect", null, body -> body);
        }
        connected = false;
        for (ConnectableDeviceListener listener : listeners) {
            listener.onDeviceDisconnected(this);
        }
    }
}
