/*
 * Stand-in for ConnectSDK (not served): a small working replacement with only the members that
 * DeviceManager and the app call.
 */
package com.connectsdk.discovery;

import com.connectsdk.device.ConnectableDevice;

public interface DiscoveryManagerListener {
    /** A device that passes the capability filter was found; called on the main thread. */
    void onDeviceAdded(DiscoveryManager manager, ConnectableDevice device);
}
