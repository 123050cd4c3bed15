/*
 * Builds the key-value settings map an uploader reads. The constructor copies the five credential
 * fields from an UploadAuth and adds fixed values for retries, concurrency, timeouts, HTTPS and
 * DNS.
 */
package com.ss.common.imageupload

class UploadConfig {
    /**
     * Filled only in the constructor, but the map itself is mutable, so holders can still change
     * it.
     */
    val config: HashMap<String, Any> = HashMap()

    constructor(authDataSet: UploadAuth) {
        config.put("upload_domain", authDataSet.uploadDomain)
        config.put("service_id", authDataSet.serviceId)
        config.put("session_token",authDataSet.sessionToken)
        config.put("access_key_id", authDataSet.accessKeyId)
        config.put("secret_access_key", authDataSet.secretAccessKey)
        config.put("slice_retry", 2) // 分片上传失败重试次数
        config.put("socket_num", 1) // 上传并发路数
        config.put("slice_timeout", 40) // 分片上传超时时间
        config.put("enable_https", 1) // 是否启用https上传
        config.put("object_type", "image") // 上传文件对象类型
        config.put("boe", false) // 是否启用boe。
        config.put("main_dns_type", 0); // 主域名类型
        config.put("back_dns_type", 2); // 备用域名类型
        config.put("dns_version", 1) // DNS版本
        config.put("backup_use_delay", 2)
        config.put("dns_expired", 60)
        config.put("trace_id", "")
    }
}
