/*
 * Stand-in for ConnectSDK (not served): a small working replacement with only the members that
 * DeviceManager and the app call.
 */
package com.connectsdk.discovery;

import com.connectsdk.device.ConnectableDevice;

import java.util.Arrays;
import java.util.List;

/** Capabilities that a device must all have to be reported. */
public class CapabilityFilter {
    private final List<String> capabilities;

    public CapabilityFilter(String... capabilities) {
        this.capabilities = Arrays.asList(capabilities);
    }

    public boolean matches(ConnectableDevice device) {
        for (String capability : capabilities) {
            if (!device.hasCapability(capability)) {
                return false;
            }
        }
        return true;
    }
}
