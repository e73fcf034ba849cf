/*
 * Shows one diary entry for creating, viewing, editing or deleting it, with the entry handed over
 * through the companion's static diaryBean rather than the Intent. actionStart stores the bean and
 * the callback before starting the activity, so initView and initData read whatever the last
 * launch set. An id of 0 marks a new entry: initData leaves the fields editable and picks a fresh
 * id, while any other id fills the fields and locks them until the user chooses edit. Saving
 * writes the form back into the same bean, passes it to QUANQIUSG.insertDiary, reports "add" or
 * "delete" to editDiaryInterface and finishes.
 */
package com.telvalor.lowpsd.oepffs

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.wlsodl.aldpwd.loadFull
import com.wlsodl.aldpwd.loadInter
import com.wlsodl.aldpwd.loadNative
import com.wuejdj.paskdx.QUANQIUUB
import com.wuejdj.paskdx.QUANQIUUU
import com.wuejdj.paskdx.QUANQIUUV
import com.wuejdj.paskdx.QUANQIUVD
import com.telvalor.lowpsd.lasxcd.QUANQIURC
import com.telvalor.lowpsd.oepffs.dgfhvn.QUANQIUSG
import com.telvalor.lowpsd.oepffs.hjgkhg.QUANQIURM
import com.telvalor.lowpsd.oepffs.hjgkhg.QUANQIURN
import com.telvalor.lowpsd.oepffs.hjgkhg.QUANQIURO
import com.telvalor.lowpsd.oepffs.hjgkhg.QUANQIURP
import com.telvalor.lowpsd.oepffs.utygjf.QUANQIURX
import com.telvalor.lowpsd.oepffs.vbghbv.QUANQIURR
import com.telvalor.lowpsd.oepffs.vbghbv.QUANQIURS
import com.telvalor.lowpsd.oepffs.vbghbv.QUANQIURT
import com.telvalor.lowpsd.oepffs.vbghbv.QUANQIURU
import com.telvalor.lowpsd.oepffs.vbghbv.QUANQIURW
import com.yx.translate.quanqiu.R

class QUANQIUOZ : QUANQIURC() {
    /**
     * Date parts of the entry, taken from diaryBean in initData and written back unchanged on
     * save; only indices 1 and 2 are ever read, for the date label.
     */
    private var time: IntArray? = null
    private var title: String? = ""
    private var content: String? = ""
    /**
     * Id given to the entry on save. For a new entry it comes from the persisted "diary_id"
     * counter; otherwise it is the bean's own id, or 0 when the bean is null.
     */
    private var diaryId = 0
    /**
     * Current weather, feel and background picks. Each picker dialog replaces one of them, and
     * toAddDiary copies all three into diaryBean. A null pick makes the matching toSelect method
     * do nothing.
     */
    var mWeatherBean: QUANQIURP? = null
    var mFeelBean: QUANQIURN? = null
    var mImageBean: QUANQIURO? = null
    /**
     * Set only by the edit choice in the options dialog. While true, the button saves instead of
     * reopening the dialog, and toDialog treats the screen as having input to confirm.
     */
    var isEdit = false

    override fun onPause() {
        super.onPause()
        // Runs on every pause, not only when leaving, so the flag is set as soon as this screen
        // has been paused once.
        QUANQIUUB.set("isFirst_main", true)
    }

    override fun setLayoutId(): Int {
        return R.layout.tuqii_krsnda
    }

    override fun initView(savedInstanceState: Bundle?) {
        this@QUANQIUOZ.loadNative(
            findViewById<FrameLayout>(R.id.enotz_swzbzoe)
        )
        QUANQIUUU.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.vrzpapg_zdceuqa))
        QUANQIUUU.darkMode(this@QUANQIUOZ, true)
        findViewById<View>(R.id.ugfabgh_uhsoujt).setOnClickListener { toDialog() }
        // The same button both saves and opens the edit/delete options. The branch depends on
        // whether the entry is new (id 0) and on isEdit, and a null diaryBean falls into the
        // existing-entry branch.
        QUANQIUVD.doubleClick(findViewById<ImageView>(R.id.wvvk), object : QUANQIUVD.OnEvent {
            override fun onEventClick() {
                if (diaryBean == null || diaryBean!!.id != 0) {
                    if (isEdit) {
                        // Title and content must both be non-empty before saving. The first empty
                        // field stops the save with a toast naming that field.
                        if (QUANQIUUV.isEmpty(
                                findViewById<EditText>(R.id.dkgu).text.toString()
                            )
                        ) {
                            Toast.makeText(this@QUANQIUOZ, "请编辑日记标题", Toast.LENGTH_SHORT)
                                .show()
                            return
                        }
                        if (QUANQIUUV.isEmpty(
                                findViewById<EditText>(R.id.njfbsn).text.toString()
                            )
                        ) {
                            Toast.makeText(this@QUANQIUOZ, "请编辑日记内容", Toast.LENGTH_SHORT)
                                .show()
                            return
                        }
                        // toAddDiary runs inside the loadFull callback, so the save and the finish
                        // happen only when that callback fires.
                        this@QUANQIUOZ.loadFull { toAddDiary() }
                    } else {
                        // Existing diary not being edited: offer edit or delete
                        this@QUANQIUOZ.loadInter {
                            val diaryDialog =
                                QUANQIURS(this@QUANQIUOZ)
                            diaryDialog.setOnSelectClickListener(object :
                                QUANQIURS.OnSelectClickListener {
                                override fun onEdit() {
                                    this@QUANQIUOZ.loadInter {
                                        // Unlocks exactly the five views that initData disabled
                                        // and swaps the button icon to the one used for new
                                        // entries. isEdit must be set here so that the next press
                                        // saves.
                                        isEdit = true
                                        findViewById<ImageView>(R.id.wvvk).setImageResource(R.mipmap.dpou_ecbwts_yscy)
                                        findViewById<EditText>(R.id.dkgu).isEnabled = true
                                        findViewById<EditText>(R.id.njfbsn).isEnabled = true
                                        findViewById<LinearLayout>(R.id.czjwuh_eguihw).isEnabled = true
                                        findViewById<LinearLayout>(R.id.hmkkcoz).isEnabled = true
                                        findViewById<LinearLayout>(R.id.gmhtuj).isEnabled =
                                            true
                                    }
                                }

                                override fun onDelete() {
                                    this@QUANQIUOZ.loadInter {
                                        // Removes the entry from the stored list, reports "delete"
                                        // and closes. No confirmation is asked beyond the dialog
                                        // choice.
                                        diaryBean?.let { QUANQIUSG.deleteDiaryList(it) }
                                        editDiaryInterface?.edit("delete")
                                        finish()
                                    }
                                }
                            })
                            diaryDialog.show()
                        }
                    }
                } else {
                    // New entries get the same non-empty checks as edited ones before being saved.
                    if (QUANQIUUV.isEmpty(findViewById<EditText>(R.id.dkgu).text.toString())) {
                        Toast.makeText(this@QUANQIUOZ, "请编辑日记标题", Toast.LENGTH_SHORT).show()
                        return
                    }
                    if (QUANQIUUV.isEmpty(findViewById<EditText>(R.id.njfbsn).text.toString())) {
                        Toast.makeText(this@QUANQIUOZ, "请编辑日记内容", Toast.LENGTH_SHORT).show()
                        return
                    }
                    this@QUANQIUOZ.loadFull { toAddDiary() }
                }
            }
        })
        // Each picker row follows one pattern: open a dialog, store the chosen bean in its field,
        // then redraw that row. Disabled views do not fire clicks, so the rows stay inert for
        // existing entries until edit is chosen.
        findViewById<View>(R.id.czjwuh_eguihw).setOnClickListener {
            this@QUANQIUOZ.loadInter {
                val imageDialog =
                    QUANQIURW(
                        this@QUANQIUOZ
                    )
                imageDialog.setOnSelectClickListence(object :
                    QUANQIURW.OnSelectClickListence {
                    override fun select(bean: QUANQIURO) {
                        mImageBean = bean
                        toSelectBg()
                    }
                })
                imageDialog.show()
            }
        }
        findViewById<View>(R.id.hmkkcoz).setOnClickListener {
            this@QUANQIUOZ.loadInter {
                val weatherDialog = QUANQIURT(
                    this@QUANQIUOZ
                )
                weatherDialog.setOnSelectClickListence(object :
                    QUANQIURT.OnSelectClickListence {
                    override fun select(bean: QUANQIURP) {
                        mWeatherBean = bean
                        toSelectWeather()
                    }
                })
                weatherDialog.show()
            }
        }
        findViewById<View>(R.id.gmhtuj).setOnClickListener {
            this@QUANQIUOZ.loadInter {
                val feelDialog =
                    QUANQIURU(this@QUANQIUOZ)
                feelDialog.setOnSelectClickListence(object :
                    QUANQIURU.OnSelectClickListence {
                    override fun select(bean: QUANQIURN) {
                        mFeelBean = bean
                        toSelectFeel()
                    }
                })
                feelDialog.show()
            }
        }
    }

    /**
     * Copies the form and the current picks into diaryBean, stores it and closes. It runs for both
     * new and edited entries, so an edited entry reaches insertDiary with its original id.
     */
    fun toAddDiary() {
        // A new entry writes diaryId back to "diary_id" so the next new entry counts up from it.
        if (diaryBean?.id == 0) setDiaryId(diaryId)
        // The id check above must run before this line overwrites the id. Otherwise a new entry
        // would no longer be recognised and the counter would not advance.
        diaryBean?.id = diaryId
        diaryBean?.time = time
        diaryBean?.title =
            findViewById<EditText>(R.id.dkgu).text.toString()
        diaryBean?.content =
            findViewById<EditText>(R.id.njfbsn).text.toString()
        diaryBean?.weatherBean = mWeatherBean
        diaryBean?.feelBean = mFeelBean
        diaryBean?.imageBean = mImageBean
        // With a null diaryBean every write above is skipped and nothing is inserted, yet "add" is
        // still reported and the screen still closes.
        diaryBean?.let { QUANQIUSG.insertDiary(it) }
        editDiaryInterface?.edit("add")
        finish()
    }

    override fun initData() {
        // A null bean counts as an existing entry, so it takes the else branch with diaryId 0 and
        // a null time.
        val isAdd: Boolean = diaryBean != null && diaryBean!!.id == 0
        if (isAdd) {
            findViewById<ImageView>(R.id.wvvk).setImageResource(R.mipmap.dpou_ecbwts_yscy)
            // Example: with a non-empty list and a stored "diary_id" of 5, the new entry gets 6,
            // which toAddDiary then stores. An empty list restarts numbering at 1, whatever the
            // stored value.
            diaryId =
                if (QUANQIUSG.diaryList.size == 0) 1 else getDiaryId() + 1
            time = diaryBean!!.time
        } else {
            findViewById<ImageView>(R.id.wvvk).setImageResource(R.mipmap.scizst_rdsy_nlfhu)
            diaryId = diaryBean?.id ?: 0
            time = diaryBean?.time
            title = diaryBean?.title
            content = diaryBean?.content
            // Missing picks fall back to a default weather (晴天), feel (幸福) and background, so all
            // three rows are filled for existing entries. These defaults are written into the bean
            // if the entry is later saved.
            mWeatherBean =
                if (diaryBean?.weatherBean == null) QUANQIURP(
                    R.mipmap.uvqjvdn_deke, "晴天"
                ) else diaryBean?.weatherBean
            mFeelBean =
                if (diaryBean?.feelBean == null) QUANQIURN(
                    R.mipmap.ebrm_pdyud, "幸福"
                ) else diaryBean?.feelBean
            mImageBean =
                if (diaryBean?.imageBean == null) QUANQIURO(
                    R.mipmap.gtztr_muhle
                ) else diaryBean?.imageBean
            findViewById<EditText>(R.id.dkgu).setText(title)
            findViewById<EditText>(R.id.njfbsn).setText(content)
            toSelectWeather()
            toSelectFeel()
            toSelectBg()
            // Existing entries open read-only. The edit option in the options dialog re-enables
            // these same five views.
            findViewById<EditText>(R.id.dkgu).isEnabled = false
            findViewById<EditText>(R.id.njfbsn).isEnabled = false
            findViewById<LinearLayout>(R.id.czjwuh_eguihw).isEnabled = false
            findViewById<LinearLayout>(R.id.hmkkcoz).isEnabled = false
            findViewById<LinearLayout>(R.id.gmhtuj).isEnabled = false
        }
        // Shows index 1 and index 2 of time, followed by 月 and 日 respectively. The date stays blank
        // if time is null, for example when diaryBean was null in the else branch.
        time?.let { findViewById<TextView>(R.id.fakq).text = it[1].toString() + "月" + it[2] + "日" }
    }

    fun toSelectWeather() {
        // Paints the weather row as selected: it sets the selected background, the chosen icon and
        // name, and a dark text color. It is called after each pick and when an existing entry
        // loads.
        if (mWeatherBean == null) return
        findViewById<LinearLayout>(R.id.hmkkcoz).setBackgroundResource(R.drawable.auujp_rchtq)
        findViewById<ImageView>(R.id.mjjwsu).setImageResource(mWeatherBean!!.iconId)
        findViewById<TextView>(R.id.ecyoplt_iuaoyhm).text = mWeatherBean!!.name
        findViewById<TextView>(R.id.ecyoplt_iuaoyhm).setTextColor(Color.parseColor("#333333"))
    }

    fun toSelectFeel() {
        // Same steps as toSelectWeather, applied to the feel row.
        if (mFeelBean == null) return
        findViewById<LinearLayout>(R.id.gmhtuj).setBackgroundResource(R.drawable.auujp_rchtq)
        findViewById<ImageView>(R.id.rpamqk_kbzu).setImageResource(mFeelBean!!.iconId)
        findViewById<TextView>(R.id.kpytwi_bhnguxn).text = mFeelBean!!.name
        findViewById<TextView>(R.id.kpytwi_bhnguxn).setTextColor(Color.parseColor("#333333"))
    }

    fun toSelectBg() {
        // Replaces the background row's placeholder with the chosen image. It clears the row's own
        // background, hides the placeholder layout and shows the image view.
        if (mImageBean == null) return
        findViewById<LinearLayout>(R.id.czjwuh_eguihw).setBackgroundResource(0)
        findViewById<LinearLayout>(R.id.rizyoo_rqowndi).visibility = View.GONE
        findViewById<ImageView>(R.id.msffbaz_uydqvkt).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.msffbaz_uydqvkt).setImageResource(
            mImageBean!!.iconId
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed here and routed through toDialog, so it never reaches the default
        // handler, which would close the activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    // Asks before leaving only while adding or editing a diary with title and content filled in
    private fun toDialog() {
        // If either field is empty, the screen closes at once without saving. Only a fully filled
        // form shows the confirmation, whose out() also closes without saving.
        if (diaryBean?.id == 0 || isEdit) {
            if (TextUtils.isEmpty(
                    findViewById<EditText>(R.id.dkgu).text.toString()
                ) || TextUtils.isEmpty(findViewById<EditText>(R.id.njfbsn).text.toString())
            ) {
                finish()
            } else {
                val outDialog = QUANQIURR(
                    this@QUANQIUOZ
                )
                outDialog.setOnSelectClickListence(object : QUANQIURR.OnSelectClickListence {
                    override fun out() {
                        finish()
                    }
                })
                outDialog.show()
            }
        } else {
            finish()
        }
    }

    /**
     * Persists the id counter under "diary_id". getDiaryId reads it back, and initData adds 1 to
     * it to get the next new id.
     */
    fun setDiaryId(id: Int) {
        QUANQIUUB.set("diary_id", id)
    }

    fun getDiaryId(): Int {
        return QUANQIUUB.getInt("diary_id")
    }

    companion object {
        /**
         * Static, so both fields outlive any one activity and hold whatever the most recent
         * actionStart passed. editDiaryInterface receives "add" after a save and "delete" after a
         * deletion.
         */
        var editDiaryInterface: QUANQIURX? = null
        var diaryBean: QUANQIURM? = null

        fun actionStart(
            activity: Activity,
            diaryBean: QUANQIURM,
            editDiaryInterface: QUANQIURX? = null
        ) {
            // Both fields must be set before startActivity, because the activity reads them
            // instead of Intent extras. A null editDiaryInterface means nothing is told about
            // saves or deletes.
            QUANQIUOZ.diaryBean = diaryBean
            QUANQIUOZ.editDiaryInterface = editDiaryInterface
            val intent = Intent(activity, QUANQIUOZ::class.java)
            activity.startActivity(intent)
        }
    }
}
