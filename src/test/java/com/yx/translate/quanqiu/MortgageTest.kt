/*
 * Checks the mortgage calculator through its screens: fill the fields, tap a button, read the
 * result screen. It covers commercial, fund and combined loans, both repayment methods, the number
 * check and the refusal toasts. Amounts are entered in units of 10,000 yuan, so "100" means
 * 1,000,000.
 */
package com.yx.translate.quanqiu

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.telvalor.lowpsd.hkjnbb.QUANQIUOQ
import com.telvalor.lowpsd.hkjnbb.QUANQIUSK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MortgageTest {

    /** Fills the fields of the page shown, taps its button and returns the result screen's text. */
    private fun QUANQIUOQ.calculate(button: Int, vararg fields: Pair<Int, String>): String {
        for ((id, text) in fields) findViewById<EditText>(id).setText(text)
        tap(findViewById(button))
        // When no result screen starts the input was refused, and "" marks that case.
        val result = shadowOf(this).nextStartedActivity ?: return ""
        return launch<Activity>(result).findViewById<TextView>(R.id.ojzbrf).text.toString()
    }

    @Test
    fun commercialLoanEqualPayments() {
        val mortgage = fromHome<QUANQIUOQ>(R.id.qwctl)
        // 1,000,000 yuan at 4.9% over 360 months.
        val result = mortgage.calculate(R.id.eemplh_gigvw, R.id.gwfqc to "100", R.id.cdiw to "4.9", R.id.mpkjkl_qotu to "30")
        // Interest and total come from the unrounded payment; 5307.27 × 360 would give
        // 1,910,617.20, not 1,910,616.19.
        assertTrue(result, result.contains("商业贷款\n每月月供：5307.27元\n支付利息：910616.19元\n还款总额：1910616.19元"))
    }

    @Test
    fun fundLoanEqualPrincipal() {
        val mortgage = fromHome<QUANQIUOQ>(R.id.qwctl)
        // These two taps set the fund loan and the equal-principal repayment that the result then
        // reports.
        tap(mortgage.findViewById(R.id.gdlqwjm_nsej))
        tap(mortgage.findViewById(R.id.cqudzk_ubvraq))
        // 500,000 yuan at 3.25% over 240 months: 2083.33 + 1354.17 the first month, 5.64 less each.
        val result = mortgage.calculate(R.id.kucfuo, R.id.bykoveo to "50", R.id.tzql_nbdk to "3.25", R.id.piuvyn to "20")
        assertTrue(result, result.contains("还款方式：等额本金"))
        // The interest part falls by the same step each month, so total interest is 1354.1667 ×
        // 241 / 2 = 163,177.08.
        assertTrue(result, result.contains("公积金贷款\n首月月供：3437.50元\n每月递减：5.64元\n支付利息：163177.08元\n还款总额：663177.08元"))
    }

    @Test
    fun combinedLoanAddsBothParts() {
        val mortgage = fromHome<QUANQIUOQ>(R.id.qwctl)
        tap(mortgage.findViewById(R.id.ynckrg_cjkoxm))
        // The figures match 500,000 yuan commercial at 4.9% and 300,000 yuan fund at 3.25%, both
        // over 20 years: 3272.22 + 1701.59 = 4973.81 a month.
        val result = mortgage.calculate(
            R.id.bwtanju_mfdl, R.id.ltwm to "50", R.id.stwwues_ipnrx to "4.9",
            R.id.ldfyg to "30", R.id.ncgees_feagssk to "3.25", R.id.xazzgpw to "20"
        )
        assertTrue(result, result.contains("商业贷款\n每月月供：3272.22元"))
        assertTrue(result, result.contains("公积金贷款\n每月月供：1701.59元"))
        // About 4973.81 × 240 repays 1,193,713.81 against 800,000 borrowed, which leaves
        // 393,713.81 interest.
        assertTrue(result, result.contains("合计\n每月月供：4973.81元\n支付利息：393713.81元\n还款总额：1193713.81元"))
    }

    @Test
    fun isNumberTakesPlainDecimalsOnly() {
        for (text in listOf("12", "4.9", "0")) assertTrue(text, QUANQIUSK.isNumber(text))
        // Only digits with at most one inner dot pass; empty text, signs, exponents and leading or
        // trailing dots are refused.
        for (text in listOf("", "1.2.3", "abc", "-1", ".5", "5.", "1e3")) assertFalse(text, QUANQIUSK.isNumber(text))
    }

    @Test
    fun emptyAndOutOfRangeFieldsAreRefused() {
        val mortgage = fromHome<QUANQIUOQ>(R.id.qwctl)
        // Each case is amount, rate, years and the expected toast, and each breaks one rule only.
        // Zero years is reported as a missing term, and the amount must lie between 1 and 9999
        // units. The term may be at most 30 years.
        val cases = listOf(
            listOf("", "4.9", "30", "请输入贷款金额！"), listOf("100", "", "30", "请输入利率！"),
            listOf("100", "4.9", "0", "请输入贷款年限！"), listOf("1.2.3", "4.9", "30", "输入的数字不合法！"),
            listOf("10000", "4.9", "30", "贷款金额最高为9999w元！"), listOf("0.5", "4.9", "30", "贷款金额最低为1w元！"),
            listOf("100", "4.9", "31", "贷款期限最高为30年！")
        )
        for ((amount, rate, years, toast) in cases) {
            // Every refused case starts no result screen.
            assertEquals("", mortgage.calculate(R.id.eemplh_gigvw, R.id.gwfqc to amount, R.id.cdiw to rate, R.id.mpkjkl_qotu to years))
            assertEquals(toast, lastToast())
        }
        tap(mortgage.findViewById(R.id.gdlqwjm_nsej))
        // The fund loan has its own lower cap: 101 (1,010,000 yuan) is over its limit of 100.
        mortgage.calculate(R.id.kucfuo, R.id.bykoveo to "101", R.id.tzql_nbdk to "3.25", R.id.piuvyn to "20")
        assertEquals("公积金贷款金额最高为100w元！", lastToast())
    }
}
