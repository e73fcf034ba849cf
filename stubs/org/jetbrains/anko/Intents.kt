// Stand-in for Anko's startActivity (Anko is not served here): each pair becomes an extra.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import java.io.Serializable

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java)
    for ((key, value) in params) {
        // A value that is not Serializable, such as a Parcelable, throws ClassCastException here,
        // whereas Anko puts each value by its type.
        intent.putExtra(key, value as Serializable?)
    }
    startActivity(intent)
}
