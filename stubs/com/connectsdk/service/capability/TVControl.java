/*
 * Stand-in for ConnectSDK (not served): a small working replacement with only the members that
 * DeviceManager and the app call.
 */
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

import java.util.List;

public interface TVControl {
    /** The channel numbers, in the TV's order. */
    interface ChannelListListener extends ResponseListener<List<String>> {
    }

    void channelUp(ResponseListener<Object> listener);

    void channelDown(ResponseListener<Object> listener);

    void getChannelList(ChannelListListener listener);

    void set3DEnabled(boolean enabled, ResponseListener<Object> listener);
}
