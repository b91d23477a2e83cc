/*
 * Shows the splash screen and starts device discovery after DiscoveryManager.init. Each device the
 * discovery manager adds causes the whole compatible-device list to be handed to DeviceManager,
 * followed by a connect request. When a device becomes ready, scanning stops, MainActivity opens
 * and the splash finishes. Failed connections and disconnects do nothing, so the splash stays up.
 */
package com.ixsavo.remotetcl

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceListener
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.service.command.ServiceCommandError
import com.ixsavo.remotetcl.databinding.SplashActBinding
import com.ixsavo.remotetcl.utils.DeviceManager

/**
 * The launcher: shows the splash while it scans for TVs, connects to the first one found and opens
 * the remote once the TV is ready.
 */
class SplashActivity : AppCompatActivity() {
    private val deviceManager = DeviceManager.getInstance()

    private val discoveryListener: DiscoveryManagerListener = object : DiscoveryManagerListener {
        override fun onDeviceAdded(manager: DiscoveryManager, device: ConnectableDevice) {
            // Passes a copy of all compatible devices, not only the one just added.
            deviceManager.setCurrentDevice(ArrayList(manager.compatibleDevices.values))
            deviceManager.connectToDevice(deviceListener)
        }
    }

    private val deviceListener: ConnectableDeviceListener = object : ConnectableDeviceListener {
        override fun onDeviceReady(device: ConnectableDevice) {
            // A later ready callback after finish() must not start a second MainActivity.
            if (isFinishing) return
            deviceManager.stopScanningDevice(discoveryListener)
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            finish()
        }

        override fun onDeviceDisconnected(device: ConnectableDevice) {}

        override fun onConnectionFailed(device: ConnectableDevice, error: ServiceCommandError) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(SplashActBinding.inflate(layoutInflater).root)
        // DiscoveryManager is initialised with the application context, which outlives this
        // activity, before scanning starts.
        DiscoveryManager.init(applicationContext)
        deviceManager.startScanningDevice(discoveryListener)
    }
}
