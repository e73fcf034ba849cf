/*
 * A screen built on QUANQIURD that names its layout in setLayoutResId and wires that layout's
 * views in initView. Each tappable view is registered through QUANQIUVD.doubleClick, and its
 * handler runs a launch inside the requireActivity().loadInter callback, so nothing opens unless
 * that callback is invoked. The "isFirst1" key in QUANQIUUB is the only state shared between
 * methods: initView sets it and onResume reads and clears it. This means loadNative runs on the
 * first onResume after each initView.
 */
package com.telvalor.lowpsd.rtfygg

import android.graphics.Paint
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.wlsodl.aldpwd.loadInter
import com.wlsodl.aldpwd.loadNative
import com.wuejdj.paskdx.QUANQIUUB
import com.wuejdj.paskdx.QUANQIUUU
import com.wuejdj.paskdx.QUANQIUVD
import com.telvalor.lowpsd.lasxcd.QUANQIURD
import com.telvalor.lowpsd.pppwds.QUANQIUPB
import com.telvalor.lowpsd.cbvgfc.QUANQIUOS
import com.telvalor.lowpsd.hkjnbb.QUANQIUOQ
import com.telvalor.lowpsd.wuusds.QUANQIUPF
import com.telvalor.lowpsd.ueisdd.QUANQIUTZ
import com.yx.translate.quanqiu.R
import org.jetbrains.anko.startActivity

class QUANQIUSI: QUANQIURD() {
    override fun initData() {

    }

    override fun initView() {
        // Re-arming the flag here lets the next onResume load into the ad container again, even
        // when an earlier resume cleared it.
        QUANQIUUB.set("isFirst1",true)
        QUANQIUUU.setPaddingSmart(requireActivity(),requireView().findViewById<RelativeLayout>(R.id.mehaf))
        QUANQIUUU.darkMode(requireActivity(),true)
        // The tool buttons open QUANQIUPB, QUANQIUOS and QUANQIUOQ with no extras, unlike the
        // QUANQIUPF launches below.
        QUANQIUVD.doubleClick(requireView().findViewById<AppCompatImageView>(R.id.rnxk), object : QUANQIUVD.OnEvent {
                override fun onEventClick() {
                    requireActivity().loadInter {
                        requireActivity().startActivity<QUANQIUPB>()
                    }
                }
            })
        QUANQIUVD.doubleClick(requireView().findViewById<AppCompatImageView>(R.id.kfswr_bgworqf), object : QUANQIUVD.OnEvent {
            override fun onEventClick() {
                requireActivity().loadInter {
                    requireActivity().startActivity<QUANQIUOS>()
                }
            }
        })
        QUANQIUVD.doubleClick(requireView().findViewById<AppCompatImageView>(R.id.qwctl), object : QUANQIUVD.OnEvent {
            override fun onEventClick() {
                requireActivity().loadInter {
                    requireActivity().startActivity<QUANQIUOQ>()
                }
            }
        })
        // The QUANQIUPF launches differ only in their extras: mFrom/mTo carry language codes and
        // mFromTxt/mToTxt carry the labels. For example, this button sends "zh" to "kor".
        QUANQIUVD.doubleClick(requireView().findViewById<AppCompatImageView>(R.id.fguht_hpetk), object : QUANQIUVD.OnEvent {
            override fun onEventClick() {
                requireActivity().loadInter {
                    requireActivity().startActivity<QUANQIUPF>("mFrom" to "zh", "mTo" to "kor","mFromTxt" to "中文","mToTxt" to "韩语",)
                }

            }
        })
        QUANQIUVD.doubleClick(requireView().findViewById<AppCompatImageView>(R.id.tvliamu_oujerz), object : QUANQIUVD.OnEvent {
            override fun onEventClick() {
                requireActivity().loadInter {
                    requireActivity().startActivity<QUANQIUPF>("mFrom" to "zh", "mTo" to "jp","mFromTxt" to "中文","mToTxt" to "日语")
                }

            }
        })
        QUANQIUVD.doubleClick(requireView().findViewById<AppCompatImageView>(R.id.uifkvz_okbe), object : QUANQIUVD.OnEvent {
            override fun onEventClick() {
                requireActivity().loadInter {
                    requireActivity().startActivity<QUANQIUPF>("mFrom" to "zh", "mTo" to "en","mFromTxt" to "中文","mToTxt" to "英语")
                }
            }
        })
        // This button sends "auto" as the source code instead of a fixed language, with the label
        // 自动检测 for display.
        QUANQIUVD.doubleClick(requireView().findViewById<AppCompatImageView>(R.id.keaee), object : QUANQIUVD.OnEvent {
            override fun onEventClick() {
                requireActivity().loadInter {
                    requireActivity().startActivity<QUANQIUPF>("mFrom" to "auto", "mTo" to "en","mFromTxt" to "自动检测","mToTxt" to "英语")
                }
            }
        })
        requireView().findViewById<TextView>(R.id.cnezmjj).paint.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
        // The underlined text opens an in-app web page through QUANQIUTZ.showWeb1, passing a URL
        // and a title, again gated by the loadInter callback.
        QUANQIUVD.doubleClick(requireView().findViewById<TextView>(R.id.cnezmjj), object : QUANQIUVD.OnEvent {
            override fun onEventClick() {
                requireActivity().loadInter {
                    QUANQIUTZ.showWeb1(requireActivity(), "https://beian.miit.gov.cn/#/Integrated/recordQuery", "备案")
                }
            }
        })
    }

    /**
     * The base class inflates this layout, and every findViewById call above depends on these ids
     * existing in it.
     */
    override fun setLayoutResId() = R.layout.tlscnu_uics

    override fun onResume() {
        super.onResume()
        // Load the native ad only on the first resume after initView
        if (QUANQIUUB.getBoolean("isFirst1")){
            QUANQIUUB.set("isFirst1",false)
            // The flag is cleared before loadNative, so later resumes skip it.
            requireActivity().loadNative(requireView().findViewById<FrameLayout>(R.id.qerkstz_fyipw),1)
        }

    }
}
