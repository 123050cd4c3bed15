/*
 * Serves SyviRiaManager calls for keys, signing, encryption and tickets by asking a content
 * provider through SyviRiaProviderHelper. Each read builds a URI from an action name and
 * parameters, queries it, reads the first row and closes the cursor. Each write sends an update
 * with its data in the URI and empty ContentValues. A failing query becomes null, false or an
 * empty string, but an error message returned in the cursor row is rethrown. Status fetches record
 * their result in the shared initStatusMap entries.
 */
package com.bytedance.android.sdk.syviria

import android.content.ContentValues
import android.database.Cursor
import android.util.Base64
import android.util.Log

internal class SubSyviRiaManager : SyviRiaManager() {

    /**
     * Building the helper is put off until the first provider request, and every later call reuses
     * the same instance.
     */
    private val providerHelper: Lazy<SyviRiaProviderHelper> = lazy {
        SyviRiaProviderHelper(getContext().applicationContext)
    }

    val providerClient: SyviRiaProviderHelper
        get() = providerHelper.value

    /**
     * Is set only once the provider returns a non-empty key, so a null or empty answer is asked
     * for again on the next call.
     */
    private var cachedReePub: String? = null
    /**
     * Acts as both the cache flag and the cached answer: only a true result sticks, so a false
     * result is queried again on every call.
     */
    private var needReeCached = false

    /**
     * Sends the content Base64-encoded under 'content' in a 'decrypt' query and returns the first
     * row's 'decrypted' blob. Returns null when the cursor is null or empty, or when the query
     * throws.
     */
    override fun decrypt(content: ByteArray): ByteArray? {
        var decrypted: ByteArray? = null
        var exception: String? = null
        var c: Cursor? = null
        try {
            c = providerClient.query(
                providerClient.buildUri(
                    "decrypt", mapOf(
                        "content" to Base64.encodeToString(content, Base64.DEFAULT)
                    )
                )
            )
            if (c != null && c.moveToFirst()) {
                decrypted = c.getBlob(c.getColumnIndexOrThrow("decrypted"))
                exception = c.getString(c.getColumnIndex("exception_message"))
            }
        } catch (e: Exception) {
            // the message is built but not written anywhere
            val msg = "get decrypt data from provider failed, e=" + Log.getStackTraceString(e)
        } finally {
            c?.close()
        }
        // Runs after the finally block, so the provider's own message escapes as a
        // RuntimeException instead of being caught above; an empty message counts as no error.
        if (!exception.isNullOrEmpty()) {
            throw throw RuntimeException(exception)
        }
        return decrypted
    }

    /**
     * Builds the bean from the first row's type and signature columns, with the ticket argument
     * echoed back. Returns null when there is no row or the lookup throws, including a column
     * missing for getColumnIndexOrThrow.
     */
    override fun getTicketData(ticket: String): TicketDataBean? {
        var ticketDataBean: TicketDataBean? = null
        var c: Cursor? = null
        try {
            c = providerClient.query(
                providerClient.buildUri(
                    "ticket_data", mapOf(
                        "ticket" to ticket
                    )
                )
            )
            if (c != null && c.moveToFirst()) {
                val type = c.getString(c.getColumnIndexOrThrow("type"))
                val ts_sign = c.getString(c.getColumnIndexOrThrow("ts_sign"))
                val ts_sign_ree = c.getString(c.getColumnIndexOrThrow("ts_sign_ree"))
                ticketDataBean = TicketDataBean(
                    type = type, ticket = ticket, ts_sign = ts_sign, ts_sign_ree = ts_sign_ree
                )
            }
        } catch (e: Exception) {
            // the message is built but not written anywhere
            val msg = "get ticket data from provider failed, e=" + Log.getStackTraceString(e)
        } finally {
            c?.close()
        }
        return ticketDataBean
    }

    override fun getBase64ReePub(): String? {
        if (cachedReePub.isNullOrEmpty()) {
            cachedReePub = providerClient.queryValue("query_ree_public_key", "ree_public_key")
        }
        return cachedReePub
    }

    override fun isNeedRee(): Boolean {
        if (!needReeCached) {
            var needRee = false
            var c: Cursor? = null
            try {
                c = providerClient.query(
                    providerClient.buildUri(
                        "query_need_ree", null
                    )
                )

                // A null cursor or an empty result leaves needRee false; only need_ree equal to 1
                // counts as true.
                if (c != null) {
                    val ret = c.moveToFirst()
                    if (ret && c.getInt(c.getColumnIndexOrThrow("need_ree")) == 1) {
                        needRee = true
                    }
                }
            } catch (e: Exception) {
                // the message is built but not written anywhere
                val msg = "get need_ree from provider failed, e=" + Log.getStackTraceString(e)
            } finally {
                c?.close()
            }

            this.needReeCached = needRee
        }
        return needReeCached
    }

    /**
     * The reason travels only in the URI; the update count is ignored, and unlike the queries
     * above, an exception from update reaches the caller.
     */
    override fun reportTeeFail(reason: String) {
        val params = mutableMapOf("tee_fail_reason" to reason)
        val uri = providerClient.buildUri("update_tee_ever_fail", params)
        providerClient.context.contentResolver.update(uri, ContentValues(), null, null)
    }

    override fun updateTicketData(ticketData: TicketDataBean) {
        val params = mutableMapOf(
            "type" to ticketData.type,
            "ticket" to ticketData.ticket
        )
        // Signatures are added only when present, so the provider sees no key rather than a null
        // value.
        ticketData.ts_sign?.let { params["ts_sign"] = it }
        ticketData.ts_sign_ree?.let { params["ts_sign_ree"] = it }
        val uri = providerClient.buildUri("update_ticket_data", params)
        providerClient.context.contentResolver.update(uri, ContentValues(), null, null)
    }

    /**
     * This getter and the two after it map a null provider value to an empty string;
     * getDeltaPublicKey keeps null.
     */
    override fun getReeCreateLog(): String {
        val value = providerClient.queryValue("query_ree_create_log", "ree_create_log")
        return value ?: ""
    }

    override fun getTeeCreateLog(): String {
        val value = providerClient.queryValue("query_tee_create_log", "tee_create_log")
        return value ?: ""
    }

    override fun getTeePublicKey(): String {
        val value = providerClient.queryValue("QUERY_TEE_PUB", "TEE_PUB")
        return value ?: ""
    }

    override fun getDeltaPublicKey(): String? {
        return providerClient.queryValue("delta_public_key", "delta_public_key")
    }

    /**
     * Follows decrypt with an 'encrypt' query and the 'encrypted' column; a non-empty
     * exception_message is likewise rethrown after the cursor closes.
     */
    override fun encrypt(content: ByteArray): ByteArray? {
        var encryptedBytes: ByteArray? = null
        var exception: String? = null
        var c: Cursor? = null
        try {
            c = providerClient.query(
                providerClient.buildUri(
                    "encrypt", mapOf(
                        "content" to Base64.encodeToString(content, Base64.DEFAULT)
                    )
                )
            )
            if (c != null && c.moveToFirst()) {
                encryptedBytes = c.getBlob(c.getColumnIndexOrThrow("encrypted"))
                exception = c.getString(c.getColumnIndex("exception_message"))

            }
        } catch (e: Exception) {
            // ignored
        } finally {
            c?.close()
        }
        if (!exception.isNullOrEmpty()) {
            throw throw RuntimeException(exception)
        }
        return encryptedBytes
    }

    override fun fetchReeStatus(scene: String, callback: SyviRiaCallback?) {
        // The map must already hold a 'ree' entry, or !! throws. Only a stored true answers at
        // once; false or null asks the provider again, and ReeStatusCallback writes the new result
        // into this same status object.
        val status = initStatusMap["ree"]!!
        if (status.result == true) {
            callback?.onResult(true)
        } else {
            providerClient.fetchStatus("ree", scene, ReeStatusCallback(status, callback))
        }
    }

    override fun fetchTeeStatus(scene: String, callback: SyviRiaCallback?) {
        // Same flow as fetchReeStatus, for the 'tee' entry and TeeStatusCallback.
        val status = initStatusMap["tee"]!!
        if (status.result == true) {
            callback?.onResult(true)
        } else {
            providerClient.fetchStatus("tee", scene, TeeStatusCallback(status, callback))
        }
    }

    /**
     * sign and reeSign differ only in the sign type string passed to signData.
     */
    override fun sign(unsigned: String, path: String): String? {
        return providerClient.signData(unsigned, path, "sign_type_tee")
    }

    override fun reeSign(unsigned: String, path: String): String? {
        return providerClient.signData(unsigned, path, "sign_type_ree")
    }
}
