/*
 * Holds a region lookup reply made of a message and a nested Data, with every field nullable.
 */
package com.bytedance.sdk.account.api

import app.binding3.NameAlias

data class GetRegionResponse(
    @NameAlias("message")
    val message: String?,

    @NameAlias("data")
    val data: Data?
) {
    /**
     * countryCode is the only var here, so it alone can be reassigned after the object is built.
     */
    data class Data(
        @NameAlias("error_code")
        val errorCode: Int?,

        @NameAlias("country_code")
        var countryCode: String?,

        @NameAlias("domain")
        val domain: String?,

        @NameAlias("captcha_domain")
        val captchaDomain: String?,

        @NameAlias("device_redirect_info")
        val deviceRedirectInfo: String?
    )
}
