/*
 * Runs a two-page calculator screen. A ViewPager holds an inflated salary page (tab01) and an
 * inflated year-end bonus page (tab02), and two header buttons show which page is selected.
 * initView has to run before toShowNative or onActivityResult touch the pages, because it inflates
 * both pages, looks up every rate field and installs the adapter. Choosing a city fills the twelve
 * personal and unit rate fields, and choosing items sets sum and itemList; both arrive through
 * onActivityResult and are read later when the salary calculation builds its QUANQIUTI. Each
 * calculate button checks its inputs in order, shows a Toast and stops at the first bad one.
 * Otherwise it hands the values on inside a loadFull block, either to QUANQIUOX.actionStart or in
 * an Intent for QUANQIUOW.
 */
package com.telvalor.lowpsd.cbvgfc

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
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

class QUANQIUOS : QUANQIURC() {

    /**
     * Starts as an empty list and is replaced by the list returned from the item picker; it is
     * sent back to that picker as the "itemList" extra each time the picker is opened.
     */
    var itemList: List<QUANQIUTE>? = ArrayList() //已选项目
    private var tv_select_location: TextView? = null //缴税地
    private var tv_select_item: TextView? = null //社保项
    private var et_personal_pension: EditText? = null
    private var et_unit_pension: EditText? = null
    private var et_personal_treatment: EditText? = null
    private var et_unit_treatment: EditText? = null
    private var et_personal_unemployment: EditText? = null
    private var et_unit_unemployment: EditText? = null
    private var et_personal_injury: EditText? = null
    private var et_unit_injury: EditText? = null
    private var et_personal_fertility: EditText? = null
    private var et_unit_fertility: EditText? = null
    private var et_personal_provident_fund: EditText? = null
    private var et_unit_provident_fund: EditText? = null
    /**
     * Tracks whether the insurance rates block is expanded; it starts collapsed.
     */
    var isShowItem: Boolean = false
    /**
     * Both pages are set only in initView; toShowNative and the click handlers read them, so
     * calling those earlier throws Kotlin's uninitialized lateinit exception.
     */
    private lateinit var tab01: View //个税参数
    lateinit var tab02: View //年终奖
    /**
     * These two codes are how onActivityResult tells a city result from an item result.
     */
    val REQUEST_CODE_TAX_SELECT_CITY = 10000
    val REQUEST_CODE_TAX_SELECT_ITEM = 10001
    /**
     * The list index is the pager position: tab01 is 0 and tab02 is 1, in the order they are added
     * in initView.
     */
    private val mViews: MutableList<View> = ArrayList<View>()
    private var mAdapter: PagerAdapter? = null
    /**
     * Indicator shown under the selected header button; it is moved between the two buttons rather
     * than recreated.
     */
    private var drawable: Drawable? = null
    /**
     * Item total from the picker's "sum" extra. It becomes null if the result Intent is null,
     * which the `?: 0` in the salary calculation covers.
     */
    private var sum: Int? = 0

    /**
     * Writes true under "isFirst_main" through QUANQIUUB on every pause, whatever the state of the
     * screen.
     */
    override fun onPause() {
        super.onPause()
        QUANQIUUB.set("isFirst_main", true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        QUANQIUUB.set("isFirst1", true)
        val titleBar = findViewById<RelativeLayout>(R.id.mehaf)
        QUANQIUUU.setPaddingSmart(this, titleBar)
        QUANQIUUU.darkMode(this, true)
        findViewById<TextView>(R.id.kxysaaz_juhoqly).text = "个税计算"
        findViewById<ImageView>(R.id.ugfabgh_uhsoujt).setOnClickListener {
            finish()
        }
        // Bounds are required here because setCompoundDrawables, unlike the IntrinsicBounds
        // variant, draws nothing for a drawable without bounds; all later moves reuse these
        // bounds.
        drawable = resources.getDrawable(R.drawable.rnpx_hnqc, null)
        if (drawable != null) {
            drawable!!.setBounds(0, 0, drawable!!.minimumWidth, drawable!!.minimumHeight)
        }
        // Starting state highlights the first button with the indicator, matching page 0 that
        // initData selects.
        findViewById<Button>(R.id.cabonm_wnptllx)
            .setTextColor(resources.getColor(R.color.hnctbe))
        findViewById<Button>(R.id.cabonm_wnptllx)
            .setCompoundDrawables(null, null, null, drawable)
        findViewById<Button>(R.id.rqth_wiymc).setCompoundDrawables(null, null, null, null)
        // loadInter gets an empty block, so the page switch and restyling below run at once rather
        // than inside it.
        findViewById<Button>(R.id.cabonm_wnptllx).setOnClickListener {
            this@QUANQIUOS.loadInter {}
            findViewById<ViewPager>(R.id.kgcrc).setCurrentItem(0)
            updateDefault()
            findViewById<Button>(R.id.cabonm_wnptllx)
                .setTextColor(resources.getColor(R.color.hnctbe))
            findViewById<Button>(R.id.cabonm_wnptllx)
                .setCompoundDrawables(null, null, null, drawable)
            findViewById<Button>(R.id.rqth_wiymc).setCompoundDrawables(null, null, null, null)
            toShowNative()
        }
        findViewById<Button>(R.id.rqth_wiymc).setOnClickListener {
            this@QUANQIUOS.loadInter {}
            findViewById<ViewPager>(R.id.kgcrc).setCurrentItem(1)
            // updateDefault first puts both buttons back to the default colour, so only the
            // selected button keeps the highlight colour set next.
            updateDefault()
            findViewById<Button>(R.id.rqth_wiymc)
                .setTextColor(resources.getColor(R.color.hnctbe))
            findViewById<Button>(R.id.cabonm_wnptllx).setCompoundDrawables(
                null,
                null,
                null,
                null
            )
            findViewById<Button>(R.id.rqth_wiymc)
                .setCompoundDrawables(null, null, null, drawable)
            toShowNative()
        }
        // Pages are inflated with no parent because the pager adapter adds them to its container
        // later.
        val mInflater = LayoutInflater.from(this)
        tab01 = mInflater.inflate(R.layout.fobcb_lozmcpi_gsew, null)
        tab02 = mInflater.inflate(R.layout.rmwzwk_gmyuur, null)

        val itemHeader = tab01.findViewById<RelativeLayout>(R.id.pnqqlz_ahynqcv)
        val itemArrow = tab01.findViewById<ImageView>(R.id.kjrdzi_gwab)
        val itemBlock = tab01.findViewById<LinearLayout>(R.id.ovzdxkf_nbdosn)
        tv_select_location = tab01.findViewById(R.id.lsxdvle)
        tv_select_item = tab01.findViewById(R.id.ugblq)
        et_personal_pension = tab01.findViewById(R.id.yvsp_pqqy)
        et_unit_pension = tab01.findViewById(R.id.uepaswt_tutcl)
        et_personal_treatment = tab01.findViewById(R.id.exnmd_vlinksr)
        et_unit_treatment = tab01.findViewById(R.id.qfgt)
        et_personal_unemployment = tab01.findViewById(R.id.huks_vvllp)
        et_unit_unemployment = tab01.findViewById(R.id.evrow_fklycg)
        et_personal_injury = tab01.findViewById(R.id.xndun_fiqsm)
        et_unit_injury = tab01.findViewById(R.id.yawgf_wihaii)
        et_personal_fertility = tab01.findViewById(R.id.hcdcx_exmckev)
        et_unit_fertility = tab01.findViewById(R.id.yyosko_hjcims)
        et_personal_provident_fund = tab01.findViewById(R.id.vhraqfi)
        et_unit_provident_fund = tab01.findViewById(R.id.wxwciww_pcsotha)
        // The branch is chosen from the old flag and the flag is flipped afterwards. For example,
        // false shows the block with the ldjfs arrow and leaves the flag true; the next tap hides
        // it again.
        itemHeader.setOnClickListener {
            this@QUANQIUOS.loadInter {
                if (isShowItem) {
                    itemArrow.setImageResource(R.mipmap.aifqgd_votffo)
                    itemBlock.visibility = View.GONE
                } else {
                    itemArrow.setImageResource(R.mipmap.ldjfs_cskz_xpuyo)
                    itemBlock.visibility = View.VISIBLE
                }
                isShowItem = !isShowItem
            }
        }
        // Opening the city picker goes through QUANQIUVD.doubleClick and then loadInter; the
        // chosen city comes back under REQUEST_CODE_TAX_SELECT_CITY.
        QUANQIUVD.doubleClick(tv_select_location!!, object : QUANQIUVD.OnEvent {
            override fun onEventClick() {
                this@QUANQIUOS.loadInter {
                    val intent =
                        Intent(this@QUANQIUOS, QUANQIUOU::class.java)
                    startActivityForResult(intent, REQUEST_CODE_TAX_SELECT_CITY)
                }
            }
        })
        // The item picker receives the current itemList, and its answer returns under
        // REQUEST_CODE_TAX_SELECT_ITEM, where count, sum and the new list are read.
        QUANQIUVD.doubleClick(tv_select_item!!, object : QUANQIUVD.OnEvent {
            override fun onEventClick() {
                this@QUANQIUOS.loadInter {
                    val intent =
                        Intent(this@QUANQIUOS, QUANQIUOV::class.java)
                    intent.putParcelableArrayListExtra("itemList", itemList as ArrayList<QUANQIUTE>)
                    startActivityForResult(intent, REQUEST_CODE_TAX_SELECT_ITEM)
                }
            }

        })
        val btn_calculation = tab01.findViewById<Button>(R.id.eemplh_gigvw)
        QUANQIUVD.doubleClick(btn_calculation, object : QUANQIUVD.OnEvent {
            override fun onEventClick() {
                if (tab01.findViewById<EditText>(R.id.dkoue_uoyf).text.toString().length == 0) {
                    Toast.makeText(this@QUANQIUOS, "请输入税前工资！", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                // Zero, negative and unreadable salaries are rejected before any calculation starts.
                if ((tab01.findViewById<EditText>(R.id.dkoue_uoyf).text.toString()
                        .toDoubleOrNull() ?: 0.0) <= 0
                ) {
                    Toast.makeText(this@QUANQIUOS, "税前工资不能为0！", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                // Arguments go in a fixed order: city label text, the raw salary string (not the
                // parsed number), sum, then personal and unit values for each insurance type. The
                // ids used with findViewById are the same ones bound to the et_ fields in
                // initView, so they read the same EditTexts.
                val param = QUANQIUTI(
                    tv_select_location?.text.toString()/*城市*/,
                    tab01.findViewById<EditText>(R.id.dkoue_uoyf).text.toString() /*税前工资*/,
                    sum ?: 0/*社保总数*/,
                    et_personal_pension?.text.toString() /*养老*/,
                    tab01.findViewById<EditText>(R.id.uepaswt_tutcl).text.toString() /*养老*/,
                    tab01.findViewById<EditText>(R.id.exnmd_vlinksr).text.toString() /*医疗*/,
                    tab01.findViewById<EditText>(R.id.qfgt).text.toString() /*医疗*/,
                    tab01.findViewById<EditText>(R.id.huks_vvllp).text.toString() /*失业*/,
                    tab01.findViewById<EditText>(R.id.evrow_fklycg).text.toString() /*失业*/,
                    tab01.findViewById<EditText>(R.id.xndun_fiqsm).text.toString() /*工伤*/,
                    tab01.findViewById<EditText>(R.id.yawgf_wihaii).text.toString() /*工伤*/,
                    tab01.findViewById<EditText>(R.id.hcdcx_exmckev).text.toString() /*生育*/,
                    tab01.findViewById<EditText>(R.id.yyosko_hjcims).text.toString() /*生育*/,
                    tab01.findViewById<EditText>(R.id.vhraqfi).text.toString() /*公积金*/,
                    tab01.findViewById<EditText>(R.id.wxwciww_pcsotha).text.toString() /*公积金*/
                )
                // The result screen is started only from inside the loadFull block.
                this@QUANQIUOS.loadFull {
                    QUANQIUOX.actionStart(this@QUANQIUOS, param)
                }

            }
        })
        val btn_calculation_2 = tab02.findViewById<Button>(R.id.kucfuo)
        QUANQIUVD.doubleClick(btn_calculation_2, object : QUANQIUVD.OnEvent {
            override fun onEventClick() {
                // Four checks run in order: bonus empty, bonus not above zero, month salary empty,
                // month salary not above zero. With bonus "5000" and an empty salary, only the
                // third Toast appears and nothing is started.
                if (tab02.findViewById<EditText>(R.id.ltykmej).text.toString().length == 0) {
                    Toast.makeText(this@QUANQIUOS, "请输入年终奖！", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                if ((tab02.findViewById<EditText>(R.id.ltykmej).text.toString()
                        .toDoubleOrNull() ?: 0.0) <= 0
                ) {
                    Toast.makeText(this@QUANQIUOS, "年终奖不能为0！", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                if (tab02.findViewById<EditText>(R.id.miyg_mdfxlxl).text.toString().length == 0) {
                    Toast.makeText(this@QUANQIUOS, "请输入当月工资！", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                if ((tab02.findViewById<EditText>(R.id.miyg_mdfxlxl).text.toString()
                        .toDoubleOrNull() ?: 0.0) <= 0
                ) {
                    Toast.makeText(this@QUANQIUOS, "当月工资不能为0！", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                // Both values are passed as the raw text typed in, under "preTaxIncome" for the
                // bonus and "monthSalary" for the salary.
                this@QUANQIUOS.loadFull {
                    val intent = Intent(this@QUANQIUOS, QUANQIUOW::class.java)
                    intent.putExtra(
                        "preTaxIncome",
                        tab02.findViewById<EditText>(R.id.ltykmej).text.toString()
                    )
                    intent.putExtra(
                        "monthSalary",
                        tab02.findViewById<EditText>(R.id.miyg_mdfxlxl).text.toString()
                    )
                    startActivity(intent)
                }
            }
        })


        // Adding order fixes the positions that the header buttons, onPageSelected and
        // toShowNative all switch on.
        mViews.add(tab01)
        mViews.add(tab02)
        mAdapter = object : PagerAdapter() {
            // Identity comparison works because instantiateItem returns the page view itself as
            // the key object.
            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                return view === `object`
            }

            override fun getCount(): Int {
                return mViews.size
            }

            // The view is removed from the container but kept in mViews, so a page that comes back
            // is the same instance with its typed text still in it.
            override fun destroyItem(
                container: ViewGroup,
                position: Int, `object`: Any
            ) {
                container.removeView(mViews[position])
            }

            // No view is created here; the stored page is attached and returned as its own key.
            override fun instantiateItem(
                container: ViewGroup,
                position: Int
            ): Any {
                val view = mViews[position]
                container.addView(view)
                return view
            }
        }
        findViewById<ViewPager>(R.id.kgcrc).setAdapter(mAdapter)
        findViewById<ViewPager>(R.id.kgcrc)
            .setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // The pager's current item is read instead of the position argument; values other
                // than 0 or 1 leave only updateDefault's reset applied.
                override fun onPageSelected(position: Int) {
                    val currentItem =
                        findViewById<ViewPager>(R.id.kgcrc).getCurrentItem()
                    updateDefault()
                    when (currentItem) {
                        0 -> {
                            findViewById<Button>(R.id.cabonm_wnptllx).setTextColor(
                                resources.getColor(
                                    R.color.hnctbe
                                )
                            )
                            findViewById<Button>(R.id.cabonm_wnptllx).setCompoundDrawables(
                                null,
                                null,
                                null,
                                drawable
                            )
                            findViewById<Button>(R.id.rqth_wiymc).setCompoundDrawables(
                                null,
                                null,
                                null,
                                null
                            )
                            toShowNative()
                        }

                        1 -> {
                            findViewById<Button>(R.id.rqth_wiymc).setTextColor(
                                resources.getColor(
                                    R.color.hnctbe
                                )
                            )
                            findViewById<Button>(R.id.cabonm_wnptllx).setCompoundDrawables(
                                null,
                                null,
                                null,
                                null
                            )
                            findViewById<Button>(R.id.rqth_wiymc).setCompoundDrawables(
                                null,
                                null,
                                null,
                                drawable
                            )
                            toShowNative()
                        }
                    }
                }
            })
    }

    /**
     * Page 0 is selected and its container filled; tab01 must already be set by initView, since
     * toShowNative reads it.
     */
    override fun initData() {
        findViewById<ViewPager>(R.id.kgcrc).setCurrentItem(0)
        toShowNative()
    }

    /**
     * Each page has its own FrameLayout, and the current pager item chooses which one is passed to
     * loadNative.
     */
    private fun toShowNative() {
        when (findViewById<ViewPager>(R.id.kgcrc).getCurrentItem()) {
            0 -> {
                val nativeContainer = tab01.findViewById<FrameLayout>(R.id.xswp)
                this@QUANQIUOS.loadNative(nativeContainer)
            }

            1 -> {
                val nativeContainer = tab02.findViewById<FrameLayout>(R.id.ivur_jwngi)
                this@QUANQIUOS.loadNative(nativeContainer)
            }
        }
    }

    /**
     * Resets only the text colours and backgrounds of both buttons; callers set the indicator
     * drawables themselves after calling this.
     */
    private fun updateDefault() {
        findViewById<Button>(R.id.cabonm_wnptllx).setTextColor(resources.getColor(R.color.jcgbwvi_qetaj))
        findViewById<Button>(R.id.rqth_wiymc).setTextColor(resources.getColor(R.color.jcgbwvi_qetaj))
        findViewById<Button>(R.id.cabonm_wnptllx).setBackgroundResource(0)
        findViewById<Button>(R.id.rqth_wiymc).setBackgroundResource(0)
    }

    /**
     * Results that are not RESULT_OK, or that carry another request code, change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_TAX_SELECT_CITY && resultCode == RESULT_OK) {
            val city = data?.getSerializableExtra("QUANQIUTD") as QUANQIUTD
            // With title "ABCDE", id 3 shows "CDE", while id 8 or higher shows "ABCDE" unchanged.
            if (city.id < 8) {//id 小于 8 的城市去掉标题前两个字
                if (tv_select_location != null) {
                    tv_select_location!!.text = city.title.substring(2, city.title.length)
                }
            } else {
                if (tv_select_location != null) {
                    tv_select_location!!.text = city.title
                }
            }
            // Each rate field is overwritten with the city's value, replacing anything the user
            // typed for that field.
            if (et_personal_pension != null) {
                et_personal_pension!!.setText(city.personalPension)
            }
            if (et_unit_pension != null) {
                et_unit_pension!!.setText(city.unitPension)
            }
            if (et_personal_treatment != null) {
                et_personal_treatment!!.setText(city.personalTreatment)
            }
            if (et_unit_treatment != null) {
                et_unit_treatment!!.setText(city.unitTreatment)
            }
            if (et_personal_unemployment != null) {
                et_personal_unemployment!!.setText(city.personalUnemployment)
            }
            if (et_unit_unemployment != null) {
                et_unit_unemployment!!.setText(city.unitUnemployment)
            }
            if (et_personal_injury != null) {
                et_personal_injury!!.setText(city.personalInjury)
            }
            if (et_unit_injury != null) {
                et_unit_injury!!.setText(city.unitInjury)
            }
            if (et_personal_fertility != null) {
                et_personal_fertility!!.setText(city.personalFertility)
            }
            if (et_unit_fertility != null) {
                et_unit_fertility!!.setText(city.unitFertility)
            }
            if (et_personal_provident_fund != null) {
                et_personal_provident_fund!!.setText(city.personalProvidentFund)
            }
            if (et_unit_provident_fund != null) {
                et_unit_provident_fund!!.setText(city.unitProvidentFund)
            }
        } else if (requestCode == REQUEST_CODE_TAX_SELECT_ITEM && resultCode == RESULT_OK) {
            // count is used only for the label. sum and itemList are kept for the calculation and
            // the next picker launch; for example, count 3 and sum 1200 give "3项(1200元)".
            val count = data?.getIntExtra("count", 0)
            sum = data?.getIntExtra("sum", 0)
            itemList = data?.getParcelableArrayListExtra<QUANQIUTE>("itemList")
            if (tv_select_item != null) {
                tv_select_item!!.text = "${count}项(${sum}元)"
            }
        }
    }

    /**
     * Adds nothing beyond the base class behaviour.
     */
    override fun onResume() {
        super.onResume()
    }

    /**
     * Returns this screen's layout id through the override that QUANQIURC declares.
     */
    override fun setLayoutId() = R.layout.fhxzcu_kcetfpt_uuqu


}
