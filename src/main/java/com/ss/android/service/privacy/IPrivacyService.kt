/*
 * Declares access to a privacy Activity, an agreed flag and a replaceable onAgreed callback.
 */
package com.ss.android.service.privacy

import android.app.Activity

interface IPrivacyService {

    fun getPrivacyContext(): Activity?
    fun getAgreed(): Boolean
    fun setAgreed(agreed: Boolean)
    fun getOnAgreed(): () -> Unit
    fun setOnAgreed(onAgreed: () -> Unit)

}
