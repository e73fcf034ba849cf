/*
 * Runs a mortgage calculator screen with three swipeable form pages: commercial loan,
 * provident-fund loan and a combined loan, as the pages' toast messages show. A three-button
 * RadioGroup and the ViewPager kgcrc stay in step. Checking a tab moves the pager, swiping the
 * pager checks the tab, and both routes end in an updateMortgageRadio* method that restyles the
 * tabs and fills the current page's native container. Each page's inner RadioGroup keeps that
 * page's repayment-method label in way1..way3. A page's calculate button checks its fields in a
 * fixed order, stopping at the first failure with a toast, then packs the raw strings into a
 * QUANQIUSN and hands the launch of QUANQIUOR to loadFull.
 */
package com.telvalor.lowpsd.hkjnbb

import android.os.Bundle
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.wlsodl.aldpwd.loadFull
import com.wlsodl.aldpwd.loadInter
import com.wlsodl.aldpwd.loadNative
import com.wuejdj.paskdx.QUANQIUUB
import com.wuejdj.paskdx.QUANQIUUU
import com.wuejdj.paskdx.QUANQIUVD
import com.telvalor.lowpsd.lasxcd.QUANQIURC
import com.yx.translate.quanqiu.R

import kotlinx.android.synthetic.main.eutoe_rgahrjx_iecoe.*

import org.jetbrains.anko.sdk27.coroutines.onCheckedChange

/**
 * Overrides the initView, initData and setLayoutId hooks of QUANQIURC; the order in which they are
 * called is set by that base class.
 */
class QUANQIUOQ : QUANQIURC() {
    /**
     * One drawable is shared by all three tab buttons, and the updaters move it so only the
     * selected button holds it.
     */
    private var drawable: Drawable? = null
    /**
     * Kept as a field only so the pager's adapter can be assigned; it is built once in initView.
     */
    private var mAdapter: PagerAdapter? = null
    /**
     * Assigned in initView before any listener, the adapter or toShowNative reads them.
     */
    private lateinit var tab01: View
    private lateinit var tab02: View
    private lateinit var tab03: View
    /**
     * The index in this list is the page index, so it must match the tab branches and the branches
     * of toShowNative.
     */
    private val mViews: MutableList<View> = ArrayList()
    /**
     * Per-page repayment-method labels, one per tab view. Each starts as 等额本息 and changes only
     * when that page's inner RadioGroup reports one of its two known buttons. The string is passed
     * unchanged into QUANQIUSN.
     */
    private var way1 = "等额本息"
    private var way2 = "等额本息"
    private var way3 = "等额本息"

    /**
     * The flag is written on every pause, so it is set whenever this screen leaves the foreground,
     * not only when it finishes.
     */
    override fun onPause() {
        super.onPause()
        QUANQIUUB.set("isFirst_main", true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        QUANQIUUB.set("isFirst1",true)
        val titleBar = findViewById<RelativeLayout>(R.id.mehaf)
        QUANQIUUU.setPaddingSmart(this, titleBar)
        QUANQIUUU.darkMode(this,true)

        kxysaaz_juhoqly.text="房贷计算"

        ugfabgh_uhsoujt.setOnClickListener {
            this.finish()
        }

        // setCompoundDrawables draws nothing for a drawable without bounds. The bounds are
        // therefore fixed to the drawable's minimum size here, before any updater attaches it.
        drawable = resources.getDrawable(R.drawable.rnpx_hnqc, null)
        drawable?.setBounds(0, 0, drawable!!.minimumWidth, drawable!!.minimumHeight)

        // checkedId maps tab buttons to pages 0, 1 and 2. Each tab change first calls loadInter
        // with an empty block, then moves the pager before restyling, because the updaters read
        // kgcrc.currentItem.
        zkaej_uuoah.onCheckedChange { group, checkedId ->
            this@QUANQIUOQ.loadInter {}
            when (checkedId) {
                R.id.qakkco -> {
                    kgcrc.currentItem = 0
                    updateMortgageRadioOne()
                }
                R.id.gdlqwjm_nsej -> {
                    kgcrc.currentItem = 1
                    updateMortgageRadioTwo()
                }
                R.id.ynckrg_cjkoxm -> {
                    kgcrc.currentItem = 2
                    updateMortgageRadioThree()
                }
            }
        }

        // The three page layouts are inflated once with no parent, so they exist before the
        // adapter asks for them.
        val mLi = LayoutInflater.from(this)
        tab01 = mLi.inflate(R.layout.gsmwh_fcgtgie, null)
        tab02 = mLi.inflate(R.layout.lmqzqe_asuccfl, null)
        tab03 = mLi.inflate(R.layout.bjjm_unrkpnt_hicnp, null)

        // All three pages reuse the same view IDs inside their own layouts, so every lookup is
        // scoped to its tab view rather than the activity.
        tab01.findViewById<RadioGroup>(R.id.zxpg_nbdiiab).setOnCheckedChangeListener { _, checkId ->
            loadInter {}
            when (checkId) {
                R.id.yyscxum_vrabzf -> way1 = "等额本息"
                R.id.cqudzk_ubvraq -> way1 = "等额本金"
            }
        }

        tab02.findViewById<RadioGroup>(R.id.zxpg_nbdiiab).setOnCheckedChangeListener { _, checkId ->
            loadInter {}
            when (checkId) {
                R.id.yyscxum_vrabzf -> way2 = "等额本息"
                R.id.cqudzk_ubvraq -> way2 = "等额本金"
            }
        }

        tab03.findViewById<RadioGroup>(R.id.zxpg_nbdiiab).setOnCheckedChangeListener { _, checkId ->
            loadInter {}
            when (checkId) {
                R.id.yyscxum_vrabzf -> way3 = "等额本息"
                R.id.cqudzk_ubvraq -> way3 = "等额本金"
            }
        }

        // Page one's calculate handler. Validation order matters because the numeric parses
        // further down rely on the earlier checks having passed.
        QUANQIUVD.doubleClick(tab01.findViewById(R.id.eemplh_gigvw), object : QUANQIUVD.OnEvent {
            override fun onEventClick() {
                if (tab01.findViewById<EditText>(R.id.gwfqc).text.toString().isEmpty()) {
                    Toast.makeText(this@QUANQIUOQ, "请输入贷款金额！", Toast.LENGTH_SHORT).show()
                    return
                }

                if (tab01.findViewById<EditText>(R.id.cdiw).text.toString().isEmpty()) {
                    Toast.makeText(this@QUANQIUOQ, "请输入利率！", Toast.LENGTH_SHORT).show()
                    return
                }

                // The year text is read once and reused. "0" is treated as missing, so it gets the
                // enter-years prompt rather than a range message.
                val yearStr = tab01.findViewById<EditText>(R.id.mpkjkl_qotu).text.toString()
                if (yearStr.isEmpty() || yearStr == "0") {
                    Toast.makeText(this@QUANQIUOQ, "请输入贷款年限！", Toast.LENGTH_SHORT).show()
                    return
                }

                if (!QUANQIUSK.isNumber(tab01.findViewById<EditText>(R.id.gwfqc).text.toString())
                    || !QUANQIUSK.isNumber(tab01.findViewById<EditText>(R.id.cdiw).text.toString())
                    || !QUANQIUSK.isNumber(tab01.findViewById<EditText>(R.id.mpkjkl_qotu).text.toString())) {
                    Toast.makeText(this@QUANQIUOQ, "输入的数字不合法！", Toast.LENGTH_SHORT).show()
                    return
                }

                // Per the toast text, amounts are entered in units of w元. Both bounds are
                // inclusive: 9999 and 1 pass, while 9999.5 and 0.5 are rejected.
                if (tab01.findViewById<EditText>(R.id.gwfqc).text.toString().toDouble() > 9999) {
                    Toast.makeText(this@QUANQIUOQ, "贷款金额最高为9999w元！", Toast.LENGTH_SHORT).show()
                    return
                }
                if (tab01.findViewById<EditText>(R.id.gwfqc).text.toString().toDouble() < 1) {
                    Toast.makeText(this@QUANQIUOQ, "贷款金额最低为1w元！", Toast.LENGTH_SHORT).show()
                    return
                }

                // 30 passes; 31 shows the cap message.
                if (yearStr.toInt() > 30) {
                    Toast.makeText(this@QUANQIUOQ, "贷款期限最高为30年！", Toast.LENGTH_SHORT).show()
                    return
                }

                // Argument order is method, commercial amount, commercial rate, fund amount, fund
                // rate, years, as the combined page shows. This page fills the first pair and
                // leaves the fund pair null.
                val param = QUANQIUSN(
                    way1, tab01.findViewById<EditText>(R.id.gwfqc).text.toString(),
                    tab01.findViewById<EditText>(R.id.cdiw).text.toString()
                    , null, null, yearStr
                )
                toActivityResult(param)
            }
        })

        // Page two uses the same check order as page one, but its amount cap is 100 instead of
        // 9999.
        QUANQIUVD.doubleClick(tab02.findViewById(R.id.kucfuo), object : QUANQIUVD.OnEvent {
            override fun onEventClick() {
                if (tab02.findViewById<EditText>(R.id.bykoveo).text.toString().isEmpty()) {
                    Toast.makeText(this@QUANQIUOQ, "请输入贷款金额！", Toast.LENGTH_SHORT).show()
                    return
                }

                if (tab02.findViewById<EditText>(R.id.tzql_nbdk).text.toString().isEmpty()) {
                    Toast.makeText(this@QUANQIUOQ, "请输入利率！", Toast.LENGTH_SHORT).show()
                    return
                }

                val yearStr2 = tab02.findViewById<EditText>(R.id.piuvyn).text.toString()

                if (yearStr2.isEmpty() || yearStr2 == "0") {
                    Toast.makeText(this@QUANQIUOQ, "请输入贷款年限！", Toast.LENGTH_SHORT).show()
                    return
                }
                if (!QUANQIUSK.isNumber(tab02.findViewById<EditText>(R.id.bykoveo).text.toString())
                    || !QUANQIUSK.isNumber(tab02.findViewById<EditText>(R.id.tzql_nbdk).text.toString())
                    || !QUANQIUSK.isNumber(tab02.findViewById<EditText>(R.id.piuvyn).text.toString())) {
                    Toast.makeText(this@QUANQIUOQ, "输入的数字不合法！", Toast.LENGTH_SHORT).show()
                    return
                }

                // Example: 100 passes, while 100.5 stops here with the provident-fund cap message.
                if (tab02.findViewById<EditText>(R.id.bykoveo).text.toString().toDouble() > 100) {
                    Toast.makeText(this@QUANQIUOQ, "公积金贷款金额最高为100w元！", Toast.LENGTH_SHORT).show()
                    return
                }
                if (tab02.findViewById<EditText>(R.id.bykoveo).text.toString().toDouble() < 1) {
                    Toast.makeText(this@QUANQIUOQ, "公积金贷款金额最低为1w元！", Toast.LENGTH_SHORT).show()
                    return
                }

                if (tab02.findViewById<EditText>(R.id.piuvyn).text.toString().toInt() > 30) {
                    Toast.makeText(this@QUANQIUOQ, "贷款期限最高为30年！", Toast.LENGTH_SHORT).show()
                    return
                }
                // Page two fills only the fund pair and nulls the commercial pair. The years are
                // re-read from the field and hold the same text as yearStr2.
                val param = QUANQIUSN(
                    way2, null, null
                    , tab02.findViewById<EditText>(R.id.bykoveo).text.toString(),
                    tab02.findViewById<EditText>(R.id.tzql_nbdk).text.toString(),
                    tab02.findViewById<EditText>(R.id.piuvyn).text.toString()
                )
                toActivityResult(param)
            }
        })
        // The combined page requires all five fields. Presence is checked in the order commercial
        // amount, commercial rate, fund amount, fund rate, then years.
        QUANQIUVD.doubleClick(tab03.findViewById(R.id.bwtanju_mfdl), object : QUANQIUVD.OnEvent {
            override fun onEventClick() {
                if (tab03.findViewById<EditText>(R.id.ltwm).text.toString().isEmpty()) {
                    Toast.makeText(this@QUANQIUOQ, "请输入商业贷款金额！", Toast.LENGTH_SHORT).show()
                    return
                }

                if (tab03.findViewById<EditText>(R.id.stwwues_ipnrx).text.toString()
                        .isEmpty()
                ) {
                    Toast.makeText(this@QUANQIUOQ, "请输入商业贷款利率！", Toast.LENGTH_SHORT)
                        .show()
                    return
                }

                if (tab03.findViewById<EditText>(R.id.ldfyg).text.toString()
                        .isEmpty()
                ) {
                    Toast.makeText(this@QUANQIUOQ, "请输入公积金贷款金额！", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                if (tab03.findViewById<EditText>(R.id.ncgees_feagssk).text.toString()
                        .isEmpty()
                ) {
                    Toast.makeText(this@QUANQIUOQ, "请输入公积金贷款利率！", Toast.LENGTH_SHORT)
                        .show()
                    return
                }

                val yearStr = tab03.findViewById<EditText>(R.id.xazzgpw).text.toString()

                if (yearStr.isEmpty() || yearStr == "0") {
                    Toast.makeText(this@QUANQIUOQ, "请输入贷款年限！", Toast.LENGTH_SHORT).show()
                    return
                }
                // Five-field gate; every value parsed below must have passed isNumber here first.
                if (!QUANQIUSK.isNumber(tab03.findViewById<EditText>(R.id.ltwm).text.toString())
                    || !QUANQIUSK.isNumber(
                        tab03.findViewById<EditText>(
                            R.id.stwwues_ipnrx
                        ).text.toString()
                    )
                    || !QUANQIUSK.isNumber(tab03.findViewById<EditText>(R.id.ldfyg).text.toString())
                    || !QUANQIUSK.isNumber(
                        tab03.findViewById<EditText>(
                            R.id.ncgees_feagssk
                        ).text.toString()
                    )
                    || !QUANQIUSK.isNumber(tab03.findViewById<EditText>(R.id.xazzgpw).text.toString())
                ) {
                    Toast.makeText(this@QUANQIUOQ, "输入的数字不合法！", Toast.LENGTH_SHORT).show()
                    return
                }
                // Each half of the loan is held to its own single-page limits: commercial 1–9999
                // and fund 1–100. Example: commercial 200 with fund 150 passes both commercial
                // checks, then stops at the fund cap.
                if (tab03.findViewById<EditText>(R.id.ltwm).text.toString().toDouble() > 9999) {
                    Toast.makeText(this@QUANQIUOQ, "商业贷款金额最高为9999w元！", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                if (tab03.findViewById<EditText>(R.id.ltwm).text.toString().toDouble() < 1) {
                    Toast.makeText(this@QUANQIUOQ, "商业贷款金额最低为1w元！", Toast.LENGTH_SHORT).show()
                    return
                }
                if (tab03.findViewById<EditText>(R.id.ldfyg).text.toString().toDouble() > 100) {
                    Toast.makeText(this@QUANQIUOQ, "公积金贷款金额最高为100w元！", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                if (tab03.findViewById<EditText>(R.id.ldfyg).text.toString().toDouble() < 1) {
                    Toast.makeText(this@QUANQIUOQ, "公积金贷款金额最低为1w元！", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                if (tab03.findViewById<EditText>(R.id.xazzgpw).text.toString().toInt() > 30) {
                    Toast.makeText(this@QUANQIUOQ, "贷款期限最多30年！", Toast.LENGTH_SHORT).show()
                    return
                }
                // Only the combined page fills all six slots of QUANQIUSN.
                val param = QUANQIUSN(
                    way3, tab03.findViewById<EditText>(R.id.ltwm).text.toString(),
                    tab03.findViewById<EditText>(R.id.stwwues_ipnrx).text.toString(),
                    tab03.findViewById<EditText>(R.id.ldfyg).text.toString(),
                    tab03.findViewById<EditText>(R.id.ncgees_feagssk).text.toString(),
                    tab03.findViewById<EditText>(R.id.xazzgpw).text.toString()
                )
                toActivityResult(param)
            }
        })
        // The order of these adds sets the page indices: tab01 is 0, tab02 is 1 and tab03 is 2.
        mViews.add(tab01)
        mViews.add(tab02)
        mViews.add(tab03)
        // The adapter hands out the three prebuilt views instead of inflating new ones, so typed
        // text and the radio states survive when the pager drops and re-adds a page.
        mAdapter = object : PagerAdapter() {
            // The view is detached from the pager but stays in mViews, so instantiateItem can add
            // the same instance back later.
            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(mViews[position])
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view: View = mViews[position]
                container.addView(view)
                return view
            }

            override fun getCount(): Int {
                return mViews.size
            }

            // instantiateItem returns the view itself as the page key, so the match is plain
            // equality.
            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                return view == `object`
            }

        }
        kgcrc.adapter = mAdapter
        // Only onPageSelected acts; the scroll callbacks are left empty.
        kgcrc.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Reads kgcrc.currentItem instead of position. After a swipe, the updater checks the
            // matching tab button, which fires the tab listener. That listener sets currentItem to
            // the page already shown, which fires no new page change, and rechecks an
            // already-checked button, which fires no new group event, so the loop ends.
            override fun onPageSelected(position: Int) {
                when (kgcrc.currentItem) {
                    0 -> {
                        updateMortgageRadioOne()
                    }
                    1 -> {
                        updateMortgageRadioTwo()
                    }
                    2 -> {
                        updateMortgageRadioThree()
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * The QUANQIUOR launch is wrapped in a block passed to loadFull, so it runs only if and when
     * loadFull invokes that block.
     */
    private fun toActivityResult(param: QUANQIUSN?) {
        loadFull {
            QUANQIUOR.actionStart(this, param)
        }
    }

    /**
     * Setting currentItem to 0 while the pager is already on page 0 fires no page change, so
     * toShowNative is called directly to fill the first page's container.
     */
    override fun initData() {
        kgcrc.currentItem = 0
        toShowNative()
    }

    /**
     * Each page has its own container ID, and the container is looked up inside the current page's
     * view. A currentItem outside 0–2 matches no branch and loads nothing.
     */
    private fun toShowNative() {
        val mContainer: ViewGroup
        when (kgcrc.currentItem) {
            0 -> {
                mContainer = tab01.findViewById(R.id.dmxld_qbuoess)
                loadNative(mContainer)
            }
            1 -> {
                mContainer = tab02.findViewById(R.id.iyhaop)
                loadNative(mContainer)
            }
            2 -> {
                mContainer = tab03.findViewById(R.id.vjio_dqqtd)
                loadNative(mContainer)
            }
        }
    }

    /**
     * This layout is also the source of the synthetic view references such as kgcrc and
     * zkaej_uuoah.
     */
    override fun setLayoutId(): Int {
        return R.layout.eutoe_rgahrjx_iecoe
    }

    /**
     * Page-one restyle: the selected button gets color hnctbe, bold type and the shared drawable
     * in its bottom slot. The other two get jcgbwvi_qetaj, normal type and no drawable.
     */
    private fun updateMortgageRadioOne() {
        // Setting isChecked on a button that is already checked changes nothing and fires no
        // listener, which stops the tab–pager loop.
        qakkco.isSelected = true
        qakkco.isChecked = true
        qakkco.setTextColor(getColor(R.color.hnctbe))

        gdlqwjm_nsej.setTextColor(getColor(R.color.jcgbwvi_qetaj))
        ynckrg_cjkoxm.setTextColor(getColor(R.color.jcgbwvi_qetaj))

        qakkco.setTypeface(null, Typeface.BOLD)
        gdlqwjm_nsej.setTypeface(null, Typeface.NORMAL)
        ynckrg_cjkoxm.setTypeface(null, Typeface.NORMAL)

        qakkco.setCompoundDrawables(null, null, null, drawable)
        gdlqwjm_nsej.setCompoundDrawables(null, null, null, null)
        ynckrg_cjkoxm.setCompoundDrawables(null, null, null, null)

        // Refills the native container for whichever page kgcrc currently shows, so the pager must
        // already be on the intended page when this runs.
        toShowNative()
    }

    /**
     * Same pattern as updateMortgageRadioOne, with the second tab button selected.
     */
    private fun updateMortgageRadioTwo() {
        gdlqwjm_nsej.isSelected = true
        gdlqwjm_nsej.isChecked = true
        qakkco.setTextColor(getColor(R.color.jcgbwvi_qetaj))

        gdlqwjm_nsej.setTextColor(getColor(R.color.hnctbe))
        ynckrg_cjkoxm.setTextColor(getColor(R.color.jcgbwvi_qetaj))

        qakkco.setTypeface(null, Typeface.NORMAL)
        gdlqwjm_nsej.setTypeface(null, Typeface.BOLD)
        ynckrg_cjkoxm.setTypeface(null, Typeface.NORMAL)

        qakkco.setCompoundDrawables(null, null, null, null)
        gdlqwjm_nsej.setCompoundDrawables(null, null, null, drawable)
        ynckrg_cjkoxm.setCompoundDrawables(null, null, null, null)

        toShowNative()
    }

    /**
     * Same pattern, with the third tab button selected for the combined page.
     */
    private fun updateMortgageRadioThree() {
        ynckrg_cjkoxm.isSelected = true
        ynckrg_cjkoxm.isChecked = true
        qakkco.setTextColor(getColor(R.color.jcgbwvi_qetaj))

        gdlqwjm_nsej.setTextColor(getColor(R.color.jcgbwvi_qetaj))
        ynckrg_cjkoxm.setTextColor(getColor(R.color.hnctbe))

        qakkco.setTypeface(null, Typeface.NORMAL)
        gdlqwjm_nsej.setTypeface(null, Typeface.NORMAL)
        ynckrg_cjkoxm.setTypeface(null, Typeface.BOLD)

        qakkco.setCompoundDrawables(null, null, null, null)
        gdlqwjm_nsej.setCompoundDrawables(null, null, null, null)
        ynckrg_cjkoxm.setCompoundDrawables(null, null, null, drawable)

        toShowNative()
    }
}
