/*
 * Stand-in for ConnectSDK (not served): a small working replacement with only the members that
 * DeviceManager and the app call.
 */
package com.connectsdk.service;

import android.os.Handler;
import android.os.Looper;

import com.connectsdk.core.AppInfo;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.MouseControl;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.TextInputControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * One service of a TV (webOS TV, Roku, DLNA, ...). Each capability that the service has sends its
 * command over HTTP to the address that the TV answered the search from, as GET /command?args,
 * and hands the TV's answer to the listener on the main thread: onSuccess with the value, onError
 * with the TV's status and message.
 */
public class DeviceService implements KeyControl, PowerControl, VolumeControl, TVControl, TextInputControl,
        MouseControl, MediaPlayer, MediaControl, Launcher {
    public enum PairingType {
        NONE,
        FIRST_SCREEN,
        PIN_CODE
    }

    private static final List<Class<?>> ALL = Arrays.asList(KeyControl.class, PowerControl.class,
            VolumeControl.class, TVControl.class, TextInputControl.class, MouseControl.class, MediaPlayer.class,
            MediaControl.class, Launcher.class);
    private static final Map<String, List<Class<?>>> CAPABILITIES = new HashMap<>();

    static {
        CAPABILITIES.put("webOS TV", ALL);
        CAPABILITIES.put("Netcast TV", ALL);
        CAPABILITIES.put("Roku", Arrays.asList(KeyControl.class, TextInputControl.class, MediaPlayer.class,
                MediaControl.class, Launcher.class));
        CAPABILITIES.put("FireTV", Arrays.asList(MediaPlayer.class, MediaControl.class));
        CAPABILITIES.put("Chromecast", Arrays.asList(VolumeControl.class, MediaPlayer.class, MediaControl.class,
                Launcher.class));
        CAPABILITIES.put("AirPlay", Arrays.asList(MediaPlayer.class, MediaControl.class));
        CAPABILITIES.put("DLNA", Arrays.asList(VolumeControl.class, MediaPlayer.class, MediaControl.class));
    }

    /** Services that a TV pairs before use: left out while the pairing level is OFF. */
    public static final List<String> NEEDS_PAIRING = Arrays.asList("webOS TV", "Netcast TV");

    /** One queue for every command, so that they reach the TV in the order they were given. */
    private static final ExecutorService COMMANDS = Executors.newSingleThreadExecutor();

    private final String serviceName;
    private final String baseUrl;
    private final List<TextInputStatusListener> textListeners = new CopyOnWriteArrayList<>();

    /** baseUrl: the LOCATION that the TV answered with, such as http://192.168.1.5:8080/ */
    public DeviceService(String serviceName, String baseUrl) {
        this.serviceName = serviceName;
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    public String getServiceName() {
        return serviceName;
    }

    /**
     * Returns capability interfaces, where ConnectSDK services list capability names such as
     * MediaPlayer.Play.Video. A service name missing from CAPABILITIES gives an empty list.
     */
    public List<Class<?>> getCapabilities() {
        List<Class<?>> capabilities = CAPABILITIES.get(serviceName);
        return capabilities != null ? capabilities : Collections.emptyList();
    }

    /** Sends command with its arguments (name, value, name, value...). */
    public <T> void send(String command, ResponseListener<T> listener, Function<String, T> parse, Object... args) {
        // Every service type shares this one GET scheme: for example, key with code and UP
        // requests baseUrl + key?code=UP. In ConnectSDK each service speaks its own protocol, such
        // as webOS over a WebSocket, Roku's ECP over HTTP POST and DLNA over UPnP SOAP.
        StringBuilder url = new StringBuilder(baseUrl).append(command);
        for (int i = 0; i + 1 < args.length; i += 2) {
            url.append(i == 0 ? '?' : '&').append(args[i]).append('=')
                    .append(URLEncoder.encode(String.valueOf(args[i + 1]), StandardCharsets.UTF_8));
        }
        COMMANDS.execute(() -> {
            int code = 0;
            String body;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
                code = connection.getResponseCode();
                body = read(code < 400 ? connection.getInputStream() : connection.getErrorStream());
            } catch (IOException e) {
                body = String.valueOf(e.getMessage());
            }
            final int status = code;
            final String answer = body;
            new Handler(Looper.getMainLooper()).post(() -> deliver(listener, parse, status, answer));
        });
    }

    private static <T> void deliver(ResponseListener<T> listener, Function<String, T> parse, int status, String body) {
        if (listener == null) {
            return;
        }
        if (status != 200) {
            listener.onError(new ServiceCommandError(status, body));
            return;
        }
        T value;
        try {
            value = parse.apply(body);
        } catch (RuntimeException e) {
            listener.onError(new ServiceCommandError(status, "Bad answer: " + body));
            return;
        }
        listener.onSuccess(value);
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            stream.transferTo(out);
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    private void command(String command, ResponseListener<Object> listener, Object... args) {
        send(command, listener, body -> body, args);
    }

    private void key(String key, ResponseListener<Object> listener) {
        command("key", listener, "code", key);
    }

    // KeyControl

    @Override
    public void up(ResponseListener<Object> listener) {
        key("UP", listener);
    }

    @Override
    public void down(ResponseListener<Object> listener) {
        key("DOWN", listener);
    }

    @Override
    public void left(ResponseListener<Object> listener) {
        key("LEFT", listener);
    }

    @Override
    public void right(ResponseListener<Object> listener) {
        key("RIGHT", listener);
    }

    @Override
    public void ok(ResponseListener<Object> listener) {
        key("OK", listener);
    }

    @Override
    public void back(ResponseListener<Object> listener) {
        key("BACK", listener);
    }

    @Override
    public void home(ResponseListener<Object> listener) {
        key("HOME", listener);
    }

    @Override
    public void sendKeyCode(KeyCode keyCode, ResponseListener<Object> listener) {
        key(keyCode.name(), listener);
    }

    // PowerControl

    @Override
    public void powerOn(ResponseListener<Object> listener) {
        command("power", listener, "on", true);
    }

    @Override
    public void powerOff(ResponseListener<Object> listener) {
        command("power", listener, "on", false);
    }

    // VolumeControl

    @Override
    public void volumeUp(ResponseListener<Object> listener) {
        command("volumeUp", listener);
    }

    @Override
    public void volumeDown(ResponseListener<Object> listener) {
        command("volumeDown", listener);
    }

    @Override
    public void setVolume(float volume, ResponseListener<Object> listener) {
        command("volume", listener, "set", volume);
    }

    @Override
    public void getVolume(VolumeListener listener) {
        send("volume", listener, Float::valueOf);
    }

    @Override
    public void setMute(boolean isMute, ResponseListener<Object> listener) {
        command("mute", listener, "on", isMute);
    }

    // TVControl

    @Override
    public void channelUp(ResponseListener<Object> listener) {
        command("channelUp", listener);
    }

    @Override
    public void channelDown(ResponseListener<Object> listener) {
        command("channelDown", listener);
    }

    @Override
    public void getChannelList(ChannelListListener listener) {
        send("channels", listener, body -> Arrays.asList(body.split(",")));
    }

    @Override
    public void set3DEnabled(boolean enabled, ResponseListener<Object> listener) {
        command("3d", listener, "on", enabled);
    }

    // TextInputControl: each answer is the text field's content, handed to the subscribers.

    private final ResponseListener<String> textStatus = new ResponseListener<String>() {
        @Override
        public void onSuccess(String text) {
            for (TextInputStatusListener listener : textListeners) {
                listener.onSuccess(text);
            }
        }

        @Override
        public void onError(ServiceCommandError error) {
            for (TextInputStatusListener listener : textListeners) {
                listener.onError(error);
            }
        }
    };

    @Override
    public void sendText(String text) {
        send("text", textStatus, body -> body, "send", text);
    }

    @Override
    public void sendEnter() {
        send("text", textStatus, body -> body, "enter", true);
    }

    @Override
    public void sendDelete() {
        send("text", textStatus, body -> body, "delete", true);
    }

    /**
     * Returns nothing, where ConnectSDK returns a ServiceSubscription that can unsubscribe. Here a
     * listener stays in textListeners for as long as the service exists.
     */
    @Override
    public void subscribeTextInputStatus(TextInputStatusListener listener) {
        textListeners.add(listener);
        send("text", listener, body -> body);
    }

    // MouseControl

    @Override
    public void connectMouse() {
        command("mouse/connect", null);
    }

    @Override
    public void disconnectMouse() {
        command("mouse/disconnect", null);
    }

    @Override
    public void click() {
        command("mouse/click", null);
    }

    @Override
    public void move(double dx, double dy) {
        command("mouse/move", null, "dx", dx, "dy", dy);
    }

    // MediaPlayer and MediaControl

    private void launchMedia(String kind, MediaInfo mediaInfo, boolean loop, LaunchListener listener) {
        send("media/" + kind, listener, body -> new MediaLaunchObject(new LaunchSession(body), this),
                "url", mediaInfo.getUrl(), "type", mediaInfo.getMimeType(), "title", mediaInfo.getTitle(), "loop", loop);
    }

    @Override
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
        launchMedia("play", mediaInfo, shouldLoop, listener);
    }

    @Override
    public void displayImage(MediaInfo mediaInfo, LaunchListener listener) {
        launchMedia("image", mediaInfo, false, listener);
    }

    @Override
    public void stop(ResponseListener<Object> listener) {
        command("media/stop", listener);
    }

    @Override
    public void fastForward(ResponseListener<Object> listener) {
        command("media/fastForward", listener);
    }

    // Launcher

    @Override
    public void getAppList(AppListListener listener) {
        send("apps", listener, body -> {
            try {
                JSONArray array = new JSONArray(body);
                List<AppInfo> apps = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject app = array.getJSONObject(i);
                    apps.add(new AppInfo(app.getString("id"), app.getString("name")));
                }
                return apps;
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        });
    }

    @Override
    public void launchApp(String appId, AppLaunchListener listener) {
        send("app/launch", listener, body -> new LaunchSession(body), "id", appId);
    }

    @Override
    public void closeApp(LaunchSession launchSession, ResponseListener<Object> listener) {
        command("app/close", listener, "session", launchSession.getSessionId());
    }

    @Override
    public void launchBrowser(String url, AppLaunchListener listener) {
        send("browser", listener, body -> new LaunchSession(body), "url", url);
    }
}
