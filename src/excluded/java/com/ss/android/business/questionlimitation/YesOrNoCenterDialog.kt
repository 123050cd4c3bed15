package com.ss.android.business.questionlimitation

import com.ss.android.ui_standard.dialog.CenterDialog

/**
 * Protected constructor on a final class, so only this class can create instances.
 */
class YesOrNoCenterDialog protected constructor() : CenterDialog(null)
