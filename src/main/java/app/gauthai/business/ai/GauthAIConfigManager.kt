package app.gauthai.business.ai

import app.gauth.ai.core.GauthAIManager
import com.welsato.h.ei_topic.proto.PB_EI_Topic

/** The parts of the last Gauth AI config that the guide reads. */
object GauthAIConfigManager {
    fun getInterestConfig(): PB_EI_Topic.InterestConfig? = GauthAIManager.instance.getInterestConfig()
}
