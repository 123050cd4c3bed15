package com.ss.android.business.account.widget

import android.content.Context
import com.ss.android.ui_standard.dialog.BaseDialog

/**
 * A dialog on the given context. Other classes cannot call this constructor.
 */
class FloatHintDialog protected constructor(context: Context) : BaseDialog(context)
