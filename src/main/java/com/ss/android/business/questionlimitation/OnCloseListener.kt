/*
 * Callback the question-limitation dialog invokes from its close and got-it buttons.
 */
package com.ss.android.business.questionlimitation

interface OnCloseListener {
    fun onCloseDialog();
}
