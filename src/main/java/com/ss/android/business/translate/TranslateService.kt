/*
 * Flattens a translation config into one LanguageData list and saves it as JSON in
 * TranslationPrefs.languageList. Frequent languages come first, all in the "#" group. Target
 * languages follow, each grouped by the first character of its langDesc. An entry is dropped if
 * any of its three strings is null or empty.
 */
package com.ss.android.business.translate

import androidx.annotation.Keep

import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.extension.launchCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

import translation.TranslationConfigStore

@Keep
class TranslateService : TranslationConfigStore {

    override fun saveTranslateConfig(translationConfig: PB_EI_H_TOOLS.TranslationConfig) {
        // Runs on IO in GlobalScope, so languageList is updated after this returns and
        // outlives any caller.
        GlobalScope.launchCoroutine(Dispatchers.IO) {
            val configList = mutableListOf<LanguageData>()

            // A null list is skipped. A language found in both lists is kept twice, once under "#"
            // and once under its letter group.
            translationConfig.frequentLangList?.forEach {
                val langDesc = it.langDesc ?: ""
                val originDesc = it.originDesc ?: ""
                val langCode = it.langCode ?: ""
                // hack 常用语言分组用#号
                if (langDesc.isNotEmpty() && originDesc.isNotEmpty() && langCode.isNotEmpty())
                    configList.add(LanguageData(
                        langDesc,
                        originDesc,
                        langCode,
                        "#"
                    ))
            }
            translationConfig.targetLangList?.forEach {
                val langDesc = it.langDesc ?: ""
                val originDesc = it.originDesc ?: ""
                val langCode = it.langCode ?: ""
                if (langDesc.isNotEmpty() && originDesc.isNotEmpty() && langCode.isNotEmpty())
                    // For example, a langDesc of "English" gives the group "E". The empty check
                    // above means the group is never empty.
                    configList.add(LanguageData(
                        langDesc,
                        originDesc,
                        langCode,
                        langDesc.take(1)
                    ))
            }

            // Replaces the stored list on every call, even when configList ended up empty.
            TranslationPrefs.languageList = GsonUtils.toJson(configList)
        }
    }

}
