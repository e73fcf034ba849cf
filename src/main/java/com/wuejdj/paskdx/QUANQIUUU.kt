/*
 * Adjusts the status bar for activities that draw their own title bar. setPaddingSmart lets
 * content run under a clear bar and moves the title bar down by the bar's height. darkMode flips
 * the light-status-bar flag to choose the icon colour.
 */
package com.wuejdj.paskdx

import android.app.Activity
import android.graphics.Color
import android.view.View

object QUANQIUUU {
    /**
     * Lets the window draw under a transparent status bar and pads the title bar by the status
     * bar's height, so the title bar stays below it.
     */
    fun setPaddingSmart(activity: Activity, titleBar: View) {
        activity.window.statusBarColor = Color.TRANSPARENT
        // OR-ing keeps flags already set, such as the light-status-bar flag that darkMode may have
        // added.
        activity.window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        // The height comes from the platform's status_bar_height dimension; when that lookup finds
        // nothing, 0 is added and the padding stays as it was.
        val height = if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
        // The height is added to the current top padding: 8 px plus a 63 px bar gives 71 px, and
        // each further call adds it again.
        titleBar.setPadding(titleBar.paddingLeft, titleBar.paddingTop + height, titleBar.paddingRight, titleBar.paddingBottom)
    }

    /**
     * Dark status bar icons when dark is true, light ones otherwise.
     */
    fun darkMode(activity: Activity, dark: Boolean) {
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = if (dark) {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // Clearing with the inverted mask removes only that flag and leaves the layout flags
            // set by setPaddingSmart.
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
