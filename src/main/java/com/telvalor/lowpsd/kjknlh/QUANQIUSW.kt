/*
 * Drives a countdown screen whose start, pause and resume requests go out as EventBus events,
 * while the countdown itself lives in the shared QUANQIUSS state. Double-click handlers open
 * pickers or dialogs that fill labels, and QUANQIUPE and QUANQIUPD return their picks through
 * onActivityResult. The start button resets the countdown and then calls toPlayOrPause. That
 * method reads QUANQIUSS.timerState and posts a Start or Pause event built from the current
 * labels, checkboxes and style. The EventBus registration made in initView is released in
 * onDestroy.
 */
package com.telvalor.lowpsd.kjknlh

import android.content.Intent
import android.widget.CheckBox
import android.widget.TextView
import com.wlsodl.aldpwd.loadFull
import com.wlsodl.aldpwd.loadInter
import com.wlsodl.aldpwd.loadNative
import com.wuejdj.paskdx.QUANQIUUB
import com.wuejdj.paskdx.QUANQIUUU
import com.wuejdj.paskdx.QUANQIUVD
import com.telvalor.lowpsd.lasxcd.QUANQIURD
import com.yx.translate.quanqiu.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QUANQIUSW: QUANQIURD() {

    /**
     * Both defaults are replaced by values from onActivityResult, and toPlayOrPause reads them
     * with !!.
     */
    private var selectStyle: Int? = 1
    var selectTime: Int? = 5


    override fun setLayoutResId(): Int {
        return R.layout.fbptwts_lcds_wvjszw
    }

    override fun initView() {

        // This flag makes onResume load the native view on the first resume after the view is
        // built, and not on later resumes.
        QUANQIUUB.set("is_mu",true)
        QUANQIUUU.setPaddingSmart(requireActivity(),requireView().findViewById(R.id.mehaf))
        EventBus.getDefault().register(this)

        // A countdown that ended while this screen was away is reset here to Idle with zero
        // seconds, so the next toPlayOrPause posts a fresh Start.
        if(QUANQIUSS.timerEnd){
            QUANQIUSS.timerState = QUANQIUST.Idle
            QUANQIUSS.timerSeconds = 0
            QUANQIUSS.timerEnd = false
        }

        // The checked state is only read later, in toPlayOrPause, and the callback passed to
        // loadInter here is empty.
        requireView().findViewById<CheckBox>(R.id.nvguszp_kkntfdg).setOnCheckedChangeListener { buttonView, isChecked ->
            requireActivity().loadInter {

            }
        }

        QUANQIUVD.doubleClick(requireView().findViewById(R.id.cvccx), object :
            QUANQIUVD.OnEvent {
            override fun onEventClick() {
                requireActivity().loadInter {
                    val intent = Intent(requireActivity(), QUANQIUPE::class.java)
                    // The seconds come from the label written in onActivityResult by dropping its
                    // last two characters, so "5s后" gives 5.
                    intent.putExtra("time",requireView().findViewById<TextView>(R.id.rbvkzc).text.subSequence(0,requireView().findViewById<TextView>(R.id.rbvkzc).text.length-2).toString().toInt())
                    // Both pickers use request code 101, and onActivityResult tells them apart by
                    // result code: 102 for time, 103 for style.
                    startActivityForResult(intent,101)
                }
            }

        })

        QUANQIUVD.doubleClick(requireView().findViewById(R.id.mfaop_ukdonp), object :
            QUANQIUVD.OnEvent {
            override fun onEventClick() {
                requireActivity().loadInter {
                    val intent = Intent(requireActivity(), QUANQIUPD::class.java)
                    // Only the last character of the style label is parsed, so "来电样式3" gives 3.
                    // This round-trips only for single-digit styles.
                    intent.putExtra("style",requireView().findViewById<TextView>(R.id.htwxzdi).text.subSequence(requireView().findViewById<TextView>(R.id.htwxzdi).text.length-1,requireView().findViewById<TextView>(R.id.htwxzdi).text.length).toString().toInt())
                    startActivityForResult(intent,101)
                }
            }

        })

        QUANQIUVD.doubleClick(requireView().findViewById(R.id.crghm), object :
            QUANQIUVD.OnEvent {
            override fun onEventClick() {
                requireActivity().loadInter {
                    // The dialog created with 0 writes into bsan_abgk and the one with 1 writes
                    // into fbuzleo. Both texts are later copied into the Start and Pause events.
                    val dialog = QUANQIUSQ(requireActivity(),0)

                    dialog.setSureListener(object : QUANQIUSQ.Linstener {
                        override  fun onSure(content: String?) {
                            requireActivity().loadInter {
                                requireView().findViewById<TextView>(R.id.bsan_abgk).text = content
                            }
                        }
                    })

                    dialog.show()
                }
            }

        })

        QUANQIUVD.doubleClick(requireView().findViewById(R.id.dvnucsi), object : QUANQIUVD.OnEvent {
            override fun onEventClick() {
                requireActivity().loadInter {
                    val dialog = QUANQIUSQ(requireActivity(),1)

                    dialog.setSureListener(object : QUANQIUSQ.Linstener {
                        override fun onSure(content: String?) {
                            requireActivity().loadInter {
                                requireView().findViewById<TextView>(R.id.fbuzleo).text = content
                            }
                        }
                    })

                    dialog.show()
                }
            }

        })

        QUANQIUVD.doubleClick(requireView().findViewById(R.id.wfclwl_euvc), object : QUANQIUVD.OnEvent {
            override fun onEventClick() {
                requireActivity().loadFull {
                    // The countdown is cleared and reloaded with the chosen seconds, so the start
                    // button always begins a new run rather than resuming.
                    stopTimer()
                    QUANQIUSS.timerSeconds = selectTime!!
                    toPlayOrPause()
                }
            }

        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A result without an Intent makes data null, so the selected field becomes null.
        if(requestCode == 101){
            when(resultCode){
                102 -> {
                    selectTime = data?.getIntExtra("selectTime",0)
                    requireView().findViewById<TextView>(R.id.rbvkzc).text = "${selectTime}s后"
                }

                103 -> {
                    selectStyle = data?.getIntExtra("selectStyle",0)
                    requireView().findViewById<TextView>(R.id.htwxzdi).text = "来电样式${selectStyle}"
                }

            }
        }

    }

    /**
     * This posts Idle for any subscriber and hides the notification with the shared
     * NOTIFICATION_ID.
     */
    fun stopTimer() {
        EventBus.getDefault().post(QUANQIUST.Idle)
        QUANQIUSS.hideNotification(QUANQIUSS.NOTIFICATION_ID)
    }

    /**
     * Idle and Finished start from timerSeconds, and Running posts Pause with its current tick.
     * Paused starts again from its saved tick, so a paused countdown resumes where it stopped.
     */
    fun toPlayOrPause() {
        val state = QUANQIUSS.timerState
        when(state) {
            is QUANQIUST.Idle -> {
                EventBus.getDefault().post(
                    QUANQIUST.Start(
                        QUANQIUSS.timerSeconds,
                        requireView().findViewById<TextView>(R.id.bsan_abgk).text.toString(),
                        requireView().findViewById<TextView>(R.id.fbuzleo).text.toString(),
                        requireView().findViewById<CheckBox>(R.id.nvguszp_kkntfdg).isChecked,
                        requireView().findViewById<CheckBox>(R.id.zikjes_cslwgvm).isChecked,
                        selectStyle!!
                    )
                )
            }

            is QUANQIUST.Running -> {
                EventBus.getDefault().post(
                    QUANQIUST.Pause(
                        state.tick,
                        requireView().findViewById<TextView>(R.id.bsan_abgk).text.toString(),
                        requireView().findViewById<TextView>(R.id.fbuzleo).text.toString(),
                        requireView().findViewById<CheckBox>(R.id.nvguszp_kkntfdg).isChecked,
                        requireView().findViewById<CheckBox>(R.id.zikjes_cslwgvm).isChecked,
                        selectStyle!!
                    )
                )
            }

            is QUANQIUST.Paused -> {
                EventBus.getDefault().post(
                    QUANQIUST.Start(
                        state.tick,
                        requireView().findViewById<TextView>(R.id.bsan_abgk).text.toString(),
                        requireView().findViewById<TextView>(R.id.fbuzleo).text.toString(),
                        requireView().findViewById<CheckBox>(R.id.nvguszp_kkntfdg).isChecked,
                        requireView().findViewById<CheckBox>(R.id.zikjes_cslwgvm).isChecked,
                        selectStyle!!
                    )
                )
            }

            is QUANQIUST.Finished -> {
                EventBus.getDefault().post(
                    QUANQIUST.Start(
                        QUANQIUSS.timerSeconds,
                        requireView().findViewById<TextView>(R.id.bsan_abgk).text.toString(),
                        requireView().findViewById<TextView>(R.id.fbuzleo).text.toString(),
                        requireView().findViewById<CheckBox>(R.id.nvguszp_kkntfdg).isChecked,
                        requireView().findViewById<CheckBox>(R.id.zikjes_cslwgvm).isChecked,
                        selectStyle!!
                    )
                )
            }

        }
    }

    override fun onResume() {
        super.onResume()

        // This reads and clears the flag set in initView, so loadNative runs at most once for each
        // initView.
        if(QUANQIUUB.getBoolean("is_mu")){
            QUANQIUUB.set("is_mu",false)


            requireActivity().loadNative(requireView().findViewById(R.id.enotz_swzbzoe))
        }
    }

    override fun initData() {

    }

    /**
     * Subscribers on MAIN are delivered on the Android main thread, so they may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: QUANQIUST.Idle) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: QUANQIUST.Running) {

    }

    /**
     * This turns a Finish event into a posted Finished event, which is the form toPlayOrPause
     * matches when it restarts from timerSeconds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: QUANQIUST.Finish) {
        EventBus.getDefault().post(QUANQIUST.Finished)
    }

    override fun onDestroy() {
        super.onDestroy()

        // This pairs with the register call in initView, so events stop reaching this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this)
    }
}
