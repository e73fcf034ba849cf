/*
 * Fixes the order every screen here follows. The layout is set before initView, so views can be
 * looked up there, and initData runs last, once views exist.
 */
package com.telvalor.lowpsd.lasxcd

import android.app.Activity
import android.os.Bundle

/**
 * Base activity: shows setLayoutId(), then calls initView and initData.
 */
abstract class QUANQIURC : Activity() {

    abstract fun setLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(setLayoutId())
        initView(savedInstanceState)
        initData()
    }
}
