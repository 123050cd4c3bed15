/*
 * Answers, on each call, whether the QA basic experience flag is set on the service proxy
 * instance.
 */
package com.pribelor.business.concurrent_solving.result

import com.ss.android.service.glivetutor.ElsaZoTutorServiceProxy

internal object QaBasicExperienceEnabledProvider : () -> Boolean {
    override fun invoke(): Boolean {
        return ElsaZoTutorServiceProxy.instance.isQaBasicExperienceEnabled
    }
}
