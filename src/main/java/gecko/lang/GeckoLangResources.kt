/*
 * Finds and parses the lang.json of the language package that matches the device locale inside the
 * Gecko resource directory, and keeps the result in langJsonCache. The directory name is a fixed
 * prefix plus a language label chosen from the two lists. The first non-lock entry under that
 * directory must hold res/lang.json. The cache is filled when the object initializes and is
 * reloaded whenever a channel with the same prefix updates.
 */
package gecko.lang

import com.ss.android.common.utility.extension.toLegacyLanguageCode as localeLanguage
import com.ss.android.common.utility.language.LocaleUtils
import com.ss.android.components_api.gecko_api.GeckoApi
import com.ss.android.components_api.gecko_api.GeckoDelegate
import io.text.readText
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.Locale
import org.json.JSONObject

object GeckoLangResources {
    val primaryLanguages = listOf(
        "en",
        "de",
        "es",
        "fr",
        "it",
    )

    val regionalLanguages = listOf(
        "vi-vn",
        "ms-my",
        "pt-pt",
        "pt-br",
        "id-id",
        "ja-jp",
        "ko-kr",
        "tr-tr",
        "th-th",
        "fil-ph",
    )

    fun loadLangJson(): JSONObject? {
        // 绝对路径
        val delegate = GeckoDelegate
        // Package root, built as the base directory joined with the access key.
        val absDir = delegate.getBaseDir() + File.separator + delegate.getAccessKey()

        val moduleName = buildString {
            append("2765__42123__")
            val currentLocale = Locale.getDefault()
            val currentLanguage = currentLocale.localeLanguage()
            val currentCountry = LocaleUtils.getSafeCountry(currentLocale)

            val currentLocaleLabel = "$currentLanguage-$currentCountry".lowercase(currentLocale)

            // Examples of the chosen label: pt-BR gives pt-br because it is listed, fr-CA gives
            // fr, ja-US gives the first ja- entry, ja-jp, and zh-CN falls back to en.
            if (regionalLanguages.contains(currentLocaleLabel).not()) {
                if (currentLocaleLabel == "in-id") {
                    append("id-id")
                } else if (primaryLanguages.contains(currentLanguage)) {
                    append(currentLanguage)
                } else {
                    regionalLanguages.firstOrNull {
                        it.startsWith("$currentLanguage-")
                    }?.let {
                        append(it)
                    } ?: append("en")
                }
            } else {
                append(currentLocaleLabel)
            }
        }

        val langDir = File(absDir + File.separator + moduleName)
        // A locale whose package directory is absent yields null and no further lookup.
        if (langDir.exists().not()) return null

        // 从 langDir 取第一个非 .lock 的条目
        langDir.listFiles(LockFileFilter())?.getOrNull(0)?.let { moduleSet ->
            val langJsonFile = File(moduleSet.absolutePath + File.separator + "res" + File.separator + "lang.json")
            if (langJsonFile.exists().not()) return null
            val langJsonString = try {
                readText(FileInputStream(langJsonFile))
            } catch (e: FileNotFoundException) {
                null
            }
            // A missing file, empty text or invalid JSON all yield null instead of an exception.
            if (langJsonString.isNullOrEmpty()) return null
            return try {
                JSONObject(langJsonString)
            } catch (e: Exception) {
                null
            }
        }

        return null
    }

    /**
     * Declared after both language lists so they are already set when this initializer calls
     * loadLangJson.
     */
    var langJsonCache: JSONObject? = loadLangJson()
    init {
        GeckoDelegate.addLanroVanListener(object : GeckoApi.LanroVanListener {
            override fun onChannelUpdated(channel: String?, versionNum: Number?) {
                // Only updates to channels with the module prefix trigger a reload, and the new
                // result replaces the cache even when it is null.
                if (channel?.startsWith("2765__42123__") == true) {
                    langJsonCache = loadLangJson()
                }
            }
        })
    }
}
