/*
 * Turns a request object into the flat string map sent to the server. Subclasses supply a JSON
 * body through getBizContent. toParams copies the non-null header fields, stamps the SDK version
 * and device id into that body, and may swap it for Base64 ciphertext from CryptTool. Encryption
 * is tried only for an unsigned request whose body is non-empty, and only when the crypto helper
 * reports the security SDK enabled. Each attempt is timed and logged, and a failed one falls back
 * to the plain body.
 */
package com.bytedance.pipo.iap.common.ability.model.api.entity

import components.AbilityConfig
import components.CryptoHelper
import android.util.Base64
import com.bytedance.pipo.sec.CryptTool
import org.json.JSONObject
import app.services.AppServices

abstract class BaseRequest(
    var merchantId: String? = null,
    var requestTime: String? = null,
    var sign: String? = null,
) {
    abstract fun getBizContent(): String

    fun toParams(): Map<String, String> {
        val params = HashMap<String, String>()
        merchantId?.let {
            params["merchant_id"] = it
        }
        requestTime?.let {
            params["request_time"] = it
        }
        sign?.let {
            params["sign"] = it
        }

        var bizContent = getBizContent()

        // Any failure here, such as a body that is not a JSON object, is swallowed, and the
        // subclass text is sent without version or device id.
        try {
            //Add public parameters to request parameters
            val jsonBizContent = JSONObject(bizContent)

            //Add SDK version
            jsonBizContent.put("pipo_sdk_version", "2.6.8-rc.0")
            //Add device more parameters
            jsonBizContent.put(
                "device_id",
                (AppServices.getInstance().deviceInfo as AbilityConfig).configuration?.deviceId.orEmpty()
            )

            bizContent = jsonBizContent.toString()
        } catch (e: Exception) {
        }

        // Only an unsigned request may carry an encrypted biz_content
        val allowEncrypt = (sign == null || sign!!.isEmpty())
        var finalBizContent: String = bizContent

        if (allowEncrypt && (AppServices.getInstance().status as CryptoHelper).isEnableSecSdk && bizContent.isNotEmpty()) {
            var error: String? = null
            val start = System.currentTimeMillis()
            val encryptedBytes = try {
                CryptTool.encrypt(bizContent.toByteArray())
            } catch (e: Exception) {
                error = e.message
                null
            }
            // The logged error is empty on success, the exception message on failure, or "crypt
            // error" when that message was null.
            val encryptSuccess = if (encryptedBytes != null) "1" else "0"
            if (encryptedBytes != null) {
                error = ""
            } else if (error == null) {
                error = "crypt error"
            }
            val cost = System.currentTimeMillis() - start
            (AppServices.getInstance().status as CryptoHelper).logCryptCost(cost, encryptSuccess, error, "encrypt")
            encryptedBytes?.let {
                finalBizContent = Base64.encode(it, Base64.DEFAULT).toString(Charsets.UTF_8)
            }
        }
        params["biz_content"] = finalBizContent
        if (allowEncrypt) {
            // Encryption is detected by comparing strings, so is_encrypt is "1" only when the
            // Base64 text replaced the body; a signed request gets no is_encrypt key at all.
            params["is_encrypt"] = if (finalBizContent == bizContent) "0" else "1"
        }
        return params
    }

}
