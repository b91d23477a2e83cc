/*
 * Builds the remote screen and wires each button to one DeviceManager call, passing null where a
 * response listener could go. The app button asks for the TV's app list and shows it in a dialog;
 * picking an entry launches that app by id. The keyboard button opens a dialog that sends typed
 * text. The channel image splits releases by height into channel up or down.
 */
package com.ixsavo.remotetcl

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.connectsdk.core.AppInfo
import com.connectsdk.service.capability.Launcher
import com.connectsdk.service.command.ServiceCommandError
import com.ixsavo.remotetcl.databinding.RemoteFragBinding
import com.ixsavo.remotetcl.utils.DeviceManager

/**
 * The remote: each button calls the DeviceManager function it names.
 */
class RemoteFragment : Fragment() {
    private val deviceManager = DeviceManager.getInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RemoteFragBinding.inflate(inflater, container, false).also { bind(it) }.root

    @SuppressLint("ClickableViewAccessibility")
    private fun bind(binding: RemoteFragBinding) = with(binding) {
        btnPower.setOnClickListener { deviceManager.pressButtonPowerOFF(null) }
        btnHome.setOnClickListener { deviceManager.pressButtonHome(null) }
        btnBack.setOnClickListener { deviceManager.pressButtonBack(null) }
        btnUp.setOnClickListener { deviceManager.pressButtonUp(null) }
        btnDown.setOnClickListener { deviceManager.pressButtonDown(null) }
        btnLeft.setOnClickListener { deviceManager.pressButtonLeft(null) }
        btnRight.setOnClickListener { deviceManager.pressButtonRight(null) }
        btnOk.setOnClickListener { deviceManager.pressButtonOk(null) }
        btnVolumeUp.setOnClickListener { deviceManager.pressButtonVolUp(null) }
        btnVolumeDown.setOnClickListener { deviceManager.pressButtonVolDown(null) }
        btnMute.setOnClickListener { deviceManager.pressButtonVolMute(null) }
        btnNetflix.setOnClickListener { deviceManager.launchApp(NETFLIX, null) }
        btnApp.setOnClickListener { deviceManager.getListApp(appListListener) }
        btnKeyboard.setOnClickListener { showKeyboardDialog() }
        // The upper half of the channel key goes up a channel, the lower half down.
        imgChannel.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Only the release acts, so a press and hold sends one command. On a key 200 px
                // high, releasing at y=80 is above the middle at 100 and goes up a channel;
                // releasing at y=150 goes down.
                if (event.y < view.height / 2f) deviceManager.pressButtonCHUp(null)
                else deviceManager.pressButtonCHDown(null)
            }
            // Consumes every touch, including ACTION_DOWN; without that the view would not receive
            // the later ACTION_UP.
            true
        }
    }

    private val appListListener = object : Launcher.AppListListener {
        override fun onSuccess(apps: List<AppInfo>) {
            // The list can arrive after the fragment has left its activity, and requireContext
            // would then throw.
            if (!isAdded) return
            AlertDialog.Builder(requireContext())
                .setItems(apps.map { it.name }.toTypedArray()) { _, which -> deviceManager.launchApp(apps[which].id, null) }
                .show()
        }

        // A failed request shows no dialog.
        override fun onError(error: ServiceCommandError) {}
    }

    private fun showKeyboardDialog() {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.custom_dialog)
        val input = dialog.findViewById<EditText>(R.id.edt_input_text)!!
        dialog.findViewById<View>(R.id.tv_btn_send)!!.setOnClickListener {
            val text = input.text.toString()
            // Empty input is not sent, but the dialog closes either way.
            if (text.isNotEmpty()) deviceManager.pressButtonSendText(text)
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.tv_btn_cancel)!!.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    companion object {
        /**
         * Passed to launchApp as the app id.
         */
        const val NETFLIX = "netflix"
    }
}
