package kb

import com.bytedance.bpea.basics.Cert

/**
 * One guarded API call: the cert it runs under, the entry's token (the API's name), the data types
 * it touches, its entry category and domain, the API id, and the parameters recorded for it.
 */
class CertContext @JvmOverloads constructor(
    val cert: Cert?,
    val entryToken: String,
    val entryDatatypes: Array<String>?,
    val entryCategory: Int,
    val domain: String,
    val apiId: Int = 0,
) {
    val extra: MutableMap<String, Any?> = mutableMapOf()

    fun addParam(key: String, value: Any?) {
        extra[key] = value
    }
}
