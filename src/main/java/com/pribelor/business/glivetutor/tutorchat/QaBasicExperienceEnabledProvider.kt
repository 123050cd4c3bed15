/*
 * Singleton function that reads the service proxy's isQaBasicExperienceEnabled flag anew on each
 * invocation.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.ss.android.service.glivetutor.ElsaZoTutorServiceProxy

internal object QaBasicExperienceEnabledProvider : () -> Boolean {
    override fun invoke(): Boolean {
        return ElsaZoTutorServiceProxy.isQaBasicExperienceEnabled
    }
}
