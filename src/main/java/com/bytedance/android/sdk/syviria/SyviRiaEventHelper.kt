/*
 * Builds JSON parameter sets for private-key creation and loading, signatures, client-data
 * signing, NTP time updates and ticket-header additions, and passes them to the monitor of the
 * manager held in SyviRiaHolder. There are two routes. reportEvent sends a named event whenever a
 * manager and its config exist. reportFullPath sends the shared "tt_ticket_guard_full_path" event,
 * but only while the mutable enabled flag is true. Several report methods send their specific
 * event first and then a full-path event.
 */
package com.bytedance.android.sdk.syviria

import android.content.Context
import android.util.Log
import org.json.JSONObject

internal object SyviRiaEventHelper {
    /**
     * Resolved once, on first access. If the manager or its application context is null at that
     * moment, the null result is kept for every later access.
     */
    private val didReportSp by lazy {
        SyviRiaHolder.manager?.initParam?.applicationContext?.getSharedPreferences(
            "SyviRiaEventHelper_didReport",
            Context.MODE_PRIVATE)
    }

    /**
     * Gates only reportFullPath; reportEvent ignores this flag.
     */
    var enabled = false

    fun reportEvent(name: String, params: JSONObject) {
        // The event is dropped silently unless both the manager and its config are non-null.
        val manager = SyviRiaHolder.manager ?: return
        manager.config ?: return
        manager.initParam.monitor.onEvent(name, params)
    }

    private fun getStackTraceString(e: Throwable?): String {
        // A null throwable becomes an empty string rather than a null value.
        return if (e == null) "" else Log.getStackTraceString(e)
    }

    fun reportFullPath(event_type: String,
                               ticket_name: String = "all",
                               errorCode: Int = 0,
                               errorDesc: String? = null,
                               extraInfo: String? = null,
                               extraProvider: (() -> String?)? = null
    ) {
        if (!enabled) return

        val params = JSONObject()

        params.put("event_type", event_type)
        params.put("ticket_name", ticket_name)
        params.put("error_code", errorCode)
        // With org.json, putting a null value removes the key, so a null errorDesc leaves
        // error_desc out of the payload.
        params.put("error_desc", errorDesc)
        // The provider is invoked only when extraInfo is null, and only after the enabled check.
        // If both are null, the string "null" is stored.
        params.put("extra_info", (extraInfo ?: extraProvider?.invoke()).toString())

        reportEvent("tt_ticket_guard_full_path", params)
    }

    fun reportTeePrivateKey(
        errorCode: Int,
        attemptCount: Int,
        duration: Long,
        scene: String,
        throwable: Throwable?,
        isFirstGenerate: Boolean
    ) {
        val params = JSONObject()
        params.put("error_code", errorCode)
        params.put("error_desc", getStackTraceString(throwable))
        params.put("duration", duration)
        // The boolean is encoded as 1 or 0. For example, true yields 1 and the full-path type
        // "create_tee_private_key".
        params.put("is_first_generate", if (isFirstGenerate) 1 else 0)
        params.put("attempt_count", attemptCount)
        params.put("scene", scene)
        params.put("key_type", "tee")
        reportEvent("tt_ticket_guard_get_private_key", params)

        reportFullPath(if (isFirstGenerate) "create_tee_private_key" else "load_tee_private_key",
            errorCode = errorCode,
            errorDesc = getStackTraceString(throwable),
            extraInfo = JSONObject().apply {
                put("attempt_count", attemptCount)
                put("scene", scene)
                put("duration", duration)
            }.toString())
    }

    fun reportReePrivateKey(errorDesc: String?, errorCode: Int, scene: String, isFirstGenerate: Boolean) {
        val params = JSONObject()
        params.put("error_code", errorCode)
        params.put("error_desc", errorDesc ?: "")
        params.put("is_first_generate", if (isFirstGenerate) 1 else 0)
        params.put("scene", scene)
        params.put("key_type", "ree")
        reportEvent("tt_ticket_guard_get_private_key", params)

        // Captured through also, so the error event below reuses the exact same JSON string.
        var extraInfo: String? = null
        reportFullPath(if (isFirstGenerate) "create_ree_private_key" else "load_ree_private_key",
            errorCode = errorCode,
            errorDesc = errorDesc,
            extraInfo = JSONObject().apply {
                put("scene", scene)
            }.toString().also { extraInfo = it })

        // Only failed loads add this event. For example, errorCode -1 with isFirstGenerate false
        // sends both load_ree_private_key and load_ree_private_key_error, while a failed create
        // sends only create_ree_private_key.
        if (errorCode != 0 && !isFirstGenerate) {
            reportFullPath("load_ree_private_key_error",
                errorCode = errorCode,
                errorDesc = errorDesc,
                extraInfo = extraInfo)
        }
    }

    fun reportTeeSignature(
        success: Boolean,
        errorDesc: Throwable?,
        attemptCount: Int,
        duration: Long,
        path: String
    ) {
        val params = JSONObject().apply {
            // The code comes only from success; a throwable passed alongside success still yields
            // 0.
            put("error_code", if (success) 0 else -1)
            put("error_desc", getStackTraceString(errorDesc))
            put("attempt_count", attemptCount)
            put("duration", duration)
            put("path", path)
            put("key_type", "tee")
        }
        reportEvent("tt_ticket_guard_create_signature", params)
    }

    fun reportReeSignature(
        duration: Long,
        errorDesc: String?,
        path: String,
        success: Boolean
    ) {
        val params = JSONObject().apply {
            put("error_code", if (success) 0 else -1)
            put("error_desc", errorDesc ?: "")
            // Always reported as one attempt.
            put("attempt_count", 1)
            put("duration", duration)
            put("path", path)
            put("key_type", "ree")
        }
        reportEvent("tt_ticket_guard_create_signature", params)
    }

    fun reportSignClientData(
        duration: Long, errorDesc: String?, statusCode: Int, attemptCount: Int, path: String
    ) {
        val params = JSONObject()
        // statusCode is passed through unchanged as error_code.
        params.put("error_code", statusCode)
        params.put("error_desc", errorDesc ?: "")
        params.put("duration", duration)
        params.put("attempt_count", attemptCount)
        params.put("path", path)
        reportEvent("tt_ticket_guard_sign_client_data", params)
    }

    fun reportNtpTimeUpdated(serverTime: Long, localTime: Long) {
        val params = JSONObject()
        params.put("is_on", 0)
        // Integer division truncates, so 1999 becomes 1.
        params.put("server_time", serverTime / 1000)
        params.put("local_time", localTime / 1000)
        // Sent only through the full-path route, so nothing is reported while enabled is false.
        reportFullPath("zti_ntp_time_updated", extraInfo = params.toString())
    }

    fun reportAddGetTicketHeaders(duration: Long, path: String, success: Boolean) {
        val params = JSONObject()
        params.put("path", path)
        params.put("error_code", if (success) 0 else -1)
        params.put("error_desc", "")
        params.put("duration", duration)
        reportEvent("tt_ticket_guard_add_get_ticket_headers", params)

        if (!success) {
            // errorDesc is left null here, so this full-path event carries no error_desc key.
            reportFullPath("zti_add_headers_to_get_ticket_request_error", errorCode = -1)
        }
    }
}
