/*
 * Lets the user pick a city from a raw text resource and hands it back to the caller as a
 * Serializable QUANQIUTD. initData parses every line once and lists the titles. A tap returns the
 * parsed object at the same position, so the shown titles and the parsed cities must stay in one
 * order.
 */
package com.telvalor.lowpsd.cbvgfc

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import com.telvalor.lowpsd.lasxcd.QUANQIURC
import com.yx.translate.quanqiu.R

/**
 * The city picker: a tap returns the city under "QUANQIUTD".
 */
class QUANQIUOU : QUANQIURC() {

    override fun setLayoutId() = R.layout.nksfw_aheyd

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.kxysaaz_juhoqly).text = "选择城市"
        findViewById<View>(R.id.ugfabgh_uhsoujt).setOnClickListener { finish() }
    }

    override fun initData() {
        // One city a line: id, title, then the twelve rates in QUANQIUTD's order.
        val cities = resources.openRawResource(R.raw.jvcxu_oadlr).bufferedReader().readLines()
            .filter { it.isNotBlank() }
            .map { line ->
                val f = line.trim().split(Regex("\\s+"))
                // Fields split on runs of whitespace, so a title cannot hold a space. A line with
                // fewer than 14 fields, or a first field that is not an integer, throws here;
                // fields past the fourteenth are ignored.
                QUANQIUTD(f[0].toInt(), f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9], f[10], f[11], f[12], f[13])
            }
        val list = findViewById<ListView>(R.id.lwpejx)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, cities.map { it.title })
        list.setOnItemClickListener { _, _, position, _ ->
            setResult(RESULT_OK, Intent().putExtra("QUANQIUTD", cities[position]))
            finish()
        }
    }
}
