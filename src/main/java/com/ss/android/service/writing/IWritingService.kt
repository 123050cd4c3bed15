package com.ss.android.service.writing

import com.welsato.h.ei_writing.proto.PB_EI_WRITING.WritingConfig

/**
 * The writing module's service, looked up as "com/ss/android/service/writing/IWritingService".
 */
interface IWritingService {
    val config: WritingConfig?

    fun optNewWritingUrl(url: String, usageKey: String?): String

    fun saveConfig(config: WritingConfig?)
}
