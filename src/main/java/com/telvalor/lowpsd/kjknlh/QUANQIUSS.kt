/*
 * Runs the simulated call's countdown on the main thread and keeps its state in public fields.
 * Start cancels any pending tick and calls count, which posts a Running state, refreshes an
 * ongoing notification and reschedules itself a second later with one less. At zero, ring clears
 * the notification, opens QUANQIUSX with the call details and posts Finish. Pause and Idle cancel
 * the pending tick and record the new state.
 */
package com.telvalor.lowpsd.kjknlh

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.yx.translate.quanqiu.QUANQIUAP
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The incoming-call timer, registered on the EventBus by the Application: Start counts down once
 * a second, Pause and Idle stop it, and at zero the call screen opens.
 */
object QUANQIUSS {
    const val NOTIFICATION_ID = 9999
    private const val CHANNEL = "timer"

    var timerState: QUANQIUST = QUANQIUST.Idle
    var timerSeconds = 0
    var timerEnd = false

    /**
     * A main-looper handler, so ticks run on the same thread as the MAIN-mode subscribers and
     * never overlap with them.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val notificationManager
        get() = QUANQIUAP.instance.getSystemService(NotificationManager::class.java)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: QUANQIUST.Start) {
        // Dropping every pending tick first keeps a second Start from running two countdowns side
        // by side.
        handler.removeCallbacksAndMessages(null)
        count(event, event.seconds)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: QUANQIUST.Pause) {
        handler.removeCallbacksAndMessages(null)
        // Keeps only the remaining tick from the event; the call details it also carries are not
        // stored.
        timerState = QUANQIUST.Paused(event.tick)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: QUANQIUST.Idle) {
        handler.removeCallbacksAndMessages(null)
        timerState = QUANQIUST.Idle
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: QUANQIUST.Finished) {
        timerState = QUANQIUST.Finished
    }

    private fun count(call: QUANQIUST.Start, tick: Int) {
        if (tick <= 0) {
            ring(call)
            return
        }
        val running = QUANQIUST.Running(tick)
        timerState = running
        EventBus.getDefault().post(running)
        showNotification(tick)
        // Example: seconds 3 posts Running 3 now, then 2 and 1 a second apart, and rings a second
        // after that. Seconds 0 or less rings at once with no Running posted.
        handler.postDelayed({ count(call, tick - 1) }, 1000)
    }

    private fun ring(call: QUANQIUST.Start) {
        timerEnd = true
        hideNotification(NOTIFICATION_ID)
        // Started from the application context, which needs FLAG_ACTIVITY_NEW_TASK.
        QUANQIUAP.instance.startActivity(
            Intent(QUANQIUAP.instance, QUANQIUSX::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("name", call.name)
                .putExtra("number", call.number)
                .putExtra("vibrate", call.vibrate)
                .putExtra("ring", call.ring)
                .putExtra("style", call.style)
        )
        EventBus.getDefault().post(QUANQIUST.Finish)
    }

    private fun showNotification(tick: Int) {
        val context: Context = QUANQIUAP.instance
        notificationManager.createNotificationChannel(
            NotificationChannel(CHANNEL, "模拟来电", NotificationManager.IMPORTANCE_LOW)
        )
        val notification = Notification.Builder(context, CHANNEL)
            .setSmallIcon(android.R.drawable.sym_call_incoming)
            .setContentTitle("模拟来电")
            .setContentText("${tick}秒后来电")
            .setOngoing(true)
            .build()
        // Reusing one id replaces the previous tick's notification instead of adding another.
        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    fun hideNotification(id: Int) = notificationManager.cancel(id)
}
