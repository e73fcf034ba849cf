/*
 * Starts the launcher and checks tab switching, the exit question on the back key, the click guard
 * of QUANQIUVD and the link on the home tab that opens QUANQIUTZ.
 */
package com.yx.translate.quanqiu

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.telvalor.lowpsd.ueisdd.QUANQIUTZ
import com.wuejdj.paskdx.QUANQIUVD
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchTest {

    /** The README's start command: starts the launcher and saves its first screen. */
    @Test
    fun launch() {
        val activity = launcher()
        val home = activity.findViewById<View>(R.id.rnxk)
        val call = activity.findViewById<View>(R.id.wfclwl_euvc)
        // The home tab shows first, and the call tab stays hidden until its tab is tapped.
        assertTrue(home.isShown)
        assertFalse(call.isShown)

        val root = activity.window.decorView
        // Bitmap.createBitmap rejects a zero width or height, so both sizes are held at 1 or more
        // in case the view was never laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Creates the output folder, relative to the working directory, before writing the image.
        File("target").mkdirs()
        FileOutputStream("target/home.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        tap(activity.findViewById(R.id.ploamx))
        // Tapping a tab shows its fragment and hides the other; the home tab comes back the same
        // way.
        assertTrue(call.isShown)
        assertFalse(home.isShown)
        tap(activity.findViewById(R.id.zbatyo_xqie))
        assertTrue(home.isShown)
    }

    @Test
    fun backAsksBeforeLeaving() {
        val activity = launcher()
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // jiuhrsl closes the dialog, and the activity keeps running.
        dialog.findViewById<View>(R.id.jiuhrsl).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)

        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // ryrugst confirms and finishes the activity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ryrugst).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun secondClickTooSoonIsIgnored() {
        var clicks = 0
        val view = View(RuntimeEnvironment.getApplication())
        QUANQIUVD.doubleClick(view, object : QUANQIUVD.OnEvent {
            override fun onEventClick() {
                clicks++
            }
        })
        view.performClick()
        idle(0)
        // The clock has not moved past the 1000 ms interval, so this click is dropped; after
        // idle(1) the next one counts.
        view.performClick()
        assertEquals(1, clicks)
        idle(1)
        view.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun filingLinkOpensItsPage() {
        // The home view cnezmjj opens QUANQIUTZ with its title, and the WebView is checked to have
        // loaded the record-query page the test names.
        val page = fromHome<QUANQIUTZ>(R.id.cnezmjj)
        assertEquals("备案", page.findViewById<TextView>(R.id.kxysaaz_juhoqly).text)
        assertEquals(
            "https://beian.miit.gov.cn/#/Integrated/recordQuery",
            shadowOf(page.findViewById<WebView>(R.id.vqsnxr)).lastLoadedUrl
        )
    }
}
