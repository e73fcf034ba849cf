/*
 * Keeps boolean and int settings in one private SharedPreferences file named "quanqiu". The file
 * is fetched on every access through QUANQIUAP.instance, so it can be used only after that
 * Application's onCreate has run.
 */
package com.wuejdj.paskdx

import android.content.Context
import com.yx.translate.quanqiu.QUANQIUAP

/**
 * The app's preferences, under the Application's context.
 */
object QUANQIUUB {
    private val prefs
        get() = QUANQIUAP.instance.getSharedPreferences("quanqiu", Context.MODE_PRIVATE)

    /**
     * apply updates the in-memory values at once and writes to disk in the background.
     */
    fun set(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun set(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    /**
     * Keys never set read as false and 0.
     */
    fun getBoolean(key: String) = prefs.getBoolean(key, false)

    fun getInt(key: String) = prefs.getInt(key, 0)
}
