package com.ZalveVel.discovery;

import com.ZalveVel.discovery.ssdp.SSDPDevice;

/**
 * An interface for listeners of discovery.
 */
public interface DiscoveryListener {
    /**
     * Called when a new device has been discovered.
     */
    void onDiscoveredDeviceAdded(SSDPDevice device);
}
