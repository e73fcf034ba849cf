/*
 * Shows a multi-choice list of monthly deduction items. On confirm it returns the chosen count,
 * their summed amount and the whole list with its flags, so reopening with that list restores the
 * picks. Each item's isChoose follows its row's check as it is tapped, and confirm reads only
 * those flags.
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
 * The deduction item picker: opens on the "itemList" it is given, or on every item, and returns
 * "count", "sum" (yuan a month) and "itemList" on confirm.
 */
class QUANQIUOV : QUANQIURC() {

    override fun setLayoutId() = R.layout.nksfw_aheyd

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.kxysaaz_juhoqly).text = "专项附加扣除"
        findViewById<View>(R.id.ugfabgh_uhsoujt).setOnClickListener { finish() }
    }

    override fun initData() {
        val given = intent.getParcelableArrayListExtra<QUANQIUTE>("itemList")
        // An absent or empty list falls back to the six default items, all unchosen; a given list
        // is edited in place.
        val items = if (given.isNullOrEmpty()) arrayListOf(
            QUANQIUTE("子女教育", 2000, false),
            QUANQIUTE("继续教育", 400, false),
            QUANQIUTE("住房贷款利息", 1000, false),
            QUANQIUTE("住房租金", 1500, false),
            QUANQIUTE("赡养老人", 3000, false),
            QUANQIUTE("3岁以下婴幼儿照护", 2000, false)
        ) else given
        val list = findViewById<ListView>(R.id.lwpejx)
        list.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_multiple_choice, items.map { "${it.name}（${it.amount}元/月）" })
        // Rows and items share indexes, so each row's check is seeded from the item at the same
        // position.
        items.forEachIndexed { position, item -> list.setItemChecked(position, item.isChoose) }
        // In multiple choice mode the ListView has already toggled the row when this listener
        // runs, so isItemChecked gives the new state.
        list.setOnItemClickListener { _, _, position, _ -> items[position].isChoose = list.isItemChecked(position) }
        val confirm = findViewById<TextView>(R.id.tcqmvz)
        confirm.text = "确定"
        confirm.visibility = View.VISIBLE
        confirm.setOnClickListener {
            // Example: with 子女教育 (2000) and 住房租金 (1500) chosen, count is 2 and sum is 3500.
            val chosen = items.filter { it.isChoose }
            setResult(
                RESULT_OK, Intent().putExtra("count", chosen.size).putExtra("sum", chosen.sumOf { it.amount })
                    .putParcelableArrayListExtra("itemList", items)
            )
            finish()
        }
    }
}
