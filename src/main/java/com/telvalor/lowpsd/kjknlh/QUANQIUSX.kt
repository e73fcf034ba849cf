/*
 * Shows the simulated incoming call: the chosen style's background and the caller's name and
 * number. Vibration and ringing, if asked for, start in initData; the hang-up view cancels both
 * and closes the screen.
 */
package com.telvalor.lowpsd.kjknlh

import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.widget.TextView
import com.telvalor.lowpsd.lasxcd.QUANQIURC
import com.yx.translate.quanqiu.R

/**
 * The incoming call: the caller in the chosen style, vibrating and ringing as asked, until hung up.
 */
class QUANQIUSX : QUANQIURC() {
    private var vibrator: Vibrator? = null
    private var ringtone: Ringtone? = null

    override fun setLayoutId() = R.layout.jgoxd_ucnsv

    override fun initView(savedInstanceState: Bundle?) {
        // The style extra is 1-based and defaults to 1, the first image; a value outside 1 to 3
        // throws.
        findViewById<View>(R.id.bprwqe).setBackgroundResource(STYLES[intent.getIntExtra("style", 1) - 1])
        findViewById<TextView>(R.id.xtlaf).text = intent.getStringExtra("name")
        findViewById<TextView>(R.id.gmzuc_oeir).text = intent.getStringExtra("number")
        findViewById<View>(R.id.yudnqkw).setOnClickListener {
            vibrator?.cancel()
            ringtone?.stop()
            finish()
        }
    }

    override fun initData() {
        if (intent.getBooleanExtra("vibrate", false)) {
            vibrator = getSystemService(Vibrator::class.java)
            // Waveform timings alternate off and on, so this is 1 second on and 1 second off,
            // repeating from index 0 until cancelled.
            vibrator?.vibrate(VibrationEffect.createWaveform(longArrayOf(0, 1000, 1000), 0))
        }
        if (intent.getBooleanExtra("ring", false)) {
            ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
            ringtone?.play()
        }
    }

    companion object {
        /** The look of call styles 1 to 3. */
        val STYLES = intArrayOf(R.mipmap.pzhyd_kjqa, R.mipmap.xmrle_vgad, R.mipmap.cfwou_nyzp)
    }
}
