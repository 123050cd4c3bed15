// Stand-in for the OneTex SDK's formula view (a native formula renderer no registry serves): the
// app creates it through its render factory; without the engine it lays out and draws no formula.
package com.edu.onetex.latex.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class LaTeXView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr)
