package database.entity

/**
 * One row of `upload_auth`: the upload credentials cached per business type ([bizType]) until
 * [expiredTime].
 */
data class UploadAuthItem(
    val bizType: Int,
    val uploadDomain: String,
    val serviceId: String,
    val sessionToken: String,
    val accessKeyId: String,
    val secretAccessKey: String,
    val expiredTime: Long,
)
