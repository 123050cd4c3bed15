/*
 * Routes serialize and deserialize calls to the first registered ISerializer whose target channel
 * matches, returning null when none does.
 */
package com.jalnemex.debug.serializer

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import ttp.orbu.sdk.Channel
import ttp.orbu.sdk.ITTPOrbuRequest
import ttp.orbu.sdk.ITTPOrbuRequestPayload

object SerializeManager {
    /**
     * Loaded once, on first use of this object, from the service registry.
     */
    private val serializerList: Set<ISerializer> = ServiceManager.get().getServices(ISerializer::class.java)

    fun serialize(request: ITTPOrbuRequest<out ITTPOrbuRequestPayload>) = serializerList.find {
        it.targetChannel() ==  request.channel()
    }?.serialize(request)

    fun deserialize(jsonString: String, channel: Channel) = serializerList.find {
        it.targetChannel() == channel
    }?.deserialize(jsonString)
}
