/*
 * Personal and unit contributions are the salary times the sum of their percent rates. The taxable
 * amount is the salary less personal contributions, the threshold and the special deductions. The
 * companion holds the threshold and rate table that QUANQIUOW also uses; actionStart passes the
 * parameters as a Serializable extra.
 */
package com.telvalor.lowpsd.cbvgfc

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.telvalor.lowpsd.lasxcd.QUANQIURC
import com.yx.translate.quanqiu.R

/**
 * The salary tax result: contributions, taxable income, the tax and the take-home pay.
 */
class QUANQIUOX : QUANQIURC() {

    override fun setLayoutId() = R.layout.qxvend_lurpk

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.kxysaaz_juhoqly).text = "个税计算结果"
        findViewById<View>(R.id.ugfabgh_uhsoujt).setOnClickListener { finish() }
    }

    override fun initData() {
        val param = intent.getSerializableExtra("param") as QUANQIUTI
        val salary = param.salary.toDouble()
        // A rate left empty counts as 0.
        val personal = salary / 100 * listOf(
            param.personalPension, param.personalTreatment, param.personalUnemployment,
            param.personalInjury, param.personalFertility, param.personalProvidentFund
        ).sumOf { it.toDoubleOrNull() ?: 0.0 }
        val unit = salary / 100 * listOf(
            param.unitPension, param.unitTreatment, param.unitUnemployment,
            param.unitInjury, param.unitFertility, param.unitProvidentFund
        ).sumOf { it.toDoubleOrNull() ?: 0.0 }
        // Clamped at zero, so a salary below the threshold plus deductions gives zero taxable
        // income and, through the 3% row with no quick deduction, zero tax.
        val taxable = maxOf(0.0, salary - personal - THRESHOLD - param.deduction)
        val (rate, quickDeduction) = taxRate(taxable)
        // Example: 10000 with personal rates summing to 22.5% and no deductions gives 2250 in
        // contributions, 2750 taxable and 82.5 tax.
        val tax = taxable * rate - quickDeduction
        findViewById<TextView>(R.id.ojzbrf).text = "缴税地：${param.city}\n" +
                "税前工资：%.2f元\n个人缴纳五险一金：%.2f元\n单位缴纳五险一金：%.2f元\n".format(salary, personal, unit) +
                "专项附加扣除：${param.deduction}元\n" +
                "应纳税所得额：%.2f元\n个人所得税：%.2f元\n税后工资：%.2f元".format(taxable, tax, salary - personal - tax)
    }

    companion object {
        /** The monthly amount that is free of tax. */
        const val THRESHOLD = 5000

        fun actionStart(activity: Activity, param: QUANQIUTI) {
            activity.startActivity(Intent(activity, QUANQIUOX::class.java).putExtra("param", param))
        }

        /**
         * The rate and quick deduction of China's monthly individual income tax table.
         */
        fun taxRate(income: Double): Pair<Double, Double> = when {
            // Bounds are inclusive and checked from the lowest. The quick deduction makes one
            // multiplication equal the bracket-by-bracket sum: 20000 gives 0.20 × 20000 − 1410 =
            // 2590, the same as 3% of 3000 plus 10% of 9000 plus 20% of 8000.
            income <= 3000 -> 0.03 to 0.0
            income <= 12000 -> 0.10 to 210.0
            income <= 25000 -> 0.20 to 1410.0
            income <= 35000 -> 0.25 to 2660.0
            income <= 55000 -> 0.30 to 4410.0
            income <= 80000 -> 0.35 to 7160.0
            else -> 0.45 to 15160.0
        }
    }
}
