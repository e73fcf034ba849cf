/*
 * A platform Fragment base that inflates the subclass's layout and runs initView, then initData,
 * from onViewCreated, when requireView already works.
 */
package com.telvalor.lowpsd.lasxcd

import android.app.Activity
import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Base fragment: shows setLayoutResId(), then calls initView and initData once its view exists.
 */
abstract class QUANQIURD : Fragment() {

    abstract fun setLayoutResId(): Int

    abstract fun initView()

    abstract fun initData()

    /**
     * Throws instead of returning null while the fragment is detached.
     */
    fun requireActivity(): Activity = activity ?: throw IllegalStateException("$this is not attached to an activity")

    fun requireView(): View = view ?: throw IllegalStateException("$this has no view")

    /**
     * Not attached to the container here, since the fragment manager adds the returned view
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(setLayoutResId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }
}
