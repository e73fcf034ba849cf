/*
 * Works out repayments for a business loan, a housing fund loan or both from a QUANQIUSN. Each
 * given loan goes through repay to a four-value array. With two loans, a third entry adds the
 * arrays element by element. Equal payment shows the fixed monthly sum; the other method shows the
 * first month and its monthly fall.
 */
package com.telvalor.lowpsd.hkjnbb

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.telvalor.lowpsd.lasxcd.QUANQIURC
import com.yx.translate.quanqiu.R
import kotlin.math.pow

/**
 * The mortgage result: each loan given, and their sum where both are.
 */
class QUANQIUOR : QUANQIURC() {

    override fun setLayoutId() = R.layout.qxvend_lurpk

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.kxysaaz_juhoqly).text = "房贷计算结果"
        findViewById<View>(R.id.ugfabgh_uhsoujt).setOnClickListener { finish() }
    }

    override fun initData() {
        val param = intent.getSerializableExtra("param") as QUANQIUSN
        val equalPayment = param.way == "等额本息"
        val months = param.year.toInt() * 12
        // A rate is forced non-null whenever its amount is present.
        val parts = listOfNotNull(
            param.businessMoney?.let { "商业贷款" to repay(it, param.businessRate!!, months, equalPayment) },
            param.fundMoney?.let { "公积金贷款" to repay(it, param.fundRate!!, months, equalPayment) }
        )
        val shown = if (parts.size > 1) {
            parts + ("合计" to parts[0].second.zip(parts[1].second) { a, b -> a + b }.toDoubleArray())
        } else parts
        findViewById<TextView>(R.id.ojzbrf).text = "还款方式：${param.way}，期限：${months}个月\n\n" + shown.joinToString("\n\n") { (name, f) ->
            if (equalPayment) "$name\n每月月供：%.2f元\n支付利息：%.2f元\n还款总额：%.2f元".format(f[0], f[2], f[3])
            else "$name\n首月月供：%.2f元\n每月递减：%.2f元\n支付利息：%.2f元\n还款总额：%.2f元".format(f[0], f[1], f[2], f[3])
        }
    }

    /**
     * The first month's payment, the amount it falls each month, the total interest and the total
     * repaid, for an amount in 10,000 yuan at a yearly rate in percent.
     */
    private fun repay(money: String, rate: String, months: Int, equalPayment: Boolean): DoubleArray {
        val principal = money.toDouble() * 10000
        val monthRate = rate.toDouble() / 1200
        return if (equalPayment) {
            // Example: 12 (120,000 yuan) at 6% for 1 year gives a month rate of 0.005, growth of
            // about 1.0617, a payment of about 10327.96 and about 3935.5 in interest.
            val growth = (1 + monthRate).pow(months)
            val monthly = principal * monthRate * growth / (growth - 1)
            doubleArrayOf(monthly, 0.0, monthly * months - principal, monthly * months)
        } else {
            // Equal principal: each month repays principal / months plus interest on what is left,
            // so the interest sums to principal × rate × (months + 1) / 2. The same loan gives
            // 10600 the first month, 50 less each month and 3900 in interest.
            val interest = principal * monthRate * (months + 1) / 2
            doubleArrayOf(principal / months + principal * monthRate, principal / months * monthRate, interest, principal + interest)
        }
    }

    companion object {
        fun actionStart(activity: Activity, param: QUANQIUSN?) {
            activity.startActivity(Intent(activity, QUANQIUOR::class.java).putExtra("param", param))
        }
    }
}
