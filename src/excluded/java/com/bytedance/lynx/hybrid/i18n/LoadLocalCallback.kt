/*
 * Turns a load result into an update flag that is true unless the content equals the fallback; a
 * failure has null content, so it gives true.
 */
package com.bytedance.lynx.hybrid.i18n

internal class LoadLocalCallback(
    private val fallbackContent: String,
    private val callback: SparkI18nManager.UpdateCallback2
) : (Result<SparkI18nManager.LoadResponse>) -> Unit {

    override fun invoke(result: Result<SparkI18nManager.LoadResponse>) {
        val response = result.getOrNull()
        callback.onUpdate(SparkI18nManager.UpdateResponse(response?.content != fallbackContent))
    }
}
