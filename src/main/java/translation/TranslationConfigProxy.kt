package translation

import app.servicelocator.ServiceLocator

/** Forwards the translation config to the translation service that ServiceLocator finds. */
object TranslationConfigProxy : TranslationConfigStore by ServiceLocator.loadFirst(
    TranslationConfigStore::class.java,
    "com/ss/android/service/translate/ITranslateService",
) {
    val instance: TranslationConfigProxy
        get() = this
}
