/*
 * Vibrates, then forwards a tap on the get-tickets button to ProfileShareContent's listener, if
 * one is set.
 */
package com.ss.android.share.widget

import android.view.View

import com.ss.android.common.utility.utils.VibratorUtils

class InviteButtonClickListener(private val shareContent: ProfileShareContent) : View.OnClickListener {
    override fun onClick(v: View?) {
        VibratorUtils.vibrateIfPermitted()
        shareContent.btnClickListener?.onClick(v)
    }
}
