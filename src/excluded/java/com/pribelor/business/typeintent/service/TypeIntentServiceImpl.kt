/*
 * Implements the type-intent service. saveConfig serializes a HomePageCopilotConfig to JSON and
 * stores it in TypeIntentServiceSP, and getComplianceConfig returns that object's lazily parsed
 * copy, so it reflects whatever string was stored at its first call in the process. The
 * more-action flag lives only on this instance.
 */
package com.pribelor.business.typeintent.service

import androidx.annotation.Keep

import com.pribelor.business.typeintent.TypeIntentFragment
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.HomePageCopilotConfig
import com.ss.android.common.utility.GsonUtils
import com.ss.commonbusiness.context.BaseFragment

import typeintent.ITypeIntentService

@Keep
class TypeIntentServiceImpl : ITypeIntentService {

    /**
     * Kept in memory only and never persisted, so a new instance starts at false.
     */
    private var enableMoreAction = false

    override fun saveConfig(config: HomePageCopilotConfig) {
        TypeIntentServiceSP.config = GsonUtils.toJson(config)
    }

    override fun createTypeIntentFragment(): BaseFragment {
        return TypeIntentFragment()
    }

    override fun getComplianceConfig(): HomePageCopilotConfig? {
        return TypeIntentServiceSP.complianceConfig
    }

    override fun isEnableMoreAction(): Boolean {
        return enableMoreAction
    }

    override fun setEnableMoreAction(enable: Boolean) {
        enableMoreAction = enable
    }
}
