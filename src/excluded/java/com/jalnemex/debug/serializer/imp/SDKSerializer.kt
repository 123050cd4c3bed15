/*
 * Serializer for the SDK channel: stores method name, filtered parameters and SDK descriptor in
 * TestSDKPayload, which Gson round-trips through JSON to rebuild the request payload.
 */
package com.jalnemex.debug.serializer.imp

import com.google.gson.reflect.TypeToken
import com.jalnemex.debug.filterPrimitiveMap
import com.jalnemex.debug.gson
import com.jalnemex.debug.serializer.BaseSerializer
import com.ss.android.ugc.aweme.framework.services.annotation.ServiceImpl
import ttp.orbu.sdk.Channel
import ttp.orbu.sdk.ITTPOrbuSDKRequestPayload

@ServiceImpl
class SDKSerializer: BaseSerializer<ITTPOrbuSDKRequestPayload, SDKSerializer.TestSDKPayload>() {

    override fun targetChannel() = Channel.SDK

    override fun sandboxPayloadToTestPayload(sandboxPayload: ITTPOrbuSDKRequestPayload) =
        TestSDKPayload(
            sandboxPayload.methodName(),
            sandboxPayload.params()?.filterPrimitiveMap(),
            sandboxPayload.sdkDescriptor()
        )

    /**
     * Parse errors are printed and yield null rather than propagating.
     */
    override fun stringToTestPayload(string: String) = try {
        gson.fromJson<TestSDKPayload>(string, object : TypeToken<TestSDKPayload>() {}.type)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    class TestSDKPayload(
        private val methodName: String,
        private val params: Map<String, Any>?,
        private val sdkDescriptor: String
    ) : ITTPOrbuSDKRequestPayload {
        override fun methodName() = methodName

        override fun params() = params

        override fun sdkDescriptor() = sdkDescriptor

        /**
         * Used by the deserialize success log to show the rebuilt payload.
         */
        override fun toString(): String {
            return "(methodName='$methodName', params=$params, sdkDescriptor='$sdkDescriptor')"
        }
    }
}
