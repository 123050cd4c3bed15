package com.guathmath.business.writing

import android.net.Uri
import androidx.annotation.Keep
import app.writing.WritingConfig as WritingConfigStore
import com.google.gson.Gson
import com.ss.android.service.writing.IWritingService
import com.welsato.h.ei_writing.proto.PB_EI_WRITING.WritingConfig

/**
 * The writing module's service: keeps the server's writing config in the "writing" preferences and
 * adds the caller's usage key to a writing page url.
 */
@Keep
class WritingService : IWritingService {

    /**
     * The stored config, or null when none was saved or the stored text does not parse.
     */
    override val config: WritingConfig?
        get() = WritingConfigStore.config.takeIf { it.isNotEmpty() }
            ?.let { runCatching { Gson().fromJson(it, WritingConfig::class.java) }.getOrNull() }

    override fun saveConfig(config: WritingConfig?) {
        WritingConfigStore.config = config?.let { Gson().toJson(it) } ?: ""
    }

    /**
     * The url with usage_key set to [usageKey]; unchanged when there is no key.
     */
    override fun optNewWritingUrl(url: String, usageKey: String?): String {
        if (usageKey.isNullOrEmpty()) return url
        return Uri.parse(url).buildUpon().appendQueryParameter("usage_key", usageKey).build().toString()
    }
}
