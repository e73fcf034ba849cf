/*
 * Checks the tax calculator: salary tax with a city's contribution rates and picked deductions,
 * and year-end bonus tax. It also checks the monthly band table and the toasts for missing or zero
 * amounts. Each calculation starts a result screen whose text is read back.
 */
package com.yx.translate.quanqiu

import android.app.Activity
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.telvalor.lowpsd.cbvgfc.QUANQIUOS
import com.telvalor.lowpsd.cbvgfc.QUANQIUOX
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaxTest {

    private fun QUANQIUOS.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun QUANQIUOS.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Launches the result screen the page started and returns its text.
     */
    private fun QUANQIUOS.result(): String = launch<Activity>(shadowOf(this).nextStartedActivity)
        .findViewById<TextView>(R.id.ojzbrf).text.toString()

    @Test
    fun salaryTaxWithCityAndDeductions() {
        val tax = fromHome<QUANQIUOS>(R.id.kfswr_bgworqf)
        tap(tax.findViewById(R.id.lsxdvle))
        // Picking item 0 names the city and fills the three rate fields checked below.
        pick(tax) { it.findViewById<ListView>(R.id.lwpejx).performItemClick(null, 0, 0) }
        assertEquals("北京", tax.text(R.id.lsxdvle))
        assertEquals("8", tax.text(R.id.yvsp_pqqy))
        assertEquals("9.8", tax.text(R.id.qfgt))
        assertEquals("12", tax.text(R.id.wxwciww_pcsotha))

        tap(tax.findViewById(R.id.ugblq))
        pick(tax) {
            val list = it.findViewById<ListView>(R.id.lwpejx)
            // Items 0 and 2 are ticked, then the confirm button is tapped; the label sums them as
            // 2 items worth 3000 yuan.
            list.performItemClick(null, 0, 0)
            list.performItemClick(null, 2, 0)
            it.findViewById<TextView>(R.id.tcqmvz).performClick()
        }
        assertEquals("2项(3000元)", tax.text(R.id.ugblq))

        // 20000 less personal 22.5% (4500), 5000 and 3000 leaves 7500: 10% less 210 is 540.
        tax.type(R.id.dkoue_uoyf, "20000")
        tap(tax.findViewById(R.id.eemplh_gigvw))
        val result = tax.result()
        assertTrue(result, result.contains("个人缴纳五险一金：4500.00元"))
        // The employer part is 39.5% of the 20000 salary.
        assertTrue(result, result.contains("单位缴纳五险一金：7900.00元"))
        assertTrue(result, result.contains("应纳税所得额：7500.00元"))
        assertTrue(result, result.contains("个人所得税：540.00元"))
        // After-tax pay is 20000 − 4500 − 540 = 14960.
        assertTrue(result, result.contains("税后工资：14960.00元"))
    }

    @Test
    fun bonusTaxTakesTheMonthShortfallFirst() {
        val tax = fromHome<QUANQIUOS>(R.id.kfswr_bgworqf)
        // Switches to the year-end bonus form.
        tap(tax.findViewById(R.id.rqth_wiymc))
        // 60000 less the 1000 that a 4000 salary falls short: 59000 / 12 is in the 10% band.
        tax.type(R.id.ltykmej, "60000")
        tax.type(R.id.miyg_mdfxlxl, "4000")
        tap(tax.findViewById(R.id.kucfuo))
        val result = tax.result()
        assertTrue(result, result.contains("计税金额：59000.00元"))
        // The whole 59000 is taxed at the band's 10% less a single 210: 5900 − 210 = 5690, leaving
        // 60000 − 5690 = 54310.
        assertTrue(result, result.contains("应缴个税：5690.00元"))
        assertTrue(result, result.contains("税后年终奖：54310.00元"))
    }

    @Test
    fun monthlyTableBoundaries() {
        // Each entry maps income to rate and quick deduction; band tops are inclusive, so 3000.0
        // stays at 3% and 3000.01 moves to 10%.
        val bands = listOf(
            3000.0 to (0.03 to 0.0), 3000.01 to (0.10 to 210.0), 12000.0 to (0.10 to 210.0),
            12000.01 to (0.20 to 1410.0), 25000.01 to (0.25 to 2660.0), 35000.01 to (0.30 to 4410.0),
            55000.01 to (0.35 to 7160.0), 80000.0 to (0.35 to 7160.0), 80000.01 to (0.45 to 15160.0)
        )
        // taxRate returns the rate-and-deduction pair, compared whole.
        for ((income, band) in bands) assertEquals("$income", band, QUANQIUOX.taxRate(income))
    }

    @Test
    fun emptyAndZeroAmountsAreRefused() {
        val tax = fromHome<QUANQIUOS>(R.id.kfswr_bgworqf)
        // A lone "." counts as zero, not as missing.
        val cases = listOf(
            Triple(R.id.dkoue_uoyf, "", "请输入税前工资！"), Triple(R.id.dkoue_uoyf, "0", "税前工资不能为0！"),
            Triple(R.id.dkoue_uoyf, ".", "税前工资不能为0！")
        )
        for ((field, text, toast) in cases) {
            tax.type(field, text)
            tap(tax.findViewById(R.id.eemplh_gigvw))
            assertEquals(toast, lastToast())
        }
        tap(tax.findViewById(R.id.rqth_wiymc))
        // The bonus is checked before the month's salary, and each is checked for missing before
        // zero.
        val bonusCases = listOf(
            Triple("", "", "请输入年终奖！"), Triple("0", "", "年终奖不能为0！"),
            Triple("1000", "", "请输入当月工资！"), Triple("1000", "0", "当月工资不能为0！"),
            Triple(".", "", "年终奖不能为0！"), Triple("1000", ".", "当月工资不能为0！")
        )
        for ((bonus, month, toast) in bonusCases) {
            tax.type(R.id.ltykmej, bonus)
            tax.type(R.id.miyg_mdfxlxl, month)
            tap(tax.findViewById(R.id.kucfuo))
            assertEquals(toast, lastToast())
        }
        // None of the refused cases started a result screen.
        assertEquals(null, shadowOf(tax).nextStartedActivity)
    }
}
