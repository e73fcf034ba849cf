/*
 * Wraps a view's click listener so that a burst of taps runs the handler at most once per second.
 */
package com.wuejdj.paskdx

import android.os.SystemClock
import android.view.View

object QUANQIUVD {
    /** A second click within this many milliseconds of the last one taken is ignored. */
    const val INTERVAL = 1000L

    fun doubleClick(view: View, event: OnEvent) {
        // Starting at -INTERVAL lets the first click through, since uptime is never negative. Each
        // doubleClick call keeps its own lastClick, so guarded views don't block each other.
        var lastClick = -INTERVAL
        view.setOnClickListener {
            val now = SystemClock.uptimeMillis()
            if (now - lastClick >= INTERVAL) {
                // Only accepted clicks move lastClick, so clicks at 0, 500 and 1000 ms run the
                // handler at 0 and at 1000.
                lastClick = now
                event.onEventClick()
            }
        }
    }

    interface OnEvent {
        fun onEventClick()
    }
}
