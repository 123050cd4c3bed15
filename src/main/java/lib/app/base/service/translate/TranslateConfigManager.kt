package lib.app.base.service.translate

import com.ss.android.business.language.ToolsConfigCallback
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS
import com.welsato.h.service.proto.Pb_I_Service

/** The translate config: it comes with the tools config, whose answer saves it for the translate pages. */
object TranslateConfigManager {
    fun getTranslateConfig() =
        Pb_I_Service.getToolsConfigAsync(PB_EI_H_TOOLS.GetToolsConfigReq(), ToolsConfigCallback(null, null))
}
