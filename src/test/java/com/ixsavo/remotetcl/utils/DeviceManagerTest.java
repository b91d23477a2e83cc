package com.ixsavo.remotetcl.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static testsupport.TestNetwork.await;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.connectsdk.core.AppInfo;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.TextInputControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;
import com.welvonor.AndroidRemoteTv;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestNetwork;
import tvstandin.TvStandIn;

@RunWith(RobolectricTestRunner.class)
public class DeviceManagerTest {
    private TvStandIn tv;
    private final DeviceManager deviceManager = new DeviceManager();
    private final List<ConnectableDevice> found = new ArrayList<>();
    /**
     * Collects every device discovery reports; connect polls it and then hands a copy to
     * setCurrentDevice.
     */
    private final DiscoveryManagerListener discoveryListener = (manager, device) -> found.add(device);
    private final List<String> events = new ArrayList<>();
    /**
     * Records connection events as strings, which connect and the disconnect test poll for.
     */
    private final ConnectableDeviceListener deviceListener = new ConnectableDeviceListener() {
        @Override
        public void onDeviceReady(ConnectableDevice device) {
            events.add("ready");
        }

        @Override
        public void onDeviceDisconnected(ConnectableDevice device) {
            events.add("disconnected");
        }

        @Override
        public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
            events.add("failed");
        }
    };

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestNetwork.setWifiAddress(context, "127.0.0.1");
        // The Wi-Fi address is set before DiscoveryManager.init so discovery binds to loopback;
        // init must run before any scan starts.
        DiscoveryManager.init(context);
    }

    @After
    public void tearDown() {
        deviceManager.stopScanningDevice(discoveryListener);
        if (tv != null) {
            tv.close();
        }
    }

    /**
     * Waits until the reference is set and returns its value. Callers reset it to null before
     * reusing it, or a stale value would pass at once.
     */
    private <T> T await(String what, AtomicReference<T> value) throws InterruptedException {
        TestNetwork.await(what, () -> value.get() != null);
        return value.get();
    }

    private void connect(String... services) throws Exception {
        tv = new TvStandIn("127.0.0.1", services);
        deviceManager.startScanningDevice(discoveryListener);
        TestNetwork.await("the TV found", () -> !found.isEmpty());
        deviceManager.setCurrentDevice(new ArrayList<>(found));
        deviceManager.connectToDevice(deviceListener);
        TestNetwork.await("device ready", () -> events.contains("ready"));
    }

    @Test
    public void scanFindsTheTvAndConnectsWithPinCodePairing() throws Exception {
        connect("webOS TV", "DLNA");
        assertEquals(1, found.size());
        assertEquals("127.0.0.1", found.get(0).getIpAddress());
        assertSame(found.get(0), deviceManager.getDevice());
        assertTrue(tv.connected);
        assertEquals("PIN_CODE", tv.pairingType);
        assertEquals(DiscoveryManager.PairingLevel.ON, DiscoveryManager.getInstance().getPairingLevel());
    }

    @Test
    public void setCurrentDevicePrefersATvServiceToDlna() {
        // setCurrentDevice prefers a device with a TV service over a DLNA-only one whatever the
        // list order; a device with no services at all is skipped.
        ConnectableDevice dlnaOnly = new ConnectableDevice("10.0.0.1");
        dlnaOnly.addService(new DeviceService("DLNA", "http://10.0.0.1/"));
        ConnectableDevice roku = new ConnectableDevice("10.0.0.2");
        roku.addService(new DeviceService("Roku", "http://10.0.0.2/"));
        deviceManager.setCurrentDevice(new ArrayList<>(Arrays.asList(dlnaOnly, roku)));
        assertSame(roku, deviceManager.getDevice());

        deviceManager.setCurrentDevice(new ArrayList<>(Arrays.asList(new ConnectableDevice("10.0.0.3"), dlnaOnly)));
        assertSame("a device with no service is not connectable", dlnaOnly, deviceManager.getDevice());
    }

    @Test
    public void keysPowerChannelsAnd3dReachTheTv() throws Exception {
        connect("webOS TV");
        // null listeners are accepted. Two channel-ups and one channel-down take channelIndex from
        // 0 to 1; they don't appear in the key list.
        deviceManager.pressButtonUp(null);
        deviceManager.pressButtonDown(null);
        deviceManager.pressButtonLeft(null);
        deviceManager.pressButtonRight(null);
        deviceManager.pressButtonOk(null);
        deviceManager.pressButtonEnter(null);
        deviceManager.pressButtonNumber7(null);
        deviceManager.pressButtonHome(null);
        deviceManager.pressButtonBack(null);
        deviceManager.pressButtonCHUp(null);
        deviceManager.pressButtonCHUp(null);
        deviceManager.pressButtonCHDown(null);
        deviceManager.set3DEnabled(true, null);
        AtomicReference<List<String>> channels = new AtomicReference<>();
        deviceManager.getListChannel(new TVControl.ChannelListListener() {
            @Override
            public void onSuccess(List<String> list) {
                channels.set(list);
            }

            @Override
            public void onError(ServiceCommandError error) {
            }
        });
        // The channel list is fetched last, and waiting for it means the commands sent earlier
        // have been handled before keys, channelIndex and 3D are asserted.
        assertEquals(tv.channels, await("channels", channels));
        assertEquals(Arrays.asList("UP", "DOWN", "LEFT", "RIGHT", "OK", "ENTER", "NUM_7", "HOME", "BACK"), tv.keys);
        assertEquals(1, tv.channelIndex);
        assertTrue(tv.threeD);

        deviceManager.pressButtonPowerOFF(null);
        TestNetwork.await("power off", () -> !tv.powerOn);
        deviceManager.pressButtonPowerON(null);
        TestNetwork.await("power on", () -> tv.powerOn);
    }

    @Test
    public void volumeSetGetStepAndMuteToggle() throws Exception {
        connect("webOS TV");
        deviceManager.setVolume(0.3f);
        AtomicReference<Float> volume = new AtomicReference<>();
        VolumeControl.VolumeListener listener = new VolumeControl.VolumeListener() {
            @Override
            public void onSuccess(Float level) {
                volume.set(level);
            }

            @Override
            public void onError(ServiceCommandError error) {
            }
        };
        deviceManager.getVolume(listener);
        assertEquals(0.3f, await("volume", volume), 0.001f);
        deviceManager.pressButtonVolUp(null);
        deviceManager.pressButtonVolUp(null);
        deviceManager.pressButtonVolDown(null);
        // Mute toggles: the first press mutes and the second unmutes.
        deviceManager.pressButtonVolMute(null);
        TestNetwork.await("muted", () -> tv.mute);
        assertEquals(31, tv.volume);
        deviceManager.pressButtonVolMute(null);
        TestNetwork.await("unmuted", () -> !tv.mute);
    }

    @Test
    public void textIsSentDeletedEnteredAndReported() throws Exception {
        connect("webOS TV");
        List<String> statuses = new ArrayList<>();
        deviceManager.subscribeText(new TextInputControl.TextInputStatusListener() {
            @Override
            public void onSuccess(String text) {
                statuses.add(text);
            }

            @Override
            public void onError(ServiceCommandError error) {
            }
        });
        deviceManager.pressButtonSendText("abc");
        deviceManager.pressButtonSendTextDelete();
        deviceManager.pressButtonSendTextEnter();
        TestNetwork.await("entered", () -> statuses.size() == 4);
        assertEquals(Arrays.asList("", "abc", "ab", "ab"), statuses);
        assertEquals(1, tv.textEntered);
    }

    @Test
    public void mouseMovesAndClicksOnlyWhileConnected() throws Exception {
        connect("webOS TV");
        // Mouse moves accumulate as deltas: (5,-2) plus (1,1) puts the pointer at (6,-1).
        deviceManager.connectMouse();
        deviceManager.moveMouse(5, -2);
        deviceManager.moveMouse(1, 1);
        deviceManager.clickMouse();
        TestNetwork.await("clicked", () -> tv.clicks == 1);
        assertEquals(6, tv.pointerX, 0);
        assertEquals(-1, tv.pointerY, 0);
        deviceManager.disconnectMouse();
        deviceManager.clickMouse();
        deviceManager.pressButtonHome(null);
        TestNetwork.await("home", () -> tv.keys.contains("HOME"));
        assertEquals(1, tv.clicks);
    }

    @Test
    public void mediaPlaysShowsImagesAndStopsOnDisconnect() throws Exception {
        connect("webOS TV");
        AtomicReference<MediaPlayer.MediaLaunchObject> launched = new AtomicReference<>();
        MediaPlayer.LaunchListener listener = new MediaPlayer.LaunchListener() {
            @Override
            public void onSuccess(MediaPlayer.MediaLaunchObject object) {
                launched.set(object);
            }

            @Override
            public void onError(ServiceCommandError error) {
            }
        };
        deviceManager.displayImage(new MediaInfo("http://host/a.png", "image/png", "A"), listener);
        await("image", launched);
        assertEquals("image", tv.mediaKind);
        launched.set(null);
        deviceManager.playMedia(new MediaInfo("http://host/v.mp4", "video/mp4", "V"), listener);
        // The video's media control becomes current, and the down key must still go out as a key
        // rather than a fast-forward.
        deviceManager.setCurrentMediaControl(await("video", launched).mediaControl);
        assertEquals("http://host/v.mp4", tv.mediaUrl);
        AtomicReference<Object> down = new AtomicReference<>();
        deviceManager.pressButtonDown(new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object object) {
                down.set(object);
            }

            @Override
            public void onError(ServiceCommandError error) {
            }
        });
        await("down", down);
        assertEquals("the down key does not fast-forward what plays", 0, tv.fastForwards);

        deviceManager.disconnectToDevice(deviceListener);
        TestNetwork.await("disconnected", () -> !tv.connected);
        assertNull(tv.mediaKind);
        assertNull(deviceManager.getDevice());
        assertTrue(events.contains("disconnected"));
    }

    @Test
    public void appsAreListedLaunchedAndClosedBySession() throws Exception {
        connect("webOS TV");
        AtomicReference<List<AppInfo>> apps = new AtomicReference<>();
        deviceManager.getListApp(new Launcher.AppListListener() {
            @Override
            public void onSuccess(List<AppInfo> list) {
                apps.set(list);
            }

            @Override
            public void onError(ServiceCommandError error) {
            }
        });
        assertEquals("netflix", await("apps", apps).get(0).getId());

        AtomicReference<LaunchSession> session = new AtomicReference<>();
        AtomicReference<ServiceCommandError> error = new AtomicReference<>();
        Launcher.AppLaunchListener launchListener = new Launcher.AppLaunchListener() {
            @Override
            public void onSuccess(LaunchSession launchSession) {
                session.set(launchSession);
            }

            @Override
            public void onError(ServiceCommandError e) {
                error.set(e);
            }
        };
        // The launch session's id maps to the running app, and closeApp by that session must empty
        // the running map.
        deviceManager.launchApp("youtube", launchListener);
        LaunchSession youtube = await("launched", session);
        assertEquals("youtube", tv.running.get(youtube.getSessionId()));
        deviceManager.closeApp(youtube, null);
        TestNetwork.await("closed", () -> tv.running.isEmpty());

        // An unknown app id comes back through onError with code 404. session is cleared so the
        // browser launch is awaited fresh and recorded as "browser:" plus its URL.
        deviceManager.launchApp("missing", launchListener);
        assertEquals(404, await("error", error).getCode());
        session.set(null);
        deviceManager.launchBrowser("http://example.test/", launchListener);
        assertEquals("browser:http://example.test/", tv.running.get(await("browser", session).getSessionId()));
    }

    @Test
    public void aMissingCapabilityMakesTheCallDoNothing() throws Exception {
        connect("DLNA");
        deviceManager.pressButtonHome(null);
        deviceManager.pressButtonCHUp(null);
        deviceManager.pressButtonSendText("x");
        deviceManager.setVolume(0.8f);
        TestNetwork.await("volume", () -> tv.volume == 80);
        assertTrue(tv.keys.isEmpty());
        assertEquals(0, tv.channelIndex);
        assertEquals(0, tv.textField.length());
    }

    @Test
    public void isAndroidTvNeedsChromecastAndTheRemote() throws Exception {
        // A Chromecast device alone is not an Android TV; setting an AndroidRemoteTv makes it one.
        // Switching to a webOS-only device makes the check false again.
        connect("Chromecast");
        assertFalse(deviceManager.isAndroidTV());
        deviceManager.setAndroidRemoteTv(new AndroidRemoteTv());
        assertTrue(deviceManager.isAndroidTV());
        deviceManager.setCurrentDevice(new ArrayList<>());
        ConnectableDevice webos = new ConnectableDevice("10.0.0.4");
        webos.addService(new DeviceService("webOS TV", "http://10.0.0.4/"));
        deviceManager.setCurrentDevice(new ArrayList<>(Arrays.asList(webos)));
        assertFalse(deviceManager.isAndroidTV());
    }
}
