/*
 * Lets any view take its click handler as a trailing lambda, passed straight to
 * setOnClickListener.
 */
package com.wlsodl.aldpwd

import android.view.View

fun View.click(action: (View) -> Unit) = setOnClickListener(action)
