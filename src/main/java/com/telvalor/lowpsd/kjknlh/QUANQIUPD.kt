/*
 * Lets the user pick one call style. Each row is labelled with its 1-based number and shows the
 * style's image on its left. The incoming style is 1-based while rows are 0-based, so it is
 * shifted down on the way in and back up on the way out.
 */
package com.telvalor.lowpsd.kjknlh

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import com.telvalor.lowpsd.lasxcd.QUANQIURC
import com.yx.translate.quanqiu.R

/**
 * The call style picker: styles 1 to 3, each with its look; opens on the "style" it is given and
 * returns 103 with "selectStyle".
 */
class QUANQIUPD : QUANQIURC() {

    override fun setLayoutId() = R.layout.nksfw_aheyd

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.kxysaaz_juhoqly).text = "来电样式"
        findViewById<View>(R.id.ugfabgh_uhsoujt).setOnClickListener { finish() }
    }

    override fun initData() {
        val list = findViewById<ListView>(R.id.lwpejx)
        list.choiceMode = ListView.CHOICE_MODE_SINGLE
        val labels = QUANQIUSX.STYLES.indices.map { "来电样式${it + 1}" }
        list.adapter = object : ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, labels) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent) as TextView
                // getView reuses the stock single-choice row and only adds the drawable, so the
                // number of rows and their images come from QUANQIUSX.STYLES in index order.
                view.setCompoundDrawablesWithIntrinsicBounds(QUANQIUSX.STYLES[position], 0, 0, 0)
                return view
            }
        }
        list.setItemChecked(intent.getIntExtra("style", 1) - 1, true)
        list.setOnItemClickListener { _, _, position, _ ->
            setResult(103, Intent().putExtra("selectStyle", position + 1))
            finish()
        }
    }
}
