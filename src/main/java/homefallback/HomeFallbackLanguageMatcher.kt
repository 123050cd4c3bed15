package homefallback

import com.ss.android.business.homepagev2.fallback.HomeFallbackLanguage

/**
 * Picks the local fallback language of the home page: the app language first ("pt", "pt-BR",
 * "vi_VN"), then the region ("br", "vn"). Any other pair has no fallback.
 */
object HomeFallbackLanguageMatcher {
    fun match(currentAppLanguageRaw: String?, currentRegion: String?): HomeFallbackLanguage? {
        val language = currentAppLanguageRaw.orEmpty().lowercase().substringBefore('-').substringBefore('_')
        HomeFallbackLanguage.values().firstOrNull { it.resourceCode == language }?.let { return it }
        return when (currentRegion?.lowercase()) {
            "br" -> HomeFallbackLanguage.PORTUGUESE
            "vn" -> HomeFallbackLanguage.VIETNAMESE
            else -> null
        }
    }
}
