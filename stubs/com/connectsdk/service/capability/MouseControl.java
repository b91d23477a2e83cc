/*
 * Stand-in for ConnectSDK (not served): a small working replacement with only the members that
 * DeviceManager and the app call.
 */
package com.connectsdk.service.capability;

public interface MouseControl {
    void connectMouse();

    void disconnectMouse();

    void click();

    void move(double dx, double dy);
}
