package com.ss.android.business.account.widget

import com.ss.android.ui_standard.dialog.BaseDialog

/**
 * Passes null to BaseDialog. Other classes cannot call this constructor.
 */
class FloatHintDialog protected constructor() : BaseDialog(null)
