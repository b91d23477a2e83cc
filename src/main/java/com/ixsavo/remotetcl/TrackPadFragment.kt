/*
 * Turns touches on the pad into pointer commands. Each move sends the change in x and y since the
 * previous event, and a release with no movement since the press sends a click. lastX and lastY
 * are updated after every event, so ACTION_DOWN sets the starting point. The mouse connects in
 * onResume and disconnects in onPause.
 */
package com.ixsavo.remotetcl

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixsavo.remotetcl.databinding.TrackPadFragBinding
import com.ixsavo.remotetcl.utils.DeviceManager

/**
 * The trackpad: a drag on the pad moves the TV's pointer by the drag's steps, a tap clicks. The
 * mouse is connected while the trackpad is shown.
 */
class TrackPadFragment : Fragment() {
    private val deviceManager = DeviceManager.getInstance()
    private var lastX = 0f
    private var lastY = 0f
    private var moved = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = TrackPadFragBinding.inflate(inflater, container, false)
        binding.btnBack.setOnClickListener { deviceManager.pressButtonBack(null) }
        binding.btnHome.setOnClickListener { deviceManager.pressButtonHome(null) }
        binding.cardViewSwipe.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> moved = false
                MotionEvent.ACTION_MOVE -> {
                    // Moving from (100, 50) to (112, 47) sends moveMouse(12.0, -3.0).
                    val dx = event.x - lastX
                    val dy = event.y - lastY
                    if (dx != 0f || dy != 0f) {
                        moved = true
                        deviceManager.moveMouse(dx.toDouble(), dy.toDouble())
                    }
                }
                // Any nonzero move after the press makes the gesture a drag, so no click is sent.
                MotionEvent.ACTION_UP -> if (!moved) deviceManager.clickMouse()
            }
            // Updated for every action, so the first move measures from the press point and not
            // from where the previous gesture ended.
            lastX = event.x
            lastY = event.y
            true
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        deviceManager.connectMouse()
    }

    override fun onPause() {
        // Disconnects before super.onPause; under the pager's resume-only-current behavior this
        // also runs when another page is shown.
        deviceManager.disconnectMouse()
        super.onPause()
    }
}
