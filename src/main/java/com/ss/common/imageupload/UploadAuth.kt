/*
 * Holds upload credentials. Unset fields default to empty strings, and the expiry defaults to -1.
 */
package com.ss.common.imageupload

data class UploadAuth(
    val uploadDomain: String = "",
    val serviceId: String = "",
    val sessionToken: String = "",
    val accessKeyId: String = "",
    val secretAccessKey: String = "",
    val expiredTime: Long = -1,
)
