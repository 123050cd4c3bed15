package lib.common.base.ui.foundation.view.inflate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

/**
 * The factory set on a `CustomLayoutInflater`: it makes no view itself, so each tag is created by
 * the inflater.
 */
class FactoryHack : LayoutInflater.Factory2 {
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? = null

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? = null
}
