package com.welvonor;

/**
 * The Android TV remote connection that DeviceManager keeps beside its ConnectSDK device; while it
 * is set on a Chromecast device, isAndroidTV is true.
 */
public class AndroidRemoteTv {
}
