package typeintentapi

import com.ss.commonbusiness.context.BaseFragment
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS

/** The type-intent feature's service, as its Noop (ss-service-api) implements it. */
interface TypeIntentService {
    fun createTypeIntentFragment(): BaseFragment?

    fun getComplianceConfig(): PB_EI_H_TOOLS.HomePageCopilotConfig?

    fun saveConfig(config: PB_EI_H_TOOLS.HomePageCopilotConfig)

    fun setEnableMoreAction(enable: Boolean)

    fun isEnableMoreAction(): Boolean
}
