/*
 * The values sent over the EventBus and stored as the timer's state. Idle and Finished serve both
 * as events and as states, and Running and Paused carry the seconds left. Not sealed, so a when
 * over it needs an else branch.
 */
package com.telvalor.lowpsd.kjknlh

/**
 * The incoming-call timer's states (Idle, Running, Paused, Finished) and the events that drive it
 * (Start, Pause, Finish).
 */
abstract class QUANQIUST {
    object Idle : QUANQIUST()

    class Running(val tick: Int) : QUANQIUST()

    class Paused(val tick: Int) : QUANQIUST()

    object Finished : QUANQIUST()

    class Start(
        val seconds: Int,
        val name: String,
        val number: String,
        val vibrate: Boolean,
        val ring: Boolean,
        val style: Int
    ) : QUANQIUST()

    class Pause(
        val tick: Int,
        val name: String,
        val number: String,
        val vibrate: Boolean,
        val ring: Boolean,
        val style: Int
    ) : QUANQIUST()

    object Finish : QUANQIUST()
}
