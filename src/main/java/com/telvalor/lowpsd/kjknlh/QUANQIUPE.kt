/*
 * Lets the user pick how many seconds pass before the simulated call, from the fixed TIMES list,
 * and sends back the value itself, not its row.
 */
package com.telvalor.lowpsd.kjknlh

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import com.telvalor.lowpsd.lasxcd.QUANQIURC
import com.yx.translate.quanqiu.R

/**
 * The delay picker: opens on the "time" it is given and returns 102 with "selectTime".
 */
class QUANQIUPE : QUANQIURC() {

    override fun setLayoutId() = R.layout.nksfw_aheyd

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.kxysaaz_juhoqly).text = "来电时间"
        findViewById<View>(R.id.ugfabgh_uhsoujt).setOnClickListener { finish() }
    }

    override fun initData() {
        val list = findViewById<ListView>(R.id.lwpejx)
        list.choiceMode = ListView.CHOICE_MODE_SINGLE
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_single_choice, TIMES.map { "${it}s后" })
        // Without a "time" extra, the first entry (5 seconds) is checked. Rows follow TIMES order,
        // so 30 checks row 2.
        list.setItemChecked(TIMES.indexOf(intent.getIntExtra("time", TIMES[0])), true)
        list.setOnItemClickListener { _, _, position, _ ->
            setResult(102, Intent().putExtra("selectTime", TIMES[position]))
            finish()
        }
    }

    companion object {
        /**
         * Seconds, shown as labels such as "10s后".
         */
        private val TIMES = intArrayOf(5, 10, 30, 60)
    }
}
