/*
 * Wraps a security action code together with a map of extra data, and renders both as text. The
 * constructor accepts only InnerActions values but stores them in a field typed as the
 * ErrorCodeProvider interface. Three nested enums each pair an integer code with a description and
 * a mutable intercept flag. Two of those enums also index their constants by code.
 */
package com.bytedance.hybrid.spark.security.api

class SparkSecurityAction(action: InnerActions, @JvmField val extraData: MutableMap<String, Any>) {

    @JvmField
    val action: ErrorCodeProvider = action

    /**
     * Starts with an empty mutable map, so callers can add extra data later.
     */
    constructor(actions: InnerActions) : this(actions, mutableMapOf())

    companion object {}

    override fun toString(): String {
        var data = "data:{"
        for ((key, value) in extraData) {
            // Entries are joined in the map's iteration order with no separator. For example, a→1
            // then b→2 gives data:{a:1b:2}.
            data = data + key + ":" + value
        }
        data += "}"
        return "{$action; $data}"
    }

    /**
     * intercept is a var on a shared enum constant, so changing it affects every user of that
     * constant.
     */
    enum class InnerActions(override val code: Int, val description: String, var intercept: Boolean?) : ErrorCodeProvider {
        ACTION_NETWORK_INNER_TEST(99999, "network_test_action", true),
        ACTION_DEFAULT(-10000, "default", false),
        ACTION_UNKNOWN(-20000, "Unknown Action", false),
        ACTION_NO(-30000, "No Action", false);

        override fun toString(): String = "code:${code}; message:$description; intercept:$intercept"
    }

    enum class WebRouterActions(override val code: Int, val description: String, var intercept: Boolean?) : ErrorCodeProvider {
        /**
         * Codes 101 to 103 also appear in GeckoCdnRewriteActions, so a code alone does not
         * identify which enum an action belongs to.
         */
        WEB_ROUTER_DFID_NULL(101, "web_router_dataflowId_is_null; For 3rd-party H5, please use CCT/SparkThird to open", true),
        WEB_ROUTER_NEED_USE_CCT(102, "web_router_uses_CCT_container_to_open_instead", true),
        WEB_ROUTER_SANDBOX_INTERCEPT(103, "web_router_intercepted_by_sandbox", true),
        WEB_ROUTER_SCHEME_MODIFY(302, "web_router_modify_scheme", true),
        ;

        override fun toString(): String = "code:${code}; message:$description; intercept:$intercept"

        companion object {
            // Lookup of an action by its code
            @JvmField
            val codeMap: Map<Int, ErrorCodeProvider> = values().associateBy { it.code }
        }
    }

    enum class GeckoCdnRewriteActions(override val code: Int, val description: String, var intercept: Boolean?) : ErrorCodeProvider {
        /**
         * Every rewrite action starts with a null intercept. Codes 100 to 104 mark a rewrite that
         * was skipped or failed, and 200 and 201 mark a success.
         */
        GECKO_CDN_REWRITE_IDC_INVALID(100, "gecko_cdn_not_rewrite_idc_invalid", null),
        GECKO_CDN_REWRITE_PATH_INVALID(101, "gecko_cdn_not_rewrite_path_invalid", null),
        GECKO_CDN_REWRITE_URL_EQUAL(102, "gecko_cdn_not_rewrite_url_equal", null),
        GECKO_CDN_REWRITE_EXCEPTION(103, "gecko_rewrite_exception", null),
        GECKO_CDN_REWRITE_REQUEST_EXCEPTION(104, "gecko_rewrite_request_exception", null),
        GECKO_CDN_REWRITE_SUCCESS_WITH_FALLBACK_CONFIG(200, "gecko_rewrite_success_with_fallback_config", null),
        GECKO_CDN_REWRITE_SUCCESS_WITHOUT_FALLBACK_CONFIG(201, "gecko_rewrite_success_without_fallback_config", null),
        ;

        override fun toString(): String = "code:${code}; message:$description; intercept:$intercept"

        companion object {
            // Lookup of an action by its code
            @JvmField
            val codeMap: Map<Int, ErrorCodeProvider> = values().associateBy { it.code }
        }
    }
}
