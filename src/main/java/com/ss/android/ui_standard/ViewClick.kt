package com.ss.android.ui_standard

import android.view.View

/** Sets the view's click listener. */
fun View.onClick(listener: View.OnClickListener) = setOnClickListener(listener)
