package com.pribelor.business.solving.machine.dialog

import com.ss.android.ui_standard.dialog.CenterDialog

/**
 * The constructor is protected and the class is not open, so it cannot be created from outside the
 * class.
 */
class TicketConfirmDialog protected constructor() : CenterDialog(null)
