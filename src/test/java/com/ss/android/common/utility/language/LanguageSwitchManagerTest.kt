package com.ss.android.common.utility.language

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.ss.android.common.utility.TestBaseApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class, qualifiers = "de-rDE")
class LanguageSwitchManagerTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val defaultLocale = Locale.getDefault()

    @Before
    fun setUp() {
        // What the application does before it wraps its base context.
        LanguageSwitchManager.application = app
        LanguageSwitchManager.sharedPreferences = app.getSharedPreferences("user_settings_origin", Context.MODE_PRIVATE)
        LanguageSwitchManager.spEditor = LanguageSwitchManager.sharedPreferences.edit()
        LanguageSwitchManager.sharedPreferences.edit().putBoolean("showLanguageSwitch", true).commit()
        // The switch's visibility is cached once read, as an earlier application start may have.
        LanguageSwitchManager::class.java.getDeclaredField("showLanguageSwitch").apply { isAccessible = true }.set(null, null)
        LanguageSwitchManager.currentLanguage = null
        LanguageSwitchManager.setUserSwitchLanguage(null)
    }

    @After
    fun tearDown() {
        Locale.setDefault(defaultLocale)
        // The choice is kept in memory for the process, for a later test's language page.
        LanguageSwitchManager.setUserSwitchLanguage(null)
        LanguageSwitchManager.showLanguageSwitch = null
    }

    private fun languageOf(context: Context?) = context!!.resources.configuration.locales[0]

    @Test
    fun savedLanguageIsCarriedByTheWrappedContext() {
        LanguageSwitchManager.setUserSwitchLanguage("pt-BR")
        assertEquals("pt-BR", LanguageSwitchManager.sharedPreferences.getString("userSwitchLanguage", null))
        assertEquals(true, LanguageSwitchManager.isUserSelected())

        val wrapped = LanguageSwitchManager.wrapContextWithLanguage(app)
        assertEquals("pt", languageOf(wrapped).language)
        assertEquals("BR", languageOf(wrapped).country)
        assertEquals("pt-BR", LanguageSwitchManager.getCurrentLanguage())
    }

    @Test
    fun withoutSavedLanguageTheStartLanguageOrEnglishIsUsed() {
        assertEquals("en", LanguageSwitchManager.getCurrentLanguage())
        assertEquals(false, LanguageSwitchManager.isUserSelected())

        LanguageSwitchManager.systemLanguage = LanguageSwitchManager.readSystemLanguage(false)
        assertEquals("de-DE", LanguageSwitchManager.systemLanguage)
        assertTrue("de" in LanguageSwitchManager.supportedLanguages)
        LanguageSwitchManager.currentLanguage = LanguageSwitchManager.systemLanguage
        assertEquals("de", languageOf(LanguageSwitchManager.wrapContextWithLanguage(app)).language)
    }

    @Test
    fun portugueseVariantsOnlyMatchExactly() {
        assertTrue(LanguageSwitchManager.matchLangCode("en-US", "en-GB"))
        assertFalse(LanguageSwitchManager.matchLangCode("pt-BR", "pt-PT"))
    }
}
