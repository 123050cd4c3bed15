package com.ss.android.business.app

import pushreceiver.FormulaLayoutResult

/**
 * All behaviour comes from the superclass; nothing is added here.
 */
class PushKillReceiver : FormulaLayoutResult()
