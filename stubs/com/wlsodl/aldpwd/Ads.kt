// Stand-in for the ad service (no ad network is here): interstitial and full-screen ads run their
// callback at once, as when an ad is closed, and a native ad leaves its container empty.
package com.wlsodl.aldpwd

import android.app.Activity
import android.view.ViewGroup

fun Activity.loadInter(onClose: () -> Unit) = onClose()

fun Activity.loadFull(onClose: () -> Unit) = onClose()

fun Activity.loadNative(container: ViewGroup, type: Int = 0) = container.removeAllViews()
