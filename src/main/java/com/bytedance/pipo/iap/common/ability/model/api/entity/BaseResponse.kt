/*
 * Parses raw JSON replies into typed results with Gson, decrypting the payload through the shared
 * crypto helper first. Validate-receipt and dynamic-errors replies keep a wrapper with error_code,
 * message and data, where data is decrypted in place before mapping. Close-trade replies instead
 * carry a "response" string that is decrypted and parsed directly as CloseTradeData.
 */
package com.bytedance.pipo.iap.common.ability.model.api.entity

import components.CryptoHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject
import app.binding3.NameAlias
import app.services.AppServices

class BaseResponse<T>(
    @NameAlias("error_code")
    var errorCode: Int? = null,
    @NameAlias("message")
    var message: String? = null,
    @NameAlias("data")
    var data: T? = null,
) {
    /**
     * A null errorCode counts as failure.
     */
    fun isSuccess(): Boolean {
        return errorCode == 0
    }

    /**
     * True only for this one code, and never at the same time as isSuccess.
     */
    fun isIdempotentRequest(): Boolean {
        return errorCode == 139043
    }

    companion object {

        @JvmStatic
        @Throws(JSONException::class)
        fun parseValidateReceiptResponse(rawResponse: String): BaseResponse<ValidateReceiptData> {
            val dataType = object : TypeToken<BaseResponse<ValidateReceiptData>>() {}.type
            return Gson().fromJson(decryptData(rawResponse), dataType)
        }

        @JvmStatic
        fun parseCloseTradeResponse(rawResponse: String): CloseTradeData {
            val dataType = object : TypeToken<CloseTradeData>() {}.type
            val crypto = AppServices.getInstance().status as CryptoHelper
            val response = getResponseString(rawResponse)
            val decryptedData = crypto.decrypt(response)
            // With the security SDK on, literal backslash-n pairs are removed first, then every
            // remaining backslash, then surrounding whitespace; the decrypted text is otherwise
            // passed to Gson as is.
            val dataString = if (crypto.isEnableSecSdk) {
                decryptedData.replace("\\n", "").replace("\\", "").trim()
            } else {
                decryptedData
            }
            return Gson().fromJson(dataString, dataType)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseDynamicErrorsResponse(rawResponse: String): BaseResponse<DynamicErrorsData> {
            val dataType = object : TypeToken<BaseResponse<DynamicErrorsData>>() {}.type
            return Gson().fromJson(decryptData(rawResponse), dataType)
        }

        /**
         * Malformed input or a missing "response" key yields an empty string instead of throwing.
         */
        private fun getResponseString(rawResponse: String): String {
            val jsonObject = try {
                JSONObject(rawResponse)
            } catch (e: JSONException) {
                JSONObject()
            }
            return jsonObject.optString("response")
        }

        private fun decryptData(rawResponse: String): String {
            val jsonObject = JSONObject(rawResponse)
            // optString gives the text "null" for a JSON null, so such data is left untouched; a
            // missing key gives an empty string, which is still decrypted.
            if (jsonObject.optString("data") != "null") {
                val crypto = AppServices.getInstance().status as CryptoHelper
                val data = jsonObject.optString("data")
                val decryptedData = crypto.decrypt(data)
                // The decrypted text must be a JSON object, or JSONException propagates to the
                // caller; the parsed object replaces the string so Gson can map it onto T.
                jsonObject.put("data", JSONObject(decryptedData))
            }
            return jsonObject.toString()
        }
    }

}
