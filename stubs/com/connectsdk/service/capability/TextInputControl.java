/*
 * Stand-in for ConnectSDK (not served): a small working replacement with only the members that
 * DeviceManager and the app call.
 */
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface TextInputControl {
    /** Receives the content of the TV's text field each time it changes. */
    interface TextInputStatusListener extends ResponseListener<String> {
    }

    void sendText(String text);

    void sendEnter();

    void sendDelete();

    void subscribeTextInputStatus(TextInputStatusListener listener);
}
