/*
 * Helpers that drive the app under Robolectric as a user would. Robolectric only records the
 * activities an activity starts, so fromHome and pick take the recorded intent from its shadow and
 * hand it to launch. launch builds the class that the intent names and takes it through setup() to
 * the resumed state.
 */
package com.yx.translate.quanqiu

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.yx.translate.quanqiu.ui.splash.QUANQIUMA
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Starts the activity that the manifest names as the launcher, as Android does. */
fun launcher(): QUANQIUMA {
    val app = RuntimeEnvironment.getApplication()
    // The !! fails at once when the manifest declares no launcher activity.
    return launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
}

/** Starts the activity that an intent of the app names. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> launch(intent: Intent): T =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

/** Taps a home shortcut and starts the screen it opens. */
fun <T : Activity> fromHome(shortcut: Int): T {
    val home = launcher()
    home.findViewById<View>(shortcut).performClick()
    return launch(shadowOf(home).nextStartedActivity)
}

/** Taps a view, then lets a second passes so that the next tap is not taken for a double click. */
fun tap(view: View) {
    view.performClick()
    idle(1)
}

/**
 * Advancing the main looper's clock runs the tasks posted or delayed up to then, so idle(0) runs
 * only those already due.
 */
fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** Runs the picker that caller started for a result and hands its result back to caller. */
fun pick(caller: Activity, choose: (Activity) -> Unit) {
    val request = shadowOf(caller).nextStartedActivityForResult.intent
    val picker = launch<Activity>(request)
    choose(picker)
    shadowOf(caller).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
}

fun lastToast(): String? = ShadowToast.getTextOfLatestToast()
