/*
 * Adapts a Kotlin lambda to View.OnClickListener, ignoring which view was clicked.
 */
package com.pribelor.business.concurrent_solving.debug

import android.view.View

/**
 * 点击监听器
 */
class CyroTorClickListener(private val onClick: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) = onClick.invoke()
}
