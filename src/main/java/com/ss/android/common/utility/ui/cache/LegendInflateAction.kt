/*
 * When invoked, inflates layoutId into resultView.element, using a CustomLayoutInflater with a
 * FactoryHack as factory2. The caller reads the view from the reference afterwards.
 */
package com.ss.android.common.utility.ui.cache

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import kotlin.jvm.internal.Ref
import lib.common.base.ui.foundation.view.inflate.CustomLayoutInflater
import lib.common.base.ui.foundation.view.inflate.FactoryHack

class LegendInflateAction(
    private val resultView: Ref.ObjectRef<View>,
    private val context: Context,
    private val layoutId: Int
) : () -> Unit {
    override fun invoke() {

        val mLayoutInflater: LayoutInflater = CustomLayoutInflater(context)

        // Set before inflating, so every view in the layout is created through it.
        mLayoutInflater.factory2 = FactoryHack()
        // A null root with attachToRoot false returns the layout's own root view, unparented.
        resultView.element = mLayoutInflater.inflate(layoutId, null, false)
    }
}
