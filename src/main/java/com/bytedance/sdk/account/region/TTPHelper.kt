/*
 * Cleans up user-entered phone numbers, builds a cached canned error JSON, tests for masked emails
 * and phones, and sends region events to the account monitor. formatMobile removes spaces and
 * dashes, then takes the first case that fits: numbers starting with 555, virtual numbers, '+'
 * numbers parsed by libphonenumber with CN as the default region, or plain 11-digit numbers.
 * Anything else becomes an empty string. Each mob function puts its arguments into a JSONObject,
 * writes booleans as 1 or 0, and sends one named event.
 */
package com.bytedance.sdk.account.region

import com.bytedance.sdk.account.monitor.AccountMonitorUtil
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import org.json.JSONException
import org.json.JSONObject

object TTPHelper {

    /**
     * Matches an optional '+' with 1 to 4 digits, then 1234 and seven more digits, so the part
     * after any prefix is always 11 digits long.
     */
    private val virtualMobileRegex = Regex("^(\\+[0-9]{1,4})?1234[0-9]{7}$")
    private val noneDigitRegex = Regex("[^\\d]")

    @Suppress("DEPRECATION")
    fun formatMobile(mobile: String): String {
        val tempMobile = mobile.replace(" ","").replace("-","");
        //排除测试用的绕审核手机号
        if (tempMobile.startsWith("555")) return tempMobile

        //处理1234开头的虚拟手机号，国家代码为+86时去除国家代码
        if (tempMobile.matches(virtualMobileRegex) && tempMobile.length > 11) {
            // With "+8612345678901", the prefix is "+86" and the phone is "12345678901", so only
            // the phone is returned; "+4412345678901" comes back unchanged. A bare 11-digit
            // virtual number has no prefix, so it skips this branch and reaches the 11-digit check
            // below.
            val countryCode = tempMobile.substring(0, tempMobile.length - 11)
            val phone = tempMobile.substring(tempMobile.length - 11)
            return if (countryCode.trim() == "+86") phone else tempMobile
        }

        if (tempMobile.isEmpty()) {
            return ""
        }
        //处理手机号开头为 '+'的情况
        if (tempMobile.startsWith("+")) {
            try {
                val phoneNumberUtil = PhoneNumberUtil.getInstance()
                val parseResult = PhoneNumber()
                phoneNumberUtil.parseAndKeepRawInput(mobile, "CN", parseResult)
                // For country code 86 only the national digits are returned; other codes are
                // formatted as E.164 with a leading '+'. Any parse failure returns "".
                val retNumber = if (parseResult.countryCode == 86) {
                    parseResult.nationalNumber.toString()
                } else {
                    PhoneNumberUtil.getInstance().format(
                        parseResult,
                        PhoneNumberUtil.PhoneNumberFormat.E164
                    )
                }
                return retNumber
            } catch (npe: Exception) {
                return ""
            }
        }

        // Every non-digit is dropped and only exactly 11 digits are kept; if toLong throws, the
        // result is "".
        val cleanedNumber = tempMobile.replace(noneDigitRegex, "")
        if (cleanedNumber.length != 11) return ""
        return try {
            cleanedNumber.toLong()
            cleanedNumber
        } catch (e: Exception) {
            ""
        }
    }

    private var cacheJsonObject: JSONObject? = null
    /**
     * Holds the error JSON once it is built, so the template is filled only on the first call.
     */
    private var cacheMockJsonString: String? = null

    /**
     * 构建错误信息的jsonString
     */
    fun getCustomErrorJsonString(): String {
        if (cacheMockJsonString == null) {
            cacheMockJsonString = """
                {
                    "data": {
                        "description": "${getCustomErrorMessage()}",
                        "error_code": 10000
                    },
                    "message": "error"
                }
            """.trimIndent()
        }
        return cacheMockJsonString!!
    }

    /**
     * 默认的错误信息
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun getCustomErrorMessage(): String {
        return "Please try again or log in with a different method."
    }

    fun isMaskEmail(email: String): Boolean {
        // An email counts as masked only with three asterisks in a row, but one asterisk is enough
        // for a phone.
        return email.contains("***")
    }

    fun isMaskPhone(phone: String): Boolean {
        return phone.contains("*")
    }

    fun mobGetRegionResult(requestDomain: String, resultDomain:String, errorCode:Int ,bypassTnc: Boolean){
        try {
            val obj = JSONObject()
            obj.put("request_domain", requestDomain)
            obj.put("result_domain", resultDomain)
            obj.put("error_code", errorCode)
            obj.put("bypass_tnc", if(bypassTnc) 1 else 0)
            AccountMonitorUtil.onEventV3("ttp_get_region_result", obj)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun mobGetRegionSubmit(requestDomain: String, bypassTnc: Boolean){
        try {
            val obj = JSONObject()
            obj.put("request_domain", requestDomain)
            obj.put("bypass_tnc", if(bypassTnc) 1 else 0)
            AccountMonitorUtil.onEventV3("ttp_get_region_submit", obj)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun mobRegionAlertSubmit(domain: String, result: String, isRetry: Boolean) {
        try {
            val obj = JSONObject()
            obj.put("request_domain", domain)
            obj.put("result", result)
            obj.put("is_retry", if(isRetry) 1 else 0)
            AccountMonitorUtil.onEventV3("ttp_region_alert_submit", obj)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun mobRequestFail() {
        // Sends the event with an empty parameter object.
        AccountMonitorUtil.onEventV3("ttp_request_fail", JSONObject())
    }
}
