/*
 * Drives the call tab end to end. It sets a 10-second delay, a style, a name and a number, then
 * starts the timer. It checks the countdown state, the notification shown while counting, and the
 * call screen that follows. It also checks the vibration that screen starts and the view that
 * stops it, then runs again with the same settings.
 */
package com.yx.translate.quanqiu

import android.app.Activity
import android.app.NotificationManager
import android.os.Vibrator
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.telvalor.lowpsd.kjknlh.QUANQIUSS
import com.telvalor.lowpsd.kjknlh.QUANQIUST
import com.telvalor.lowpsd.kjknlh.QUANQIUSX
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CallTest {

    /**
     * Reads a TextView's text as a String for comparison.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Picks the item at position from the list of the picker that the call tab opened. */
    private fun Activity.pickItem(opener: Int, opensOn: Int, position: Int) {
        tap(findViewById(opener))
        pick(this) {
            val list = it.findViewById<ListView>(R.id.lwpejx)
            // The picker must open with the current choice checked, so opensOn is the position
            // chosen before.
            assertEquals(opensOn, list.checkedItemPosition)
            list.performItemClick(null, position, 0)
        }
    }

    /**
     * Taps the opener, types into the text field of the dialog shown last and confirms it.
     */
    private fun Activity.enter(opener: Int, text: String) {
        tap(findViewById(opener))
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.ejgrdq).setText(text)
        dialog.findViewById<View>(R.id.tlukfm).performClick()
    }

    @Test
    fun fakeCallComesAfterTheDelay() {
        val app = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val activity = launcher()
        tap(activity.findViewById(R.id.ploamx))
        // The delay list opens on item 0; item 1 is the 10-second choice that the label then
        // shows.
        activity.pickItem(R.id.cvccx, 0, 1)
        assertEquals("10s后", activity.text(R.id.rbvkzc))
        activity.pickItem(R.id.mfaop_ukdonp, 0, 2)
        assertEquals("来电样式3", activity.text(R.id.htwxzdi))
        activity.enter(R.id.crghm, "李四")
        activity.enter(R.id.dvnucsi, "10086")
        // The name entered also shows on the call tab itself.
        assertEquals("李四", activity.text(R.id.bsan_abgk))
        activity.findViewById<CheckBox>(R.id.nvguszp_kkntfdg).isChecked = true
        // Clears the intents started so far, so the next started activity can only be the call
        // screen.
        shadowOf(app).clearNextStartedActivities()

        tap(activity.findViewById(R.id.wfclwl_euvc))
        // Right after the tap the timer is Running at tick 9, one below the 10-second delay.
        assertEquals(9, (QUANQIUSS.timerState as QUANQIUST.Running).tick)
        assertNotNull(notifications.getNotification(9999))
        // After eight more steps no activity has started yet; the ninth step brings the call
        // screen.
        idle(8)
        assertNull(shadowOf(app).nextStartedActivity)
        idle(1)
        val screen = launch<QUANQIUSX>(shadowOf(app).nextStartedActivity)
        // Notification 9999 exists only while counting; once the call screen starts it is gone and
        // the state is Finished.
        assertNull(notifications.getNotification(9999))
        assertEquals(QUANQIUST.Finished, QUANQIUSS.timerState)
        assertEquals("李四", screen.text(R.id.xtlaf))
        assertEquals("10086", screen.text(R.id.gmzuc_oeir))
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        assertTrue(vibrator.isVibrating)
        // Tapping this view stops the vibration and finishes the call screen.
        screen.findViewById<View>(R.id.yudnqkw).performClick()
        assertFalse(vibrator.isVibrating)
        assertTrue(screen.isFinishing)

        // A second start counts from 9 again and brings the same name, so the settings stay and
        // the countdown restarts.
        tap(activity.findViewById(R.id.wfclwl_euvc))
        assertEquals(9, (QUANQIUSS.timerState as QUANQIUST.Running).tick)
        idle(9)
        assertEquals("李四", launch<QUANQIUSX>(shadowOf(app).nextStartedActivity).text(R.id.xtlaf))
    }
}
