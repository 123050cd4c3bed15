/*
 * Serializer for the APP_TO_APP channel: copies the shared data as a string, plus the target app
 * name, into TestAppToAppPayload, which Gson writes and reads back and which rebuilds the shared
 * data as a JSONObject on demand.
 */
package com.jalnemex.debug.serializer.imp

import com.google.gson.reflect.TypeToken
import com.jalnemex.debug.gson
import com.jalnemex.debug.serializer.BaseSerializer
import com.ss.android.ugc.aweme.framework.services.annotation.ServiceImpl
import org.json.JSONObject
import ttp.orbu.sdk.Channel
import ttp.orbu.sdk.ITTPOrbuAppToAppRequestPayload

@ServiceImpl
class App2AppSerializer: BaseSerializer<ITTPOrbuAppToAppRequestPayload, App2AppSerializer.TestAppToAppPayload>() {

    override fun targetChannel() = Channel.APP_TO_APP

    override fun sandboxPayloadToTestPayload(sandboxPayload: ITTPOrbuAppToAppRequestPayload) =
        TestAppToAppPayload(
            sandboxPayload.sharedData()?.toString(),
            sandboxPayload.targetAppName()
        )

    /**
     * Any Gson exception is printed and turns into null, which BaseSerializer.deserialize reports
     * as a failure.
     */
    override fun stringToTestPayload(string: String) = try {
        gson.fromJson<TestAppToAppPayload>(string, object : TypeToken<TestAppToAppPayload>() {}.type)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    class TestAppToAppPayload(
        private val sharedData: String?,
        private val targetAppName: String?
    ) : ITTPOrbuAppToAppRequestPayload {
        /**
         * Parses a fresh JSONObject on each call; text that is not a JSON object yields null.
         */
        override fun sharedData() = try {
            sharedData?.let { JSONObject(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        override fun targetAppName() = targetAppName

        override fun toString(): String {
            return "(sharedData=$sharedData, targetAppName=$targetAppName)"
        }
    }
}
