/*
 * Turns account SDK responses into ApiError values. fromResponse copies the error code, the log id
 * and the message, falling back to the connection-unstable string. For code 1075 it also stores
 * the response's cancel token under "token" in extra, which getToken reads back. toMessage shows
 * the message only for the default code -1 and shows the numeric code otherwise.
 */
package com.ss.common.ehiaccount.business

import com.bytedance.sdk.account.api.call.BaseApiResponse
import com.bytedance.sdk.account.api.call.MobileApiResponse
import com.bytedance.sdk.account.api.call.UserApiResponse
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.getString

sealed class ApiErrorHelper {
  data class ApiError(
    val code: Int = DEFAULT_CODE,
    val msg: String = getString(R.string.gauth_tutor_connection_unstable),
    val extra: Map<String, String>? = null,
    val logId: String? = null
  ) : ApiErrorHelper()

  companion object ApiErrorMapper {
    private const val DEFAULT_CODE = -1

    /**
     * A null response maps to the default ApiError, which toMessage shows as text rather than a code.
     */
    fun fromResponse(response: BaseApiResponse?): ApiError {
      if (response == null) {
        return ApiError()
      }
      val logId = response.logId // 添加账号服务提供的logId到错误对象
      return when (response.error) {
        // Only UserApiResponse and MobileApiResponse carry a cancel token here. Other response
        // types with 1075 get no extra, so getToken returns null for them.
        1075 -> when (response) {
          is UserApiResponse -> {
            ApiError(
                response.error,
                response.errorMsg
                    ?: getString(R.string.gauth_tutor_connection_unstable),
                mapOf(Pair("token", response.mCancelToken)),
                logId = logId
            )
          }
          is MobileApiResponse<*> -> {
            ApiError(
                response.error,
                response.errorMsg
                    ?: getString(R.string.gauth_tutor_connection_unstable),
                mapOf(Pair("token", response.mobileObj.mCancelToken)),
                logId = logId
            )
          }
          else -> ApiError(
              response.error,
              response.errorMsg ?: getString(R.string.gauth_tutor_connection_unstable),
              logId = logId
          )
        }
        else -> ApiError(
            response.error,
            response.errorMsg ?: getString(R.string.gauth_tutor_connection_unstable),
            logId = logId
        )
      }
    }

    /**
     * Example: ApiError(code = 1075, msg = "x") yields "1075", while ApiError() keeps code -1 and
     * yields its msg.
     */
    fun toMessage(error: ApiError) = when (error.code) {
      DEFAULT_CODE -> error.msg
      else -> error.code.toString()
    }

    fun getToken(error: ApiError) = error.extra?.get("token")
  }
}
