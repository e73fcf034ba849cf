/*
 * Sets instance as the app starts, before any activity runs, and registers QUANQIUSS with the
 * default EventBus.
 */
package com.yx.translate.quanqiu

import android.app.Application
import com.telvalor.lowpsd.kjknlh.QUANQIUSS
import org.greenrobot.eventbus.EventBus

/**
 * Hands the app's context to the helpers that keep state, and starts the incoming-call timer.
 */
class QUANQIUAP : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        // EventBus throws if the same subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(QUANQIUSS)) {
            EventBus.getDefault().register(QUANQIUSS)
        }
    }

    companion object {
        /**
         * Because it is lateinit, reading it before onCreate throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: QUANQIUAP
    }
}
