package app.business.assistant.core

import app.gauth.ai.core.GauthAIManager
import com.welsato.h.ei_topic.proto.PB_EI_Topic

/** The interests Gauth AI offers to pick from, as the last config the server sent lists them. */
object InterestConfigProvider {
    fun get(): PB_EI_Topic.InterestConfig? = GauthAIManager.instance.getInterestConfig()
}
