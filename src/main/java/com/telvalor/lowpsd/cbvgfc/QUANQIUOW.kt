/*
 * Reads the bonus and that month's salary from the intent as numeric strings; either one missing
 * or not a number throws. The bonus is reduced by any shortfall of the salary below
 * QUANQIUOX.THRESHOLD and priced with QUANQIUOX.taxRate, with the quick deduction taken once from
 * the whole taxed amount. The after-tax figure subtracts the tax from the full bonus.
 */
package com.telvalor.lowpsd.cbvgfc

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.telvalor.lowpsd.lasxcd.QUANQIURC
import com.yx.translate.quanqiu.R

/**
 * The year-end bonus result: the bonus taxed on its own, at the rate of the monthly table for a
 * twelfth of it.
 */
class QUANQIUOW : QUANQIURC() {

    override fun setLayoutId() = R.layout.qxvend_lurpk

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.kxysaaz_juhoqly).text = "年终奖计税结果"
        findViewById<View>(R.id.ugfabgh_uhsoujt).setOnClickListener { finish() }
    }

    override fun initData() {
        val bonus = intent.getStringExtra("preTaxIncome")!!.toDouble()
        val monthSalary = intent.getStringExtra("monthSalary")!!.toDouble()
        // A month's salary under the threshold leaves a shortfall that first comes off the bonus.
        val taxed = if (monthSalary < QUANQIUOX.THRESHOLD) maxOf(0.0, bonus - (QUANQIUOX.THRESHOLD - monthSalary)) else bonus
        // Example: a bonus of 36000 with a salary of 4000 taxes 35000. 35000 / 12 is about
        // 2916.67, within 3000, so 3% and 0 give a tax of 1050.
        val (rate, quickDeduction) = QUANQIUOX.taxRate(taxed / 12)
        val tax = taxed * rate - quickDeduction
        findViewById<TextView>(R.id.ojzbrf).text =
            "年终奖：%.2f元\n当月工资：%.2f元\n计税金额：%.2f元\n适用税率：%.0f%%\n速算扣除数：%.0f元\n应缴个税：%.2f元\n税后年终奖：%.2f元"
                .format(bonus, monthSalary, taxed, rate * 100, quickDeduction, tax, bonus - tax)
    }
}
