/*
 * Supplies a TypeIntentService that has no fragment and no config: both getters return null and
 * saveConfig drops its input. The more-action flag is not stored, so isEnableMoreAction stays
 * false even after setEnableMoreAction(true).
 */
package com.ss.android.service.typeintent

import androidx.annotation.Keep

import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS
import com.ss.commonbusiness.context.BaseFragment

import typeintentapi.TypeIntentService

@Keep
class TypeIntentServiceNoop : TypeIntentService {
    override fun createTypeIntentFragment(): BaseFragment? {
        return null
    }

    override fun getComplianceConfig(): PB_EI_H_TOOLS.HomePageCopilotConfig? {
        return null
    }

    override fun saveConfig(config: PB_EI_H_TOOLS.HomePageCopilotConfig) {
    }

    override fun setEnableMoreAction(enable: Boolean) {
    }

    override fun isEnableMoreAction(): Boolean {
        return false
    }
}
