package cep

import org.json.JSONObject

/**
 * 上下文配置数据模型
 * 封装宿主传入的配置信息
 */
internal data class CepHostConfig(
    val hostAid: String,
    val did: String,
    val channel: String,
    val appVersion: String,
    val cepSettings: JSONObject,
)
