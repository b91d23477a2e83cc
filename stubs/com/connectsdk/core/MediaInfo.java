/*
 * Stand-in for ConnectSDK (not served): a small working replacement with only the members that
 * DeviceManager and the app call.
 */
package com.connectsdk.core;

/** What to play or show: its address, MIME type and title. */
public class MediaInfo {
    private final String url;
    private final String mimeType;
    private final String title;

    public MediaInfo(String url, String mimeType, String title) {
        this.url = url;
        this.mimeType = mimeType;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getTitle() {
        return title;
    }
}
