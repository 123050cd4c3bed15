/*
 * A CenterDialog that adds nothing of its own.
 */
package com.pribelor.business.solving.machine.dialog

import android.content.Context
import com.ss.android.ui_standard.dialog.CenterDialog

class TicketConfirmDialog(context: Context) : CenterDialog(context)
