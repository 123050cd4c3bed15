/*
 * Works out which display language the app uses, from a channel override, a saved user choice, the
 * start language or the system locale, and applies it to the default Locale and to Context
 * resources. Getters backed by preferences cache their result in fields on first read, so
 * application, sharedPreferences and spEditor must be assigned before those getters run, or the
 * lateinit access throws. Whether the switch UI and its red dot show is worked out from stored
 * flags plus currentLangTag. wrapContextWithLanguage and updateContextLocale both go through
 * getUserSwitchLanguage, so a saved choice takes effect the next time a context is wrapped.
 */
package com.ss.android.common.utility.language

import android.content.Context
import android.content.SharedPreferences
import androidx.core.os.LocaleListCompat
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common.utility.extension.toLegacyLanguageCode
import com.ss.android.common.utility.extension.getOrNull
import com.ss.android.common.utility.extension.isValidLanguageTag
import com.ss.android.common.utility.utils.ChannelProperties
import com.ss.android.common.utility.utils.ChannelUtils
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger
import java.util.Locale

object LanguageSwitchManager {

    /**
     * The order here is the order callers see, and only the two Portuguese entries share a primary
     * subtag.
     */
    val languageItems = listOf(
        LanguageItem("English", R.string.language_english_translation, "en"),
        LanguageItem("Espa\u00f1ol", R.string.language_spanish_translation, "es"),
        LanguageItem("Fran\u00e7ais", R.string.language_french_translation, "fr"),
        LanguageItem("\u65e5\u672c\u8a9e", R.string.language_japanese_translation, "ja-JP"),
        LanguageItem("Deutsch", R.string.language_german_translation, "de"),
        LanguageItem("Portugu\u00eas(Brasil)", R.string.language_portuguese_brazil_translation, "pt-BR"),
        LanguageItem("Portugu\u00eas(Portugal)", R.string.language_portuguese_portugal_translation, "pt-PT"),
        LanguageItem("Italiano", R.string.language_italian_translation, "it"),
        LanguageItem("\ud55c\uad6d\uc5b4", R.string.language_korean_translation, "ko-KR"),
        LanguageItem("T\u00fcrk\u00e7e", R.string.language_turkish_translation, "tr-TR"),
        LanguageItem("\u0e44\u0e17\u0e22", R.string.language_thai_translation, "th-TH"),
        LanguageItem("Filipino", R.string.language_filipino_translation, "fil-PH"),
        LanguageItem("Bahasa Indonesia", R.string.language_indonesian_translation, "id-ID"),
        LanguageItem("Melayu", R.string.language_malay_translation, "ms-MY"),
        LanguageItem("Ti\u1ebfng Vi\u1ec7t", R.string.language_vietnamese_translation, "vi-VN")
    )

    // Primary language subtags of the supported languages, e.g. "pt" for "pt-BR"
    val supportedLanguageCodes = languageItems.map {
        // Duplicates are kept, so "pt" appears twice; the code here only tests membership.
        it.langCode.split("-")[0]
    }

    /**
     * Read once and then fixed for the process; if sharedPreferences is not assigned at that
     * moment, the value stays true even after preferences are set later.
     */
    private val devFeatureSwitch by lazy {
        if (::sharedPreferences.isInitialized) {
            sharedPreferences.getBoolean("devFeatureSwitch", true)
        } else {
            true
        }
    }

    @JvmStatic
    fun isDevFeatureSwitchOn(): Boolean {
        return devFeatureSwitch
    }

    /**
     * Loads the stored flag (default false) once into showLanguageSwitch; later preference changes
     * are not seen unless that field is set back to null.
     */
    fun getShowLanguageSwitch(): Boolean? {
        if (showLanguageSwitch == null) {
            showLanguageSwitch =
                sharedPreferences.getBoolean("showLanguageSwitch", false)

        }
        return showLanguageSwitch
    }

    /**
     * Always false while the switch is not shown. Otherwise it is computed once and cached. With
     * the dev switch on, the dot shows only when the primary subtag of currentLangTag is
     * supported, differs from that of the current language and is not the last guided language.
     * E.g. currentLangTag "fr-CA", current "en" and lastGuideLanguage "es" give true, while
     * lastGuideLanguage "fr" gives false. With the dev switch off, the stored flag is read,
     * default true.
     */
    fun getShowRedDot(): Boolean? {
        if (getShowLanguageSwitch() != true) {
            return false
        }
        if (showRedDot == null) {
            showRedDot = if (isDevFeatureSwitchOn()) {
                // Because the result is cached, currentLangTag must already hold the tag to
                // compare when this first runs.
                val targetLang = currentLangTag.split("-")[0]
                if (targetLang in supportedLanguageCodes) {
                    if (getCurrentLanguage().split("-")[0] == targetLang) {
                        false
                    } else {
                        // Only the primary subtag is compared, so the guide language must have
                        // been saved in that short form to hide the dot.
                        sharedPreferences.getString("lastGuideLanguage", null) != targetLang
                    }
                } else {
                    false
                }
            } else {
                sharedPreferences.getBoolean("showLanguageRedDot", true)
            }
        }
        return showRedDot
    }

    /**
     * The public property is this same MutableStateFlow instance, not a read-only view, so outside
     * code can emit as well as collect.
     */
    private val _languageSwitchFlow = MutableStateFlow<Boolean>(false)
    val languageSwitchFlow = _languageSwitchFlow

    private val _redDotFlow = MutableStateFlow(false)
    val redDotFlow = _redDotFlow

    /**
     * Must be assigned before getUserSwitchLanguage or getSystemLanguageTag runs, since both read
     * it directly.
     */
    lateinit var application: Context

    lateinit var sharedPreferences: SharedPreferences
    /**
     * Every write here ends with apply, so saves reach disk asynchronously.
     */
    lateinit var spEditor: SharedPreferences.Editor

    /**
     * Null means either not loaded yet or nothing saved, so a missing preference is read again on
     * each call.
     */
    private var userSwitchLanguage: String? = null
    /**
     * Public cache for getShowLanguageSwitch; setting it to null forces a fresh read from
     * preferences.
     */
    @get:JvmName("cachedShowLanguageSwitch")
    var showLanguageSwitch: Boolean? = null
    /**
     * Public cache for getShowRedDot; setting it to null makes the next call recompute the dot.
     */
    @get:JvmName("cachedShowRedDot")
    var showRedDot: Boolean? = null

    /** The language the application starts with, chosen at start from the saved and system ones. */
    @get:JvmName("startLanguage")
    @set:JvmName("setStartLanguage")
    var currentLanguage: String? = null

    /** The system's language tag, read at start. */
    var systemLanguage: String = ""

    /** Whether the user follows the system language, and whether the user chose a language. */
    val followSystemFlow = MutableStateFlow(false)
    val userSelectedFlow = MutableStateFlow(false)

    /** The base codes ("en", "pt", ...) of the languages the app offers. */
    val supportedLanguages: List<String>
        get() = supportedLanguageCodes

    fun isLanguageSwitchEnabled(): Boolean = getShowLanguageSwitch() == true

    fun readSystemLanguage(needUpdate: Boolean): String = getSystemLanguageTag(needUpdate)

    /** The language the user chose and that was saved, null when none was. */
    fun getSavedLanguage(): String? = getUserSwitchLanguage()

    /**
     * Null while the switch is off, so callers can tell "unknown" from false; isFollowSystem
     * inverts this value and keeps the null.
     */
    fun isUserSelected(): Boolean? = if (isLanguageSwitchEnabled()) getSavedLanguage() != null else null

    fun isFollowSystem(): Boolean? = isUserSelected()?.not()

    /**
     * The tag the red-dot check compares against; changing it has no effect once showRedDot is
     * cached.
     */
    var currentLangTag = ""

    /**
     * There are three modes. With the dev switch on it returns getCurrentLanguage, which is never
     * null. With the switch shown it returns the saved choice, or else the live system tag when
     * its primary subtag is supported, otherwise "en". In every other case it returns null. E.g.
     * system "es-MX" gives "es-MX", while "sv-SE" gives "en".
     */
    fun getCurrentLanguageCode(): String? {
        return if (isDevFeatureSwitchOn()) {
            getCurrentLanguage()
        } else if (getShowLanguageSwitch() == true) {
            val userSwitchLanguage = getUserSwitchLanguage()
            if (userSwitchLanguage != null) {
                return userSwitchLanguage
            }
            if (getShowLanguageSwitch() == true) {
                val systemLanguageTag = getSystemLanguageTag(false)
                val lang = systemLanguageTag.split("-")[0]
                return if (!supportedLanguageCodes.contains(lang)) {
                    "en"
                } else {
                    systemLanguageTag
                }
            }
            null
        } else {
            null
        }
    }

    /**
     * Unlike getCurrentLanguageCode, this never looks at the system locale.
     */
    fun getCurrentLanguage(): String {
        // User choice first, then currentLanguage, then "en". It never returns null.
        return getUserSwitchLanguage() ?: currentLanguage ?: "en"
    }

    // Portuguese variants must match on the full tag, other languages on the primary subtag only
    @JvmStatic
    fun matchLangCode(curLangTag: String, targetLangTag: String): Boolean {
        // E.g. "pt-BR" vs "pt-PT" gives false and "en-US" vs "en-GB" gives true; only curLangTag
        // is checked for the "pt" prefix, so "pt" against "pt-BR" is false.
        val isMatch = if (curLangTag.startsWith("pt")) {
            curLangTag == targetLangTag
        } else {
            curLangTag.split("-")[0] == targetLangTag.split("-")[0]
        }
        Logger.d(
            "LanguageSwitchManager",
            "matchLangCode: $isMatch, curLangTag: $curLangTag, targetLangTag: $targetLangTag"
        )
        return isMatch
    }

    /**
     * Skipped only when the switch flag is false. Passing null stores null, which
     * SharedPreferences treats as removing the key, so the user goes back to having no saved
     * choice.
     */
    fun setUserSwitchLanguage(language: String?) {
        if (getShowLanguageSwitch() == false) return
        userSwitchLanguage = language
        spEditor.putString("userSwitchLanguage", userSwitchLanguage)
        spEditor.apply()
    }

    /**
     * A target_language channel property on the isMonkeyChannel path wins even when the switch is
     * off, and runOrDefault is given null as its default. Next comes the cached or stored user
     * choice when the switch is shown, otherwise null.
     */
    fun getUserSwitchLanguage(): String? {
        val langCode = ExtensionUtils.runOrDefault({
            if (ChannelUtils.isMonkeyChannel(application)) {
                ChannelProperties.getInstance(application)
                    .getString("target_language", null)
            } else {
                null
            }
        }, null)
        if (langCode != null) {
            return langCode
        }

        if (getShowLanguageSwitch() == true) {
            if (userSwitchLanguage == null) {
                userSwitchLanguage = sharedPreferences.getString(
                    "userSwitchLanguage",
                    null
                )
            }
            return userSwitchLanguage
        }
        return null
    }

    // With needUpdate the stored tag is reused when valid, otherwise the current system tag is stored
    fun getSystemLanguageTag(needUpdate: Boolean): String {
        // Without needUpdate, it reads the live first configuration locale, falling back to the
        // JVM default when that is absent.
        if (!needUpdate) {
            val locale =
                LocaleListCompat.wrap(application.resources.configuration.locales).get(0)
            return locale?.toLanguageTag() ?: Locale.getDefault().toLanguageTag()
        }
        val systemLanguageTag = sharedPreferences.getString("systemLanguageTag", "") ?: ""
        // Once a valid tag is stored it is always reused, so later system changes are not seen on
        // this path; a missing or invalid value is replaced by the current tag and saved.
        return if (systemLanguageTag.isValidLanguageTag()) {
            systemLanguageTag
        } else {
            val locale =
                LocaleListCompat.wrap(application.resources.configuration.locales).get(0)
            val tag = locale?.toLanguageTag() ?: Locale.getDefault().toLanguageTag()
            spEditor.putString("systemLanguageTag", tag)
            spEditor.apply()
            tag
        }
    }

    /**
     * It first moves the JVM default Locale, then updates the given context. A tag without a
     * region keeps the current default's country, e.g. choice "fr" with default en_US gives fr_US.
     */
    fun wrapContextWithLanguage(application: Context): Context? {
        val languages =
            (getUserSwitchLanguage() ?: currentLanguage)?.split("-")
        if (!languages.isNullOrEmpty() && !getOrNull(0, languages).isNullOrBlank()) {
            val currentLocale = Locale.getDefault()
            val newLocale = Locale(
                languages[0],
                getOrNull(1, languages) ?: LocaleUtils.getSafeCountry(currentLocale)
            )
            // Legacy language codes and countries are compared, so setDefault runs only on a real
            // change.
            if (
                newLocale.toLegacyLanguageCode() != currentLocale.toLegacyLanguageCode() ||
                LocaleUtils.getSafeCountry(newLocale) !=
                LocaleUtils.getSafeCountry(currentLocale)
            ) {
                Locale.setDefault(newLocale)
            }
        }
        return updateContextLocale(application)
    }

    /**
     * A null context comes back as null, and with no language the same context is returned without
     * a copy.
     */
    fun updateContextLocale(context: Context?): Context? {
        val resources = context?.resources ?: return context
        val languages =
            (getUserSwitchLanguage() ?: currentLanguage)?.split("-")
        if (!languages.isNullOrEmpty() && !getOrNull(0, languages).isNullOrBlank()) {
            val currentLocale = resources.configuration.locale
            val currentCountry = LocaleUtils.getSafeCountry(currentLocale)
            val newLocale = Locale(
                languages[0],
                getOrNull(1, languages) ?: currentCountry
            )
            if (
                newLocale.toLegacyLanguageCode() != currentLocale.toLegacyLanguageCode() ||
                LocaleUtils.getSafeCountry(newLocale) != currentCountry
            ) {
                resources.configuration.setLocale(newLocale)
                // updateConfiguration changes the Resources object in place, so the passed context
                // also sees the new locale, not just the returned one.
                resources.updateConfiguration(resources.configuration, resources.displayMetrics)
            }
            // A new configuration context is returned even when nothing changed, whenever a
            // language is set.
            return context.createConfigurationContext(resources.configuration)
        }
        return context
    }

}
