/*
 * Serializer for the SYSTEM_API channel: copies class name, method name and filtered parameters
 * into TestSystemApiPayload, which Gson round-trips through JSON to rebuild the request payload.
 */
package com.jalnemex.debug.serializer.imp

import com.google.gson.reflect.TypeToken
import com.jalnemex.debug.filterPrimitiveMap
import com.jalnemex.debug.gson
import com.jalnemex.debug.serializer.BaseSerializer
import com.ss.android.ugc.aweme.framework.services.annotation.ServiceImpl
import ttp.orbu.sdk.Channel
import ttp.orbu.sdk.ITTPOrbuSystemAPIRequestPayload

@ServiceImpl
class SystemApiSerializer: BaseSerializer<ITTPOrbuSystemAPIRequestPayload, SystemApiSerializer.TestSystemApiPayload>() {

    override fun targetChannel() = Channel.SYSTEM_API

    override fun sandboxPayloadToTestPayload(sandboxPayload: ITTPOrbuSystemAPIRequestPayload) =
        TestSystemApiPayload(
            sandboxPayload.className(),
            sandboxPayload.methodName(),
            sandboxPayload.params()?.filterPrimitiveMap()
        )

    /**
     * A Gson exception is printed and becomes null, so deserialize logs a failure instead of
     * throwing.
     */
    override fun stringToTestPayload(string: String) = try {
        gson.fromJson<TestSystemApiPayload>(string, object : TypeToken<TestSystemApiPayload>() {}.type)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    class TestSystemApiPayload(
        private val className: String,
        private val methodName: String,
        private val params: Map<String, Any>?
    ) : ITTPOrbuSystemAPIRequestPayload {
        override fun className() = className

        override fun methodName() = methodName

        override fun params() = params

        /**
         * Used by the deserialize success log to show the rebuilt payload.
         */
        override fun toString(): String {
            return "(className='$className', methodName='$methodName', params=$params)"
        }
    }
}
