/*
 * Reads ElsaZoTutorServiceProxy.isQaBasicExperienceEnabled on every call, so callers see the
 * current value rather than one captured at creation.
 */
package com.pribelor.business.concurrent_solving.detail

import com.ss.android.service.glivetutor.ElsaZoTutorServiceProxy

private object QaBasicExperienceEnabledProvider : () -> Boolean {
    override fun invoke(): Boolean {
        return ElsaZoTutorServiceProxy.isQaBasicExperienceEnabled
    }
}
