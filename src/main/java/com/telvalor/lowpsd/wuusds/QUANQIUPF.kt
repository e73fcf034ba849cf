/*
 * Sends the typed text to an HTTP translation service and shows the reply. The repeat-guarded
 * button calls translate, which rejects blank input, reads the language codes from the Intent and
 * runs request on a fresh thread. request signs and sends a GET query and joins the translated
 * lines. The answer, or the error text, is then written to the result view back on the UI thread.
 */
package com.telvalor.lowpsd.wuusds

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.telvalor.lowpsd.lasxcd.QUANQIURC
import com.wuejdj.paskdx.QUANQIUVD
import com.yx.translate.quanqiu.R
import org.json.JSONObject
import java.net.URL
import java.net.URLEncoder
import java.security.MessageDigest

/**
 * Translates text from "mFrom" to "mTo" through the general translation API. Its address, appid
 * and key are the system properties translate.url, translate.appid and translate.key.
 */
class QUANQIUPF : QUANQIURC() {

    override fun setLayoutId() = R.layout.kuwfa_ngtbl

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.kxysaaz_juhoqly).text = "翻译"
        findViewById<View>(R.id.ugfabgh_uhsoujt).setOnClickListener { finish() }
        findViewById<TextView>(R.id.ohrmp).text = intent.getStringExtra("mFromTxt")
        findViewById<TextView>(R.id.iaxgwe).text = intent.getStringExtra("mToTxt")
        // doubleClick drops taps that come within a second of the last accepted one, so quick
        // repeats don't send duplicate requests.
        QUANQIUVD.doubleClick(findViewById(R.id.fxqoc_ktmz), object : QUANQIUVD.OnEvent {
            override fun onEventClick() = translate()
        })
    }

    override fun initData() {
    }

    private fun translate() {
        val text = findViewById<EditText>(R.id.svqlnj).text.toString()
        // Blank covers both empty and whitespace-only input; a toast asks for text and nothing is
        // sent.
        if (text.isBlank()) {
            Toast.makeText(this, "请输入要翻译的文字", Toast.LENGTH_SHORT).show()
            return
        }
        val from = intent.getStringExtra("mFrom")!!
        val to = intent.getStringExtra("mTo")!!
        // Network I/O runs off the main thread, where Android would throw
        // NetworkOnMainThreadException; any exception, including a failed JSON parse, becomes the
        // displayed message.
        Thread {
            val answer = try {
                request(text, from, to)
            } catch (e: Exception) {
                "翻译失败：$e"
            }
            runOnUiThread { findViewById<TextView>(R.id.bylzua).text = answer }
        }.start()
    }

    private fun request(text: String, from: String, to: String): String {
        val appid = System.getProperty("translate.appid", "")
        // The current time in milliseconds serves as the salt, so each request gets a new
        // signature.
        val salt = System.currentTimeMillis().toString()
        // The signature is the MD5 of appid, text, salt and key joined in that order; the key
        // itself never goes into the query.
        val sign = md5(appid + text + salt + System.getProperty("translate.key", ""))
        // Only the text and appid are URL-encoded; the language codes are sent as given, and salt
        // and sign are plain digits and hex.
        val query = "q=${URLEncoder.encode(text, "UTF-8")}&from=$from&to=$to&appid=${URLEncoder.encode(appid, "UTF-8")}&salt=$salt&sign=$sign"
        val json = JSONObject(URL(System.getProperty("translate.url", SERVICE) + "?" + query).readText())
        // A reply carrying error_code returns its message as the answer instead of throwing.
        if (json.has("error_code")) return "翻译失败：" + json.optString("error_msg")
        val results = json.getJSONArray("trans_result")
        // Each result's dst becomes one line, so results "a" and "b" show as two lines, "a" then
        // "b".
        return (0 until results.length()).joinToString("\n") { results.getJSONObject(it).getString("dst") }
    }

    /**
     * Each digest byte becomes two lowercase hex digits, giving 32 characters; a negative byte
     * formats as its unsigned value, so -1 gives "ff".
     */
    private fun md5(text: String) =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    companion object {
        const val SERVICE = "https://fanyi-api.baidu.com/api/trans/vip/translate"
    }
}
