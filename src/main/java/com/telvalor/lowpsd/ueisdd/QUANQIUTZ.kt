/*
 * Shows a web page inside the app beneath a title bar. showWeb1 starts the activity with "url" and
 * "title" extras. initView puts the title into the bar and lets the back view finish the activity.
 * initData loads the url into the WebView with JavaScript on, so the activity needs a "url" extra
 * when it starts.
 */
package com.telvalor.lowpsd.ueisdd

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.telvalor.lowpsd.lasxcd.QUANQIURC
import com.yx.translate.quanqiu.R

/**
 * An in-app web page with its title.
 */
class QUANQIUTZ : QUANQIURC() {

    override fun setLayoutId() = R.layout.dfmbz_ryqeq

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.kxysaaz_juhoqly).text = intent.getStringExtra("title")
        findViewById<View>(R.id.ugfabgh_uhsoujt).setOnClickListener { finish() }
    }

    override fun initData() {
        val webView = findViewById<WebView>(R.id.vqsnxr)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient makes links followed in the page load in this WebView rather than
        // being handed to a browser app.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(intent.getStringExtra("url")!!)
    }

    companion object {
        /**
         * Builds the Intent with the two extras that initView and initData read back.
         */
        fun showWeb1(activity: Activity, url: String, title: String) {
            activity.startActivity(Intent(activity, QUANQIUTZ::class.java).putExtra("url", url).putExtra("title", title))
        }
    }
}
