/*
 * Converts web-router request payloads between the sandbox interface form and a plain test class,
 * and parses that class from JSON with Gson. sandboxPayloadToTestPayload copies the three string
 * values through the interface getters. stringToTestPayload fills the same three fields from a
 * JSON string, printing the stack and returning null on any exception. targetChannel binds the
 * serializer to the WEB_ROUTER channel.
 */
package com.jalnemex.debug.serializer.imp

import com.jalnemex.debug.gson
import com.jalnemex.debug.serializer.BaseSerializer
import com.ss.android.ugc.aweme.framework.services.annotation.ServiceImpl
import ttp.orbu.sdk.Channel
import ttp.orbu.sdk.ITTPOrbuWebRouterRequestPayload

@ServiceImpl
class WebRouterSerializer:
    BaseSerializer<ITTPOrbuWebRouterRequestPayload, WebRouterSerializer.TestWebRouterPayload>() {

    /**
     * Gson fills these fields by their names routerString, url and webviewRuntime, so those are
     * the JSON keys; a key missing from the JSON leaves its field null.
     */
    class TestWebRouterPayload(
        private val routerString: String?,
        private val url: String?,
        private val webviewRuntime: String?
    ) : ITTPOrbuWebRouterRequestPayload {
        override fun routerString(): String? {
            return routerString
        }

        override fun url(): String? {
            return url
        }

        override fun webviewRuntime(): String? {
            return webviewRuntime
        }

        /**
         * Prints every field, with null values shown as the text null, for example
         * (routerString=null, url=a, webviewRuntime=b).
         */
        override fun toString(): String {
            return "(routerString=$routerString, url=$url, webviewRuntime=$webviewRuntime)"
        }
    }

    override fun sandboxPayloadToTestPayload(
        sandboxPayload: ITTPOrbuWebRouterRequestPayload
    ): TestWebRouterPayload {
        return TestWebRouterPayload(
            sandboxPayload.routerString(),
            sandboxPayload.url(),
            sandboxPayload.webviewRuntime()
        )
    }

    override fun stringToTestPayload(string: String): TestWebRouterPayload? {
        return try {
            // The TypeToken subclass supplies the full Type; malformed JSON or a type mismatch
            // throws here and ends in the null return.
            gson.fromJson<TestWebRouterPayload>(string, StringToTestPayloadTypeToken().type)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun targetChannel(): Channel {
        return Channel.WEB_ROUTER
    }

}
