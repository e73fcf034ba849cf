/*
 * Robolectric tests that open the translation screen from each home shortcut and expect the app to
 * query the local TranslateServer. Before each test, the server's URL, appid and key are set as
 * system properties. The translate helper types text, taps the button and polls until the result
 * view fills. The expected strings follow from the server echoing each line after its target code
 * in brackets.
 */
package com.yx.translate.quanqiu

import android.widget.EditText
import android.widget.TextView
import com.telvalor.lowpsd.wuusds.QUANQIUPF
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.TranslateServer

@RunWith(RobolectricTestRunner::class)
class TranslateTest {
    /**
     * Port 0 lets the system choose a free port, which is read back through server.port.
     */
    private val server = TranslateServer(0, "20250101", "secret")

    @Before
    fun pointAtStandIn() {
        server.start()
        System.setProperty("translate.url", "http://127.0.0.1:${server.port}/api/trans/vip/translate")
        System.setProperty("translate.appid", "20250101")
        System.setProperty("translate.key", "secret")
    }

    @After
    fun stop() = server.stop()

    /** Types text, taps translate and waits for the answer to be shown. */
    private fun QUANQIUPF.translate(text: String): String {
        findViewById<EditText>(R.id.svqlnj).setText(text)
        val result = findViewById<TextView>(R.id.bylzua)
        // Cleared first so that the wait sees only this call's answer.
        result.text = ""
        tap(findViewById(R.id.fxqoc_ktmz))
        val deadline = System.currentTimeMillis() + 10_000
        // The server answers on its own thread, so the loop sleeps and runs due main-looper tasks
        // until the text appears or ten seconds pass.
        while (result.text.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle(0)
        }
        return result.text.toString()
    }

    @Test
    fun eachShortcutTranslatesThroughTheService() {
        val shortcuts = listOf(
            Triple(R.id.fguht_hpetk, "韩语", "kor"), Triple(R.id.tvliamu_oujerz, "日语", "jp"),
            Triple(R.id.uifkvz_okbe, "英语", "en"), Triple(R.id.keaee, "英语", "en")
        )
        for ((shortcut, label, code) in shortcuts) {
            val screen = fromHome<QUANQIUPF>(shortcut)
            assertEquals(label, screen.findViewById<TextView>(R.id.iaxgwe).text)
            assertEquals("[$code] 你好 & 再见", screen.translate("你好 & 再见"))
        }
    }

    @Test
    fun serviceErrorIsShown() {
        System.setProperty("translate.key", "wrong")
        // With this key the sign the server expects differs, so it returns 54001 Invalid Sign.
        assertEquals("翻译失败：Invalid Sign", fromHome<QUANQIUPF>(R.id.uifkvz_okbe).translate("你好"))
    }

    @Test
    fun emptyTextIsRefused() {
        val screen = fromHome<QUANQIUPF>(R.id.uifkvz_okbe)
        tap(screen.findViewById(R.id.fxqoc_ktmz))
        assertEquals("请输入要翻译的文字", lastToast())
    }
}
