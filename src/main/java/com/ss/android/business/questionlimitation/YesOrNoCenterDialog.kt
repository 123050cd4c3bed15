/*
 * Declares a center dialog type that adds nothing to CenterDialog.
 */
package com.ss.android.business.questionlimitation

import android.content.Context
import com.ss.android.ui_standard.dialog.CenterDialog

class YesOrNoCenterDialog protected constructor(context: Context) : CenterDialog(context)
