/*
 * Stand-in for ConnectSDK (not served): a small working replacement with only the members that
 * DeviceManager and the app call.
 */
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface MediaControl {
    /** A capability filter entry that any media control satisfies. */
    String Any = "MediaControl.Any";

    void stop(ResponseListener<Object> listener);

    void fastForward(ResponseListener<Object> listener);
}
