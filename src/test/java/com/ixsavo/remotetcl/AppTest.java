package com.ixsavo.remotetcl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testsupport.TestNetwork;
import tvstandin.TvStandIn;

/** Starts the app as its launcher does, against a TV stand-in on 127.0.0.1, and uses its screens. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Builds one motion event with equal down and event times and dispatches it straight to the
     * view, so its touch handling runs without a real gesture.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void splashConnectsAndTheRemoteAndTrackpadDriveTheTv() throws Exception {
        TestNetwork.setWifiAddress(RuntimeEnvironment.getApplication(), "127.0.0.1");
        try (TvStandIn tv = new TvStandIn("127.0.0.1", "webOS TV")) {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            assertNotNull(splash.findViewById(R.id.imgIcon));
            // The splash screen finishes only after connecting. Its next started intent must
            // target MainActivity and is reused to build that activity.
            TestNetwork.await("the splash to connect and finish", splash::isFinishing);
            assertTrue(tv.connected);
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            main.findViewById(R.id.btnHome).performClick();
            main.findViewById(R.id.btnVolumeUp).performClick();
            main.findViewById(R.id.btnOk).performClick();
            main.findViewById(R.id.btnNetflix).performClick();
            TestNetwork.await("netflix", () -> tv.running.containsValue("netflix"));
            assertEquals(51, tv.volume);

            View channel = main.findViewById(R.id.imgChannel);
            // Only ACTION_UP events are sent: once at the top edge and twice at the bottom edge.
            // The channelIndex they produce is checked below.
            touch(channel, MotionEvent.ACTION_UP, 1, 1);
            touch(channel, MotionEvent.ACTION_UP, 1, channel.getHeight() - 1);
            touch(channel, MotionEvent.ACTION_UP, 1, channel.getHeight() - 1);
            main.findViewById(R.id.btnApp).performClick();
            TestNetwork.await("the app list", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
            TestNetwork.await("youtube", () -> tv.running.containsValue("youtube"));
            assertEquals("HOME, OK", String.join(", ", tv.keys));
            assertEquals(4, tv.channelIndex);

            main.findViewById(R.id.btnKeyboard).performClick();
            Dialog keyboard = ShadowDialog.getLatestDialog();
            ((EditText) keyboard.findViewById(R.id.edt_input_text)).setText("hello");
            keyboard.findViewById(R.id.tv_btn_send).performClick();
            TestNetwork.await("the text", () -> tv.textField.toString().equals("hello"));

            // The trackpad menu item moves the pager to page 1.
            shadowOf(main).clickMenuItem(R.id.itemTrackPad);
            assertEquals(1, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
            View pad = main.findViewById(R.id.cardViewSwipe);
            // A drag from (10,10) to (30,25) moves the pointer by (20,15). The following down and
            // up without movement counts as one click.
            touch(pad, MotionEvent.ACTION_DOWN, 10, 10);
            touch(pad, MotionEvent.ACTION_MOVE, 30, 25);
            touch(pad, MotionEvent.ACTION_UP, 30, 25);
            touch(pad, MotionEvent.ACTION_DOWN, 5, 5);
            touch(pad, MotionEvent.ACTION_UP, 5, 5);
            TestNetwork.await("the click", () -> tv.clicks == 1);
            assertEquals(20, tv.pointerX, 0);
            assertEquals(15, tv.pointerY, 0);

            // Leaving the trackpad page must disconnect the mouse before the power button is
            // pressed.
            shadowOf(main).clickMenuItem(R.id.itemRemote);
            TestNetwork.await("the mouse released", () -> !tv.mouseConnected);
            main.findViewById(R.id.btnPower).performClick();
            TestNetwork.await("power off", () -> !tv.powerOn);
        }
    }
}
