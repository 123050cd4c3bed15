/*
 * Function object that returns the tutor service's QA basic experience flag on each call.
 */
package com.ss.android.business.homepagev2.mvi

import com.ss.android.service.glivetutor.ElsaZoTutorServiceProxy

internal object QaBasicExperienceCheck : () -> Boolean {
    override fun invoke(): Boolean {
        return ElsaZoTutorServiceProxy.isQaBasicExperienceEnabled()
    }
}
