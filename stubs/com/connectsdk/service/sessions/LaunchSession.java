/*
 * Stand-in for ConnectSDK (not served): a small working replacement with only the members that
 * DeviceManager and the app call.
 */
package com.connectsdk.service.sessions;

/** A running app or media, as the TV numbered it when it launched. */
public class LaunchSession {
    private final String sessionId;

    public LaunchSession(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
