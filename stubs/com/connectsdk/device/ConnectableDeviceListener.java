/*
 * Stand-in for ConnectSDK (not served): a small working replacement with only the members that
 * DeviceManager and the app call.
 */
package com.connectsdk.device;

import com.connectsdk.service.command.ServiceCommandError;

/** Told on the main thread when a device is ready, disconnected, or fails to connect. */
public interface ConnectableDeviceListener {
    void onDeviceReady(ConnectableDevice device);

    void onDeviceDisconnected(ConnectableDevice device);

    void onConnectionFailed(ConnectableDevice device, ServiceCommandError error);
}
