package com.ss.android.business.tiangong.loader

import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.resource.ResourceActivityData
import com.ss.android.business.tiangong.TianGongPrefs
import com.ss.android.business.tiangong.custom.Activatable
import com.ss.android.business.tiangong.custom.TemplateLanguage
import com.ss.android.business.tiangong.custom.TemplateLottie
import com.ss.android.common.imageloader.image.FrescoUtils
import com.ss.android.common.imageloader.image.ImageLoadConfig
import com.ss.android.common.imageloader.image.ImageLoadScene
import com.ss.android.common.utility.GsonUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

object SplashV2ActivityLoader: BaseActivityLoader<Activatable>() {
    private val TAG = "SplashActivityLoader"

    private var latestMaterial: ComposeTemplateMaterial? = null

    init {
        // Records the activities whose splash background image loaded or failed to load.
        ImageLoadConfig.logCallback = { success: Boolean, uri: String, tag: String ->
            if (tag == ImageLoadScene.TIANGONG_SPLASH_BACKGROUND.sceneName) {
                // An empty uri carries no activity code and is ignored. Otherwise the uri string
                // itself is what gets recorded.
                val activityCode = uri.takeIf { it.isNotEmpty() }
                if (activityCode != null) {
                    if (success) {
                        // A new set is assigned instead of mutating the stored one, so the
                        // property setter runs on every update. Because it is a HashSet, an
                        // activity code that is already recorded is not added twice.
                        TianGongPrefs.loadSuccessActivitySet = HashSet(SnapshotStateList<String>().apply {
                            addAll(TianGongPrefs.loadSuccessActivitySet)
                            add(activityCode)
                        })
                    } else {
                        TianGongPrefs.loadFailActivitySet = HashSet(SnapshotStateList<String>().apply {
                            addAll(TianGongPrefs.loadFailActivitySet)
                            add(activityCode)
                        })
                    }
                }
            }
        }
    }

    override val pageTypes = listOf("splash_v3")

    override val logTag = TAG

    override fun createMaterial(resource: ResourceActivityData?): Activatable? {
        return ComposeTemplateMaterial.create(resource)
    }

    override fun saveMaterial(material: Activatable?): Boolean {
        // A null material is allowed and is saved as is. Any type other than
        // ComposeTemplateMaterial throws ClassCastException here.
        val result = material as ComposeTemplateMaterial?
        TianGongPrefs.composeTemplateMaterial = GsonUtils.toJson(result)
        // The in-memory copy is updated only after the material has been written to prefs.
        // Preloading is skipped when the material is null.
        latestMaterial = result
        latestMaterial?.preload()

        // This always reports success, even when the material is null.
        return true
    }

    fun resolveLanguage(template: TemplateLottie, region: String, languageString: String): TemplateLanguage {
        val result = TemplateLanguage()

        // The region is matched without regard to case, and the first matching entry is used.
        val countryLanguage = template.countryConfig?.entries
            ?.firstOrNull { it.key.equals(region, ignoreCase = true) }?.value

        // Tries the full language code first, then its base part (before '-' or '_').
        val resourceLanguage = template.languageConfig?.let { languageMap ->
            if (languageMap.isEmpty()) {
                // An empty language map behaves like a missing one.
                return@let null
            }

            fun normalizeCode(code: String): String {
                return code.trim().substringBefore('-').substringBefore('_').trim()
            }

            val devLanguageTrim = languageString.trim()
            // The exact code is compared without regard to case, so "zh-TW" matches a key "ZH-tw".
            val entry = languageMap.entries.firstOrNull { it.key.equals(devLanguageTrim, ignoreCase = true) }
            if (entry != null) {
                return@let entry.value
            }

            // Examples: " pt_BR " gives "pt", and "en-US" gives "en".
            val devLanguagePrefix = normalizeCode(devLanguageTrim)
            // An empty or blank language, or one starting with the separator like "-US", has no
            // base part, so only region and default values apply.
            if (devLanguagePrefix.isEmpty()) {
                return@let null
            }

            val prefixEntry = languageMap.entries.firstOrNull { it.key.equals(devLanguagePrefix, ignoreCase = true) }
            if (prefixEntry != null) {
                return@let prefixEntry.value
            }

            // As a last resort, stored keys are normalized too. For example, "en-GB" matches a key
            // "en_US" when neither "en-GB" nor "en" is present. If several keys match, map
            // iteration order decides which one wins.
            languageMap.entries.firstOrNull { normalizeCode(it.key).equals(devLanguagePrefix, ignoreCase = true) }?.value
        }

        val defaultLanguage = template.defaultData

        // Language values take precedence over region values, which take precedence over the defaults.
        fun pickString(res: String?, country: String?, default: String?): String? = res ?: country ?: default
        fun pickList(res: List<String>?, country: List<String>?, default: List<String>?): List<String>? = res ?: country ?: default
        fun pickInteger(res: Int?, country: Int?, default: Int?): Int? = res ?: country ?: default

        result.buttonText = pickString(resourceLanguage?.buttonText, countryLanguage?.buttonText, defaultLanguage?.buttonText)
        result.buttonTextArgs = pickList(resourceLanguage?.buttonTextArgs, countryLanguage?.buttonTextArgs, defaultLanguage?.buttonTextArgs)
        result.buttonTips = pickString(resourceLanguage?.buttonTips, countryLanguage?.buttonTips, defaultLanguage?.buttonTips)
        result.buttonTipsArgs = pickList(resourceLanguage?.buttonTipsArgs, countryLanguage?.buttonTipsArgs, defaultLanguage?.buttonTipsArgs)
        result.buttonBackgroundImage = pickString(resourceLanguage?.buttonBackgroundImage, countryLanguage?.buttonBackgroundImage, defaultLanguage?.buttonBackgroundImage)
        result.buttonBackgroundImageWide = pickString(resourceLanguage?.buttonBackgroundImageWide, countryLanguage?.buttonBackgroundImageWide, defaultLanguage?.buttonBackgroundImageWide)
        result.lottieBackgroundImage = pickString(resourceLanguage?.lottieBackgroundImage, countryLanguage?.lottieBackgroundImage, defaultLanguage?.lottieBackgroundImage)
        result.pageBackgroundImage = pickString(resourceLanguage?.pageBackgroundImage, countryLanguage?.pageBackgroundImage, defaultLanguage?.pageBackgroundImage)
        // Lottie resources are merged key by key instead of taken whole from one layer. Defaults
        // are written first, then region values, then language values, so the later layers
        // override. For example, default {a:1, b:2} merged with language {b:3} gives {a:1, b:3}.
        result.lottieResources = mutableMapOf<String, String>().also {
            defaultLanguage?.lottieResources?.let { languageMap -> it.putAll(languageMap) }
            countryLanguage?.lottieResources?.let { languageMap -> it.putAll(languageMap) }
            resourceLanguage?.lottieResources?.let { languageMap -> it.putAll(languageMap) }
        }

        result.titleText = pickString(resourceLanguage?.titleText, countryLanguage?.titleText, defaultLanguage?.titleText)
        result.titleTextArgs = pickList(resourceLanguage?.titleTextArgs, countryLanguage?.titleTextArgs, defaultLanguage?.titleTextArgs)
        result.titleTextColor1 = pickString(resourceLanguage?.titleTextColor1, countryLanguage?.titleTextColor1, defaultLanguage?.titleTextColor1)
        result.titleTextColor2 = pickString(resourceLanguage?.titleTextColor2, countryLanguage?.titleTextColor2, defaultLanguage?.titleTextColor2)
        result.titleTextSize = pickInteger(resourceLanguage?.titleTextSize, countryLanguage?.titleTextSize, defaultLanguage?.titleTextSize)
        result.titleTextFont = pickInteger(resourceLanguage?.titleTextFont, countryLanguage?.titleTextFont, defaultLanguage?.titleTextFont)

        result.subTitleText = pickString(resourceLanguage?.subTitleText, countryLanguage?.subTitleText, defaultLanguage?.subTitleText)
        result.subTitleTextArgs = pickList(resourceLanguage?.subTitleTextArgs, countryLanguage?.subTitleTextArgs, defaultLanguage?.subTitleTextArgs)
        result.subTitleTextColor1 = pickString(resourceLanguage?.subTitleTextColor1, countryLanguage?.subTitleTextColor1, defaultLanguage?.subTitleTextColor1)
        result.subTitleTextColor2 = pickString(resourceLanguage?.subTitleTextColor2, countryLanguage?.subTitleTextColor2, defaultLanguage?.subTitleTextColor2)
        result.subTitleTextSize = pickInteger(resourceLanguage?.subTitleTextSize, countryLanguage?.subTitleTextSize, defaultLanguage?.subTitleTextSize)
        result.subTitleTextFont = pickInteger(resourceLanguage?.subTitleTextFont, countryLanguage?.subTitleTextFont, defaultLanguage?.subTitleTextFont)

        result.coreText = pickString(resourceLanguage?.coreText, countryLanguage?.coreText, defaultLanguage?.coreText)
        result.coreTextArgs = pickList(resourceLanguage?.coreTextArgs, countryLanguage?.coreTextArgs, defaultLanguage?.coreTextArgs)
        result.coreTextColor1 = pickString(resourceLanguage?.coreTextColor1, countryLanguage?.coreTextColor1, defaultLanguage?.coreTextColor1)
        result.coreTextColor2 = pickString(resourceLanguage?.coreTextColor2, countryLanguage?.coreTextColor2, defaultLanguage?.coreTextColor2)
        result.coreTextSize = pickInteger(resourceLanguage?.coreTextSize, countryLanguage?.coreTextSize, defaultLanguage?.coreTextSize)

        result.coreDes = pickString(resourceLanguage?.coreDes, countryLanguage?.coreDes, defaultLanguage?.coreDes)
        result.coreDesArgs = pickList(resourceLanguage?.coreDesArgs, countryLanguage?.coreDesArgs, defaultLanguage?.coreDesArgs)
        result.coreDesColor1 = pickString(resourceLanguage?.coreDesColor1, countryLanguage?.coreDesColor1, defaultLanguage?.coreDesColor1)
        result.coreDesColor2 = pickString(resourceLanguage?.coreDesColor2, countryLanguage?.coreDesColor2, defaultLanguage?.coreDesColor2)
        result.coreDesSize = pickInteger(resourceLanguage?.coreDesSize, countryLanguage?.coreDesSize, defaultLanguage?.coreDesSize)

        return result
    }

    /**
     * This returns true when the template lists no images. Otherwise it returns true only if every
     * listed image is in the memory cache. A lookup that throws counts as not cached.
     */
    suspend fun checkImageListInCache(activity: ComposeTemplateMaterial): Boolean {
        val imageList = mutableListOf<Uri>().apply {
            activity.getTemplateMaterial()?.let {
                it.backgroundImage?.let { str ->
                    add(Uri.parse(str))
                }

                it.foregroundImage?.let { str ->
                    add(Uri.parse(str))
                }
            }
        }
        if (imageList.isEmpty()) {
            return true
        }

        // coroutineScope returns only after every async has finished, so awaitAll below just
        // collects the results that are already computed.
        val deferredResults = coroutineScope {
            imageList.map {
                async {
                    try {
                        FrescoUtils.isInMemoryCache(it)
                    } catch (e: Exception) {
                        false
                    }
                }
            }
        }
        return deferredResults.awaitAll().all {
            it == true
        }
    }
}
