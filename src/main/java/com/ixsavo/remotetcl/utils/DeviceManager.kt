/*
 * Wraps one Connect SDK device connection in a shared object that screens use as a TV remote.
 * Control runs from startScanningDevice, which sets up and starts the library's DiscoveryManager,
 * through setCurrentDevice, which picks a target from a discovered list, to connectToDevice, which
 * pairs by PIN code. After that, each command method looks up one capability on the chosen device
 * and forwards the call, and results come back through the caller's listener. Every command reads
 * the shared mDevice field, so commands do nothing until a device is chosen and again after
 * disconnectToDevice clears it. Most methods catch and drop library exceptions, so callers learn
 * outcomes only through listeners.
 */
package com.ixsavo.remotetcl.utils

import com.welvonor.AndroidRemoteTv
import com.connectsdk.core.MediaInfo
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceListener
import com.connectsdk.discovery.CapabilityFilter
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.service.DeviceService
import com.connectsdk.service.capability.KeyControl
import com.connectsdk.service.capability.Launcher
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.capability.MouseControl
import com.connectsdk.service.capability.PowerControl
import com.connectsdk.service.capability.TVControl
import com.connectsdk.service.capability.TextInputControl
import com.connectsdk.service.capability.VolumeControl
import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.sessions.LaunchSession

import java.util.ArrayList

/**
 * getInstance returns one lazily created shared instance, so screens that use it see the same
 * selected device, mute flag and discovery manager.
 */
class DeviceManager {
    /**
     * Every command targets this device. It is null before selection and after a successful
     * disconnectToDevice, and while it is null each command's capability check fails and the
     * command does nothing.
     */
    private var mDevice: ConnectableDevice? = null
    /**
     * Assigned from outside this class; here it is only read by isAndroidTV, where being non-null
     * is one of that method's three conditions.
     */
    var androidRemoteTv : AndroidRemoteTv? = null
    /**
     * Stays null until startScanningDevice has run, which lets stopScanningDevice skip the stop
     * when scanning was never started.
     */
    private var mDiscoveryManager: DiscoveryManager? = null

    /**
     * Only used by disconnectToDevice, which stops playback through it; disconnecting does not
     * reset it, so the last value set stays.
     */
    private var mMediaControl : MediaControl ? = null
    fun setCurrentMediaControl(mediaControl: MediaControl?){
        mMediaControl = mediaControl
    }

    fun getDevice(): ConnectableDevice? {
        return mDevice
    }

    // Prefers a device with a TV-specific service; falls back to a DLNA device.
    fun setCurrentDevice(devices: ArrayList<ConnectableDevice>) {
        // Each device is checked against all six names before the next device is looked at, so
        // list order decides and not the order of the names: for [A with Roku, B with webOS TV], A
        // is chosen.
        for (device in devices) {
            if (device.isConnectable && device.getServiceByName("webOS TV") != null) {
                mDevice = device
                return
            } else if (device.isConnectable && device.getServiceByName("Roku") != null) {
                mDevice = device
                return
            } else if (device.isConnectable && device.getServiceByName("Netcast TV") != null) {
                mDevice = device
                return
            } else if (device.isConnectable && device.getServiceByName("FireTV") != null) {
                mDevice = device
                return
            } else if (device.isConnectable && device.getServiceByName("Chromecast") != null) {
                mDevice = device
                return
            } else if (device.isConnectable && device.getServiceByName("AirPlay") != null) {
                mDevice = device
                return
            }
        }

        // Reached only when no connectable device has any of the six services. If no connectable
        // device offers DLNA either, or the list is empty, mDevice keeps whatever value it had
        // before.
        for (device in devices) {
            if (device.isConnectable && device.getServiceByName("DLNA") != null) {
                mDevice = device
                break
            }
        }
    }

    var isMute = false
    companion object {
        private var instance: DeviceManager? = null
        /**
         * Creates the instance on first call and returns the same one afterwards.
         */
        fun getInstance(): DeviceManager {
            if (instance == null)
                instance = DeviceManager()
            return instance!!
        }
    }

    fun startScanningDevice(discoveryManagerListener: DiscoveryManagerListener?) {
        // Discovery only reports devices matching this filter, which names video, audio and image
        // playback plus media control.
        val filter = CapabilityFilter(
            MediaPlayer.Play_Video, MediaPlayer.Play_Audio, MediaControl.Any,
            MediaPlayer.Display_Image
        )

        // The filter is placed on the library's shared DiscoveryManager before start() is called,
        // so it is in force when discovery begins.
        DiscoveryManager.getInstance().capabilityFilters = filter

        mDiscoveryManager = DiscoveryManager.getInstance()

        mDiscoveryManager!!.pairingLevel = DiscoveryManager.PairingLevel.ON
        // The listener is added on every call, so callers should pass the same listener to
        // stopScanningDevice to detach it.
        mDiscoveryManager!!.addListener(discoveryManagerListener)
        mDiscoveryManager!!.start()
        println("remotedev startScanningDevice")
    }

    fun stopScanningDevice(discoveryManagerListener: DiscoveryManagerListener?) {
        // Without a prior startScanningDevice there is no manager, and the call only returns.
        if (mDiscoveryManager != null) {
            mDiscoveryManager!!.removeListener(discoveryManagerListener)
            mDiscoveryManager!!.stop()
            println("remotedev stopScanningDevice")
        }
    }

    fun connectToDevice(connectableDeviceListener: ConnectableDeviceListener?) {
        // No selected device means nothing to connect; the listener is not registered in that
        // case, nor when the device is not connectable.
        if(mDevice==null) return
        if(mDevice!!.isConnectable) {
            try {
                // The listener is added before the isConnected check, so an already connected
                // device still gains the listener but is not connected a second time.
                mDevice?.addListener(connectableDeviceListener)
                if (mDevice!!.isConnected) {
                    return
                }
                // The pairing type is set before connect() so that this connection attempt pairs
                // by PIN code.
                mDevice!!.pairingType = DeviceService.PairingType.PIN_CODE
                mDevice!!.connect()
            } catch (e: Exception) {}
        }
    }

    fun disconnectToDevice(connectableDeviceListener: ConnectableDeviceListener?) {
        if(mDevice==null)   return
        try {
            // Playback is stopped before the device is dropped, with a null listener, so no result
            // of the stop is reported.
            if(mMediaControl!=null){
                mMediaControl?.stop(null)
            }
            // If disconnect() throws, the steps below are skipped: the listener stays attached and
            // mDevice still points at the device.
            mDevice!!.disconnect()
            if(connectableDeviceListener!=null) {
                mDevice?.removeListener(connectableDeviceListener)
            }
            // Clearing the field turns every later command into a no-op until a new device is
            // selected.
            mDevice = null
        } catch (e: Exception) {}
    }

    /**
     * The volume is not returned here; it arrives later through volumeListener, which is never
     * called if the device lacks VolumeControl.
     */
    fun getVolume(volumeListener: VolumeControl.VolumeListener?) {
        if (mDevice?.getCapability(VolumeControl::class.java) != null) {
            try {
                mDevice!!.getCapability(VolumeControl::class.java).getVolume(
                    volumeListener
                )

            } catch (e: Exception) {}
        }
    }

    fun setVolume(volume: Float) {

        // A null listener is passed, so the caller gets no confirmation that the level was
        // applied.
        if (mDevice?.getCapability(VolumeControl::class.java) != null) {
            try {

                mDevice!!.getCapability(VolumeControl::class.java).setVolume(
                    volume,
                    null
                )

            } catch (e: Exception) {}
        }
    }

    fun playMedia(mediaInfo: MediaInfo?, launchListener: MediaPlayer.LaunchListener?) {

        if (mDevice?.getCapability(MediaPlayer::class.java) != null) {
            try {
                // The false argument is the library's loop flag, so the media plays once.
                mDevice!!.getCapability(MediaPlayer::class.java).playMedia(
                    mediaInfo,
                    false,
                    launchListener
                )

            } catch (e: Exception) {}
        }
    }

    fun displayImage(mediaInfo: MediaInfo?, launchListener: MediaPlayer.LaunchListener?) {

        // Image and video share the MediaPlayer capability, so a device that passes this check may
        // still reject the image through launchListener.
        if (mDevice?.getCapability(MediaPlayer::class.java) != null) {
            try {
                (mDevice?.getCapability(MediaPlayer::class.java))!!.displayImage(
                    mediaInfo,
                    launchListener
                )

            } catch (e: Exception) { }
        }
    }

    fun pressButtonHome(responseListener: ResponseListener<Any>?) {

        // Each key method below follows this pattern: look up the capability, skip the call if it
        // is missing, and forward the listener unchanged.
        if (mDevice?.getCapability(KeyControl::class.java) != null) {
            try {
                (mDevice?.getCapability(KeyControl::class.java))!!.home(responseListener)

            } catch (e: Exception) {}
        }
    }

    fun pressButtonBack(responseListener: ResponseListener<Any>?) {
        if (mDevice?.getCapability(KeyControl::class.java) != null) {
            try {
                (mDevice?.getCapability(KeyControl::class.java))!!.back(responseListener)

            } catch (e: Exception) {}
        }
    }

    fun pressButtonUp(responseListener: ResponseListener<Any>?) {

        if (mDevice?.getCapability(KeyControl::class.java) != null) {
            try {
                (mDevice?.getCapability(KeyControl::class.java))!!.up(responseListener)

            } catch (e: Exception) {}
        }
    }

    fun pressButtonDown(responseListener: ResponseListener<Any>?) {
        if (mDevice?.getCapability(KeyControl::class.java) != null) {
            try {
                // Reads the capability through the device's keyControl getter rather than
                // getCapability, unlike the other key methods.
                mDevice!!.keyControl.down(responseListener)

            } catch (e: Exception) {}
        }
    }

    fun pressButtonLeft(responseListener: ResponseListener<Any>?) {
        if (mDevice?.getCapability(KeyControl::class.java) != null) {
            try {
                (mDevice?.getCapability(KeyControl::class.java))!!.left(responseListener)

            } catch (e: Exception) {}
        }
    }

    fun pressButtonRight(responseListener: ResponseListener<Any>?) {
        if (mDevice?.getCapability(KeyControl::class.java) != null) {
            try {
                (mDevice?.getCapability(KeyControl::class.java))!!.right(responseListener)

            } catch (e: Exception) {}
        }
    }

    fun pressButtonEnter(responseListener: ResponseListener<Any>?) {
        // Sends the ENTER key code through sendKeyCode, while pressButtonOk calls the separate
        // ok() command.
        if (mDevice?.getCapability(KeyControl::class.java) != null) {
            try {
                (mDevice?.getCapability(KeyControl::class.java))!!.sendKeyCode(
                    KeyControl.KeyCode.ENTER,
                    responseListener
                )

            } catch (e: Exception) {}
        }
    }

    fun pressButtonOk(responseListener: ResponseListener<Any>?) {
        if (mDevice?.getCapability(KeyControl::class.java) != null) {
            try {
                (mDevice?.getCapability(KeyControl::class.java))!!.ok(responseListener)

            } catch (e: Exception) {}
        }
    }

    /**
     * Each number method sends the key code for its own digit, for example NUM_0 here and NUM_9 in
     * pressButtonNumber9.
     */
    fun pressButtonNumber0(responseListener: ResponseListener<Any>?) {
        if (mDevice?.getCapability(KeyControl::class.java) != null) {
            try {
                (mDevice?.getCapability(KeyControl::class.java))!!.sendKeyCode(
                    KeyControl.KeyCode.NUM_0,
                    responseListener
                )

            } catch (e: Exception) {}
        }
    }

    fun pressButtonNumber1(responseListener: ResponseListener<Any>?) {
        if (mDevice?.getCapability(KeyControl::class.java) != null) {
            try {
                (mDevice?.getCapability(KeyControl::class.java))!!.sendKeyCode(
                    KeyControl.KeyCode.NUM_1,
                    responseListener
                )

            } catch (e: Exception) {}
        }
    }

    fun pressButtonNumber2(responseListener: ResponseListener<Any>?) {
        if (mDevice?.getCapability(KeyControl::class.java) != null) {
            try {
                (mDevice?.getCapability(KeyControl::class.java))!!.sendKeyCode(
                    KeyControl.KeyCode.NUM_2,
                    responseListener
                )

            } catch (e: Exception) {}
        }
    }

    fun pressButtonNumber3(responseListener: ResponseListener<Any>?) {
        if (mDevice?.getCapability(KeyControl::class.java) != null) {
            try {
                (mDevice?.getCapability(KeyControl::class.java))!!.sendKeyCode(
                    KeyControl.KeyCode.NUM_3,
                    responseListener
                )

            } catch (e: Exception) {}
        }
    }

    fun pressButtonNumber4(responseListener: ResponseListener<Any>?) {

        if (mDevice?.getCapability(KeyControl::class.java) != null) {
            try {
                (mDevice?.getCapability(KeyControl::class.java))!!.sendKeyCode(
                    KeyControl.KeyCode.NUM_4,
                    responseListener
                )

            } catch (e: Exception) {}
        }
    }

    fun pressButtonNumber5(responseListener: ResponseListener<Any>?) {

        if (mDevice?.getCapability(KeyControl::class.java) != null) {
            try {
                (mDevice?.getCapability(KeyControl::class.java))!!.sendKeyCode(
                    KeyControl.KeyCode.NUM_5,
                    responseListener
                )

            } catch (e: Exception) {}
        }
    }

    fun pressButtonNumber6(responseListener: ResponseListener<Any>?) {

        if (mDevice?.getCapability(KeyControl::class.java) != null) {
            try {
                (mDevice?.getCapability(KeyControl::class.java))!!.sendKeyCode(
                    KeyControl.KeyCode.NUM_6,
                    responseListener
                )

            } catch (e: Exception) {}
        }
    }

    fun pressButtonNumber7(responseListener: ResponseListener<Any>?) {

        if (mDevice?.getCapability(KeyControl::class.java) != null) {
            try {
                (mDevice?.getCapability(KeyControl::class.java))!!.sendKeyCode(
                    KeyControl.KeyCode.NUM_7,
                    responseListener
                )

            } catch (e: Exception) {}
        }
    }

    fun pressButtonNumber8(responseListener: ResponseListener<Any>?) {

        if (mDevice?.getCapability(KeyControl::class.java) != null) {
            try {
                (mDevice?.getCapability(KeyControl::class.java))!!.sendKeyCode(
                    KeyControl.KeyCode.NUM_8,
                    responseListener
                )

            } catch (e: Exception) {}
        }
    }

    fun pressButtonNumber9(responseListener: ResponseListener<Any>?) {

        if (mDevice?.getCapability(KeyControl::class.java) != null) {
            try {

                (mDevice?.getCapability(KeyControl::class.java))!!.sendKeyCode(
                    KeyControl.KeyCode.NUM_9,
                    responseListener
                )

            } catch (e: Exception) {}
        }
    }

    fun pressButtonPowerON(responseListener: ResponseListener<Any>?) {
        // Power methods check PowerControl, not KeyControl, so a device can accept arrow keys yet
        // ignore these.
        if (mDevice?.getCapability(PowerControl::class.java) != null) {
            try {
                (mDevice?.getCapability(PowerControl::class.java))!!.powerOn(responseListener)

            } catch (e: Exception) {}
        }
    }

    fun pressButtonPowerOFF(responseListener: ResponseListener<Any>?) {
        if (mDevice?.getCapability(PowerControl::class.java) != null) {
            try {
                (mDevice?.getCapability(PowerControl::class.java))!!.powerOff(responseListener)

            } catch (e: Exception) {}
        }
    }

    fun pressButtonVolUp(responseListener: ResponseListener<Any>?) {
        // Volume up and down send relative steps; setVolume is the method that sets an absolute
        // level.
        if (mDevice?.getCapability(VolumeControl::class.java) != null) {
            try {

                (mDevice?.getCapability(VolumeControl::class.java))!!.volumeUp(responseListener)

            } catch (e: Exception) {}
        }
    }

    fun pressButtonVolDown(responseListener: ResponseListener<Any>?) {
        if (mDevice?.getCapability(VolumeControl::class.java) != null) {
            try {

                (mDevice?.getCapability(VolumeControl::class.java))!!.volumeDown(responseListener)

            } catch (e: Exception) {}
        }
    }

    fun pressButtonVolMute(responseListener: ResponseListener<Any>?) {
        if (mDevice?.getCapability(VolumeControl::class.java) != null) {
            try {
                // The flag starts false and flips before the call, so the first press sends mute
                // true and the second sends false. It flips even if the call then throws, and it
                // is never read back from the device.
                isMute = !isMute
                (mDevice?.getCapability(VolumeControl::class.java))!!.setMute(isMute, responseListener)

            } catch (e: Exception) {}
        }
    }

    fun pressButtonCHUp(responseListener: ResponseListener<Any>?) {
        // Channel up and down require TVControl, the same capability used by getListChannel and
        // set3DEnabled.
        if (mDevice?.getCapability(TVControl::class.java) != null) {
            try {

                (mDevice?.getCapability(TVControl::class.java))!!.channelUp(responseListener)

            } catch (e: Exception) {}
        }
    }

    fun pressButtonCHDown(responseListener: ResponseListener<Any>?) {
        if (mDevice?.getCapability(TVControl::class.java) != null) {
            try {
                (mDevice?.getCapability(TVControl::class.java))!!.channelDown(responseListener)

            } catch (e: Exception) { }
        }
    }

    fun pressButtonSendText(text: String?) {

        // The text, including null, is passed unchanged to the device's text input.
        if (mDevice?.getCapability(TextInputControl::class.java) != null) {
            try {

                (mDevice?.getCapability(TextInputControl::class.java))!!.sendText(text)

            } catch (e: Exception) {}
        }
    }

    fun pressButtonSendTextDelete() {

        if (mDevice?.getCapability(TextInputControl::class.java) != null) {
            // Delete and enter go through TextInputControl rather than KeyControl, so they act on
            // the device's active text field.
            try {

                (mDevice?.getCapability(TextInputControl::class.java))!!.sendDelete()
            } catch (e: Exception) { }
        }
    }

    fun pressButtonSendTextEnter() {

        if (mDevice?.getCapability(TextInputControl::class.java) != null) {
            try {
                (mDevice?.getCapability(TextInputControl::class.java))!!.sendEnter()
            } catch (e: Exception) { }
        }
    }

    /**
     * The listener receives text input status from the device; nothing in this class removes the
     * subscription.
     */
    fun subscribeText(textInputStatusListener: TextInputControl.TextInputStatusListener?) {

        if (mDevice?.getCapability(TextInputControl::class.java) != null) {
            try {
                (mDevice?.getCapability(TextInputControl::class.java))!!.subscribeTextInputStatus(
                    textInputStatusListener
                )
            } catch (e: Exception) { }
        }
    }

    /**
     * Mouse methods check MouseControl on each call; connectMouse and disconnectMouse are separate
     * calls that the caller makes.
     */
    fun connectMouse() {

        if (mDevice?.getCapability(MouseControl::class.java) != null) {
            try {
                (mDevice?.getCapability(MouseControl::class.java))!!.connectMouse()
            } catch (e: Exception) { }
        }
    }

    fun disconnectMouse() {
        if (mDevice?.getCapability(MouseControl::class.java) != null) {
            try {
                (mDevice?.getCapability(MouseControl::class.java))!!.disconnectMouse()
            } catch (e: Exception) { }
        }
    }

    fun clickMouse() {
        if (mDevice?.getCapability(MouseControl::class.java) != null) {
            try {
                (mDevice?.getCapability(MouseControl::class.java))!!.click()

            } catch (e: Exception) { }
        }
    }

    /**
     * x and y are forwarded exactly as given, with no scaling or clamping.
     */
    fun moveMouse(x: Double, y: Double) {
        if (mDevice?.getCapability(MouseControl::class.java) != null) {
            try {

                (mDevice?.getCapability(MouseControl::class.java))!!.move(x, y)

            } catch (e: Exception) { }
        }
    }

    fun isAndroidTV(): Boolean {
        // All three conditions must hold: a selected device with a Chromecast service and a
        // non-null androidRemoteTv, so a Chromecast device gives false while androidRemoteTv is
        // still null.
        if (mDevice != null && mDevice!!.getServiceByName("Chromecast") != null && androidRemoteTv != null) {
            return true
        }
        return false
    }

    /**
     * The app list arrives later through appListListener.
     */
    fun getListApp(appListListener: Launcher.AppListListener?) {
        if (mDevice?.getCapability(Launcher::class.java) != null) {
            try {
                (mDevice?.getCapability(Launcher::class.java))!!.getAppList(appListListener)
            } catch (e: Exception) { }
        }
    }

    /**
     * The LaunchSession given to appLaunchListener on success is what closeApp later takes to
     * close the app.
     */
    fun launchApp(appId: String?, appLaunchListener: Launcher.AppLaunchListener?) {
        if (mDevice?.getCapability(Launcher::class.java) != null) {
            try {
                (mDevice?.getCapability(Launcher::class.java))!!.launchApp(
                    appId,
                    appLaunchListener
                )

            } catch (e: Exception) { }
        }
    }

    fun closeApp(
        launchSession: LaunchSession?,
        responseListener: ResponseListener<Any>?
    ) {
        // Closes the app identified by launchSession; a null session is passed through as is.
        if (mDevice?.getCapability(Launcher::class.java) != null) {
            try {

                (mDevice?.getCapability(Launcher::class.java))!!
                    .closeApp(launchSession, responseListener)

            } catch (e: Exception) { }
        }
    }

    /**
     * The url is passed unchanged to the device's browser launch, and the result comes back
     * through appLaunchListener.
     */
    fun launchBrowser(url: String?, appLaunchListener: Launcher.AppLaunchListener?) {
        if (mDevice?.getCapability(Launcher::class.java) != null) {
            try {

                (mDevice?.getCapability(Launcher::class.java))!!.launchBrowser(
                    url,
                    appLaunchListener
                )

            } catch (e: Exception) { }
        }
    }

    /**
     * The channel list arrives later through channelListListener.
     */
    fun getListChannel(channelListListener: TVControl.ChannelListListener?) {
        if (mDevice?.getCapability(TVControl::class.java) != null) {
            try {

                (mDevice?.getCapability(TVControl::class.java))!!.getChannelList(channelListListener)

            } catch (e: Exception) {}
        }
    }

    fun set3DEnabled(
        enabled: Boolean,
        responseListener: ResponseListener<Any>?
    ) {
        // enabled turns 3D on when true and off when false, and the outcome is reported through
        // responseListener.
        if (mDevice?.getCapability(TVControl::class.java) != null) {
            try {
                (mDevice?.getCapability(TVControl::class.java))!!
                    .set3DEnabled(enabled, responseListener)
            } catch (e: Exception) { }
        }
    }
}
