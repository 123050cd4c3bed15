/*
 * Serves typed settings objects by string key. Each one is parsed from JSON text held in a
 * PrefStore, and the parsed object is kept in an in-memory cache. Every getter records an exposure
 * for its key and reports through IEnsure when SettingsExposureManager flags that key. It then
 * answers from the cache, from stored text parsed by a Gson that honours NameAlias field names, or
 * from the type's no-argument constructor. updateSettings is the write path: it may load an
 * AbConfigSnapshot, copies each known key's text into storage and drops that key from the cache so
 * the next read parses again. Two boolean flags skip the cache.
 */
package com.ss.android.infrastructure.settings

import android.content.Context
import android.text.TextUtils
import com.bytedance.news.common.settings.internal.IEnsureWrapper
import com.bytedance.services.apm.api.IEnsure
import app.binding3.NameAlias
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject
import abtest.AbConfigSnapshot
import abtest.PrefStore
import lynx.subscribe.LynxSubscribeConfig
import app.policy.AccountAssuranceConfig
import settings.account.AccountTtpConfig
import app.policy.TtpBizSettings
import app.policy.TtpSandboxConfig
import app.policy.TtpSdkConfigSettings
import app.policy.TtpWebViewCookieSettings
import exposure.SettingsExposureManager
import settings.AppContextHolder
import settings.InstanceCreator
import settings.InstanceFactory
import settings.SettingsLoader
import settings.SettingsMetaStore
import sandbox.SandboxHardBlockConfig
import sandbox.SandboxNetworkConfig
import sandbox.SandboxSystemApiConfig
import sandbox.SandboxThirdPartyApiConfig

/**
 * Implements IAppSettings over the PrefStore given at construction. With a null store, every
 * object getter returns and caches its default and both boolean getters return false.
 * updateSettings then writes no setting text and leaves the saved sdk version unchanged.
 */
class `IAppSettings$$Impl`(private var mStorage: PrefStore?) : IAppSettings {
    private val mStickySettings: ConcurrentHashMap<String, Any?> = ConcurrentHashMap<String, Any?>()
    private val mTransientSettings: ConcurrentHashMap<String, Any?> = ConcurrentHashMap<String, Any?>()
    /**
     * Parsed settings objects by key. Getters fill it on their first read of a key. updateSettings
     * removes a key whenever it writes new text for that key, so the next getter call parses the
     * new text. A ConcurrentHashMap rejects null values, and every put below is guarded by a
     * non-null check, so stored entries are never null.
     */
    private val mCachedSettings: ConcurrentHashMap<String, Any?> = ConcurrentHashMap<String, Any?>()
    /**
     * Creator passed to InstanceFactory.create on every default path. The same instance is shared
     * by all getters for the life of this object.
     */
    private val mInstanceCreator: InstanceCreator = AppInstanceCreator()
    /**
     * Looked up once from the context held by AppContextHolder. Every getter calls recordExposure
     * on it as its first step.
     */
    private val mExposedManager: SettingsExposureManager = SettingsExposureManager.getInstance(AppContextHolder.getContext())
    /**
     * Reporting hook for unexpected states. Every call on it uses ?., so when it is null the
     * reports are dropped and the getters still return their values.
     */
    private var iEnsure: IEnsure? = IEnsureWrapper.getInstance()

    /**
     * Returns TeamAbSettings for key "settings_ab_test". Every object getter below except
     * communityPostSetting runs the same steps in the same order: record exposure, exposure check,
     * cache, storage, default. Only the key and type change, so the notes here apply to them as
     * well.
     */
    override fun abTestSetting(): TeamAbSettings {
        // This runs before the cache lookup, so an exposure is recorded on every call, cache hits
        // included.
        mExposedManager.recordExposure("settings_ab_test")
        if (SettingsExposureManager.isExposed("settings_ab_test")) {
            // This is only a report, and the getter carries on to return a value. The message
            // holds the key, SettingsExposureManager.lastExposureTime() and the calling thread's
            // name.
            iEnsure?.ensureNotReachHere("get settings key = settings_ab_test time = " + SettingsExposureManager.lastExposureTime() + " thread name = " + Thread.currentThread().name)
        }
        // A hit returns the object parsed earlier without touching storage. New text written by
        // updateSettings is therefore seen only because that method also removes this key from the
        // cache.
        if (mCachedSettings.containsKey("settings_ab_test")) {
            var result = mCachedSettings["settings_ab_test"] as TeamAbSettings?
            if (result != null) return result
            InstanceFactory.create(TeamAbSettings::class.java, mInstanceCreator)
            result = TeamAbSettings()
            iEnsure?.ensureNotReachHere("value == null settings_ab_test")
            return result
        } else {
            // On a miss, result is set by exactly one of three routes: parsing the stored text, a
            // default after a parse exception, or a default when the store or key is absent.
            var result: TeamAbSettings? = null
            // A null mStorage and a store without this key both take the default branch. An empty
            // store therefore yields TeamAbSettings() rather than an error.
            if (mStorage != null && mStorage!!.contains("settings_ab_test")) {
                val jsonString = mStorage!!.getString("settings_ab_test")
                try {
                    // The anonymous TypeToken subclass captures the full type for Gson. JSON names
                    // are matched to fields through the GSON naming strategy below. For the JSON
                    // literal null, Gson returns null, and the null check further down handles
                    // that case.
                    result = GSON.fromJson(jsonString, object : TypeToken<TeamAbSettings>() {}.type)
                } catch (e: Exception) {
                    InstanceFactory.create(TeamAbSettings::class.java, mInstanceCreator)
                    result = TeamAbSettings()
                    // The report carries the exception and the raw stored text. For stored text
                    // "{bad" the message is "gson from json error{bad", and the caller still gets
                    // TeamAbSettings().
                    iEnsure?.ensureNotReachHere(e, "gson from json error$jsonString")
                    e.printStackTrace()
                }
            } else {
                InstanceFactory.create(TeamAbSettings::class.java, mInstanceCreator)
                result = TeamAbSettings()
            }
            // Every non-null result is cached, whether parsed or a default. A malformed text is
            // therefore parsed and reported once, then not retried until updateSettings removes
            // the key.
            if (result != null) {
                mCachedSettings["settings_ab_test"] = result
            } else {
                InstanceFactory.create(TeamAbSettings::class.java, mInstanceCreator)
                result = TeamAbSettings()
                iEnsure?.ensureNotReachHere("value == null key = settings_ab_test")
            }
            // Every route above leaves result non-null, so the !! cannot throw.
            return result!!
        }
    }

    /**
     * Key "ttp_account_assurance_config", type AccountAssuranceConfig, following the abTestSetting
     * flow. updateSettings refreshes it when a snapshot carries this key.
     */
    override fun accountAssuranceConfigSettings(): AccountAssuranceConfig {
        mExposedManager.recordExposure("ttp_account_assurance_config")
        if (SettingsExposureManager.isExposed("ttp_account_assurance_config")) {
            iEnsure?.ensureNotReachHere("get settings key = ttp_account_assurance_config time = " + SettingsExposureManager.lastExposureTime() + " thread name = " + Thread.currentThread().name)
        }
        // On a hit, the same AccountAssuranceConfig instance goes to every caller until the key is
        // removed. A caller that mutates it changes what later callers see.
        if (mCachedSettings.containsKey("ttp_account_assurance_config")) {
            var result = mCachedSettings["ttp_account_assurance_config"] as AccountAssuranceConfig?
            if (result != null) return result
            InstanceFactory.create(AccountAssuranceConfig::class.java, mInstanceCreator)
            result = AccountAssuranceConfig()
            iEnsure?.ensureNotReachHere("value == null ttp_account_assurance_config")
            return result
        } else {
            var result: AccountAssuranceConfig? = null
            // getString is called only after contains succeeds, so an absent key never reaches the
            // parser.
            if (mStorage != null && mStorage!!.contains("ttp_account_assurance_config")) {
                val jsonString = mStorage!!.getString("ttp_account_assurance_config")
                try {
                    result = GSON.fromJson(jsonString, object : TypeToken<AccountAssuranceConfig>() {}.type)
                } catch (e: Exception) {
                    InstanceFactory.create(AccountAssuranceConfig::class.java, mInstanceCreator)
                    result = AccountAssuranceConfig()
                    iEnsure?.ensureNotReachHere(e, "gson from json error$jsonString")
                    e.printStackTrace()
                }
            } else {
                InstanceFactory.create(AccountAssuranceConfig::class.java, mInstanceCreator)
                result = AccountAssuranceConfig()
            }
            // Trace: the first call with no stored text caches AccountAssuranceConfig(). A later
            // updateSettings carrying this key stores new text and removes the entry, and the next
            // call parses that text.
            if (result != null) {
                mCachedSettings["ttp_account_assurance_config"] = result
            } else {
                InstanceFactory.create(AccountAssuranceConfig::class.java, mInstanceCreator)
                result = AccountAssuranceConfig()
                iEnsure?.ensureNotReachHere("value == null key = ttp_account_assurance_config")
            }
            return result!!
        }
    }

    /**
     * Key "ttp_account_config_settings", type AccountTtpConfig.
     */
    override fun accountTTPConfigSettings(): AccountTtpConfig {
        mExposedManager.recordExposure("ttp_account_config_settings")
        if (SettingsExposureManager.isExposed("ttp_account_config_settings")) {
            iEnsure?.ensureNotReachHere("get settings key = ttp_account_config_settings time = " + SettingsExposureManager.lastExposureTime() + " thread name = " + Thread.currentThread().name)
        }
        // Only this getter puts values under this key, so the cast on a hit always meets an
        // AccountTtpConfig.
        if (mCachedSettings.containsKey("ttp_account_config_settings")) {
            var result = mCachedSettings["ttp_account_config_settings"] as AccountTtpConfig?
            if (result != null) return result
            InstanceFactory.create(AccountTtpConfig::class.java, mInstanceCreator)
            result = AccountTtpConfig()
            iEnsure?.ensureNotReachHere("value == null ttp_account_config_settings")
            return result
        } else {
            var result: AccountTtpConfig? = null
            if (mStorage != null && mStorage!!.contains("ttp_account_config_settings")) {
                val jsonString = mStorage!!.getString("ttp_account_config_settings")
                try {
                    // For stored text "null", Gson yields null. The branch below then returns an
                    // uncached default, so every later call repeats the storage read.
                    result = GSON.fromJson(jsonString, object : TypeToken<AccountTtpConfig>() {}.type)
                } catch (e: Exception) {
                    InstanceFactory.create(AccountTtpConfig::class.java, mInstanceCreator)
                    result = AccountTtpConfig()
                    // The caller receives AccountTtpConfig(), and that default is cached at the
                    // step below.
                    iEnsure?.ensureNotReachHere(e, "gson from json error$jsonString")
                    e.printStackTrace()
                }
            } else {
                InstanceFactory.create(AccountTtpConfig::class.java, mInstanceCreator)
                result = AccountTtpConfig()
            }
            if (result != null) {
                mCachedSettings["ttp_account_config_settings"] = result
            } else {
                InstanceFactory.create(AccountTtpConfig::class.java, mInstanceCreator)
                result = AccountTtpConfig()
                iEnsure?.ensureNotReachHere("value == null key = ttp_account_config_settings")
            }
            return result!!
        }
    }

    /**
     * Key "camera_settings", type CameraConfig.
     */
    override fun cameraSettings(): CameraConfig {
        // Recorded for cache hits too, since it precedes the lookup.
        mExposedManager.recordExposure("camera_settings")
        if (SettingsExposureManager.isExposed("camera_settings")) {
            iEnsure?.ensureNotReachHere("get settings key = camera_settings time = " + SettingsExposureManager.lastExposureTime() + " thread name = " + Thread.currentThread().name)
        }
        if (mCachedSettings.containsKey("camera_settings")) {
            var result = mCachedSettings["camera_settings"] as CameraConfig?
            if (result != null) return result
            InstanceFactory.create(CameraConfig::class.java, mInstanceCreator)
            result = CameraConfig()
            iEnsure?.ensureNotReachHere("value == null camera_settings")
            return result
        } else {
            var result: CameraConfig? = null
            // A null mStorage leads to the default as surely as a missing key; both give
            // CameraConfig().
            if (mStorage != null && mStorage!!.contains("camera_settings")) {
                val jsonString = mStorage!!.getString("camera_settings")
                try {
                    result = GSON.fromJson(jsonString, object : TypeToken<CameraConfig>() {}.type)
                } catch (e: Exception) {
                    InstanceFactory.create(CameraConfig::class.java, mInstanceCreator)
                    result = CameraConfig()
                    iEnsure?.ensureNotReachHere(e, "gson from json error$jsonString")
                    e.printStackTrace()
                }
            } else {
                InstanceFactory.create(CameraConfig::class.java, mInstanceCreator)
                result = CameraConfig()
            }
            // Two threads that miss at the same time both parse and both put. Whichever put runs
            // last stays cached, and each thread returns its own parsed object.
            if (result != null) {
                mCachedSettings["camera_settings"] = result
            } else {
                InstanceFactory.create(CameraConfig::class.java, mInstanceCreator)
                result = CameraConfig()
                // The report names the key, e.g. "value == null key = camera_settings".
                iEnsure?.ensureNotReachHere("value == null key = camera_settings")
            }
            return result!!
        }
    }

    /**
     * Key "commercial", type AppFeatureConfig.
     */
    override fun commercialSettings(): AppFeatureConfig {
        mExposedManager.recordExposure("commercial")
        if (SettingsExposureManager.isExposed("commercial")) {
            iEnsure?.ensureNotReachHere("get settings key = commercial time = " + SettingsExposureManager.lastExposureTime() + " thread name = " + Thread.currentThread().name)
        }
        // An entry exists here only between a read through this getter and the next time
        // updateSettings writes "commercial".
        if (mCachedSettings.containsKey("commercial")) {
            var result = mCachedSettings["commercial"] as AppFeatureConfig?
            if (result != null) return result
            InstanceFactory.create(AppFeatureConfig::class.java, mInstanceCreator)
            result = AppFeatureConfig()
            iEnsure?.ensureNotReachHere("value == null commercial")
            return result
        } else {
            var result: AppFeatureConfig? = null
            if (mStorage != null && mStorage!!.contains("commercial")) {
                val jsonString = mStorage!!.getString("commercial")
                try {
                    // Fields without a NameAlias annotation are matched by their declared name.
                    // Renaming such a field therefore changes which JSON key fills it.
                    result = GSON.fromJson(jsonString, object : TypeToken<AppFeatureConfig>() {}.type)
                } catch (e: Exception) {
                    InstanceFactory.create(AppFeatureConfig::class.java, mInstanceCreator)
                    result = AppFeatureConfig()
                    iEnsure?.ensureNotReachHere(e, "gson from json error$jsonString")
                    e.printStackTrace()
                }
            } else {
                InstanceFactory.create(AppFeatureConfig::class.java, mInstanceCreator)
                result = AppFeatureConfig()
            }
            if (result != null) {
                // Parsed objects and defaults are cached alike.
                mCachedSettings["commercial"] = result
            } else {
                InstanceFactory.create(AppFeatureConfig::class.java, mInstanceCreator)
                result = AppFeatureConfig()
                iEnsure?.ensureNotReachHere("value == null key = commercial")
            }
            return result!!
        }
    }

    /**
     * Key "common_setting", type GeneralSettings.
     */
    override fun commonSetting(): GeneralSettings {
        mExposedManager.recordExposure("common_setting")
        // A flagged key produces a report with lastExposureTime and the thread name, and the read
        // then completes normally.
        if (SettingsExposureManager.isExposed("common_setting")) {
            iEnsure?.ensureNotReachHere("get settings key = common_setting time = " + SettingsExposureManager.lastExposureTime() + " thread name = " + Thread.currentThread().name)
        }
        if (mCachedSettings.containsKey("common_setting")) {
            var result = mCachedSettings["common_setting"] as GeneralSettings?
            if (result != null) return result
            InstanceFactory.create(GeneralSettings::class.java, mInstanceCreator)
            result = GeneralSettings()
            iEnsure?.ensureNotReachHere("value == null common_setting")
            return result
        } else {
            var result: GeneralSettings? = null
            if (mStorage != null && mStorage!!.contains("common_setting")) {
                val jsonString = mStorage!!.getString("common_setting")
                try {
                    result = GSON.fromJson(jsonString, object : TypeToken<GeneralSettings>() {}.type)
                } catch (e: Exception) {
                    InstanceFactory.create(GeneralSettings::class.java, mInstanceCreator)
                    result = GeneralSettings()
                    // Example: stored text "{" makes Gson throw. The report reads "gson from json
                    // error{", and GeneralSettings() is returned and cached.
                    iEnsure?.ensureNotReachHere(e, "gson from json error$jsonString")
                    e.printStackTrace()
                }
            } else {
                InstanceFactory.create(GeneralSettings::class.java, mInstanceCreator)
                result = GeneralSettings()
            }
            if (result != null) {
                mCachedSettings["common_setting"] = result
            } else {
                InstanceFactory.create(GeneralSettings::class.java, mInstanceCreator)
                result = GeneralSettings()
                iEnsure?.ensureNotReachHere("value == null key = common_setting")
            }
            return result!!
        }
    }

    /**
     * Key "ehi_login_webview_config", type WrapperConfig. The key string, not the method name, is
     * what links this getter to its write in updateSettings.
     */
    override fun ehiTestSetting(): WrapperConfig {
        mExposedManager.recordExposure("ehi_login_webview_config")
        if (SettingsExposureManager.isExposed("ehi_login_webview_config")) {
            iEnsure?.ensureNotReachHere("get settings key = ehi_login_webview_config time = " + SettingsExposureManager.lastExposureTime() + " thread name = " + Thread.currentThread().name)
        }
        if (mCachedSettings.containsKey("ehi_login_webview_config")) {
            var result = mCachedSettings["ehi_login_webview_config"] as WrapperConfig?
            if (result != null) return result
            InstanceFactory.create(WrapperConfig::class.java, mInstanceCreator)
            result = WrapperConfig()
            iEnsure?.ensureNotReachHere("value == null ehi_login_webview_config")
            return result
        } else {
            var result: WrapperConfig? = null
            if (mStorage != null && mStorage!!.contains("ehi_login_webview_config")) {
                val jsonString = mStorage!!.getString("ehi_login_webview_config")
                try {
                    // WrapperConfig fields are filled by name or by NameAlias value from the
                    // stored object text.
                    result = GSON.fromJson(jsonString, object : TypeToken<WrapperConfig>() {}.type)
                } catch (e: Exception) {
                    InstanceFactory.create(WrapperConfig::class.java, mInstanceCreator)
                    result = WrapperConfig()
                    iEnsure?.ensureNotReachHere(e, "gson from json error$jsonString")
                    e.printStackTrace()
                }
            } else {
                // WrapperConfig() is cached here, so later calls return it without checking
                // storage again until updateSettings removes the key.
                InstanceFactory.create(WrapperConfig::class.java, mInstanceCreator)
                result = WrapperConfig()
            }
            if (result != null) {
                mCachedSettings["ehi_login_webview_config"] = result
            } else {
                InstanceFactory.create(WrapperConfig::class.java, mInstanceCreator)
                result = WrapperConfig()
                iEnsure?.ensureNotReachHere("value == null key = ehi_login_webview_config")
            }
            return result!!
        }
    }

    /**
     * Key "exception_opt_setting", type PerformanceOptConfig.
     */
    override fun exceptionOptSettings(): PerformanceOptConfig {
        mExposedManager.recordExposure("exception_opt_setting")
        if (SettingsExposureManager.isExposed("exception_opt_setting")) {
            iEnsure?.ensureNotReachHere("get settings key = exception_opt_setting time = " + SettingsExposureManager.lastExposureTime() + " thread name = " + Thread.currentThread().name)
        }
        if (mCachedSettings.containsKey("exception_opt_setting")) {
            var result = mCachedSettings["exception_opt_setting"] as PerformanceOptConfig?
            if (result != null) return result
            InstanceFactory.create(PerformanceOptConfig::class.java, mInstanceCreator)
            result = PerformanceOptConfig()
            iEnsure?.ensureNotReachHere("value == null exception_opt_setting")
            return result
        } else {
            var result: PerformanceOptConfig? = null
            if (mStorage != null && mStorage!!.contains("exception_opt_setting")) {
                val jsonString = mStorage!!.getString("exception_opt_setting")
                try {
                    result = GSON.fromJson(jsonString, object : TypeToken<PerformanceOptConfig>() {}.type)
                } catch (e: Exception) {
                    InstanceFactory.create(PerformanceOptConfig::class.java, mInstanceCreator)
                    result = PerformanceOptConfig()
                    // The stack trace is printed after the report. The default assigned just above
                    // is what is returned.
                    iEnsure?.ensureNotReachHere(e, "gson from json error$jsonString")
                    e.printStackTrace()
                }
            } else {
                InstanceFactory.create(PerformanceOptConfig::class.java, mInstanceCreator)
                result = PerformanceOptConfig()
            }
            // Caching comes after the try/catch, so both a parsed object and a post-exception
            // default end up in the cache.
            if (result != null) {
                mCachedSettings["exception_opt_setting"] = result
            } else {
                InstanceFactory.create(PerformanceOptConfig::class.java, mInstanceCreator)
                result = PerformanceOptConfig()
                iEnsure?.ensureNotReachHere("value == null key = exception_opt_setting")
            }
            return result!!
        }
    }

    /**
     * Key "free_trail_settings", type SplashConfig.
     */
    override fun freeTrailSetting(): SplashConfig {
        mExposedManager.recordExposure("free_trail_settings")
        if (SettingsExposureManager.isExposed("free_trail_settings")) {
            iEnsure?.ensureNotReachHere("get settings key = free_trail_settings time = " + SettingsExposureManager.lastExposureTime() + " thread name = " + Thread.currentThread().name)
        }
        if (mCachedSettings.containsKey("free_trail_settings")) {
            var result = mCachedSettings["free_trail_settings"] as SplashConfig?
            if (result != null) return result
            InstanceFactory.create(SplashConfig::class.java, mInstanceCreator)
            result = SplashConfig()
            iEnsure?.ensureNotReachHere("value == null free_trail_settings")
            return result
        } else {
            var result: SplashConfig? = null
            if (mStorage != null && mStorage!!.contains("free_trail_settings")) {
                val jsonString = mStorage!!.getString("free_trail_settings")
                try {
                    // Reads the text that updateSettings copied with optString for this key.
                    result = GSON.fromJson(jsonString, object : TypeToken<SplashConfig>() {}.type)
                } catch (e: Exception) {
                    InstanceFactory.create(SplashConfig::class.java, mInstanceCreator)
                    result = SplashConfig()
                    iEnsure?.ensureNotReachHere(e, "gson from json error$jsonString")
                    e.printStackTrace()
                }
            } else {
                InstanceFactory.create(SplashConfig::class.java, mInstanceCreator)
                result = SplashConfig()
            }
            if (result != null) {
                // Kept until a snapshot's abConfig contains "free_trail_settings".
                mCachedSettings["free_trail_settings"] = result
            } else {
                InstanceFactory.create(SplashConfig::class.java, mInstanceCreator)
                result = SplashConfig()
                iEnsure?.ensureNotReachHere("value == null key = free_trail_settings")
            }
            return result!!
        }
    }

    /**
     * Key "language_study_settings", type NetworkPrewarmSettings. Search by the key string when
     * tracing where the value is written.
     */
    override fun drabeTiaSettings(): NetworkPrewarmSettings {
        mExposedManager.recordExposure("language_study_settings")
        if (SettingsExposureManager.isExposed("language_study_settings")) {
            iEnsure?.ensureNotReachHere("get settings key = language_study_settings time = " + SettingsExposureManager.lastExposureTime() + " thread name = " + Thread.currentThread().name)
        }
        if (mCachedSettings.containsKey("language_study_settings")) {
            var result = mCachedSettings["language_study_settings"] as NetworkPrewarmSettings?
            if (result != null) return result
            InstanceFactory.create(NetworkPrewarmSettings::class.java, mInstanceCreator)
            result = NetworkPrewarmSettings()
            iEnsure?.ensureNotReachHere("value == null language_study_settings")
            return result
        } else {
            var result: NetworkPrewarmSettings? = null
            if (mStorage != null && mStorage!!.contains("language_study_settings")) {
                val jsonString = mStorage!!.getString("language_study_settings")
                try {
                    // Only the stored string for "language_study_settings" is parsed; no other key
                    // feeds this object.
                    result = GSON.fromJson(jsonString, object : TypeToken<NetworkPrewarmSettings>() {}.type)
                } catch (e: Exception) {
                    InstanceFactory.create(NetworkPrewarmSettings::class.java, mInstanceCreator)
                    result = NetworkPrewarmSettings()
                    iEnsure?.ensureNotReachHere(e, "gson from json error$jsonString")
                    e.printStackTrace()
                }
            } else {
                InstanceFactory.create(NetworkPrewarmSettings::class.java, mInstanceCreator)
                result = NetworkPrewarmSettings()
            }
            if (result != null) {
                // The entry stays until updateSettings removes "language_study_settings".
                mCachedSettings["language_study_settings"] = result
            } else {
                InstanceFactory.create(NetworkPrewarmSettings::class.java, mInstanceCreator)
                result = NetworkPrewarmSettings()
                iEnsure?.ensureNotReachHere("value == null key = language_study_settings")
            }
            return result!!
        }
    }

    /**
     * Key "live_tutor_settings", type RateLimitConfig.
     */
    override fun liveTutorSettings(): RateLimitConfig {
        mExposedManager.recordExposure("live_tutor_settings")
        if (SettingsExposureManager.isExposed("live_tutor_settings")) {
            iEnsure?.ensureNotReachHere("get settings key = live_tutor_settings time = " + SettingsExposureManager.lastExposureTime() + " thread name = " + Thread.currentThread().name)
        }
        if (mCachedSettings.containsKey("live_tutor_settings")) {
            var result = mCachedSettings["live_tutor_settings"] as RateLimitConfig?
            if (result != null) return result
            InstanceFactory.create(RateLimitConfig::class.java, mInstanceCreator)
            result = RateLimitConfig()
            iEnsure?.ensureNotReachHere("value == null live_tutor_settings")
            return result
        } else {
            var result: RateLimitConfig? = null
            if (mStorage != null && mStorage!!.contains("live_tutor_settings")) {
                val jsonString = mStorage!!.getString("live_tutor_settings")
                try {
                    // Any exception during parsing leads to the catch below rather than reaching
                    // the caller.
                    result = GSON.fromJson(jsonString, object : TypeToken<RateLimitConfig>() {}.type)
                } catch (e: Exception) {
                    InstanceFactory.create(RateLimitConfig::class.java, mInstanceCreator)
                    result = RateLimitConfig()
                    iEnsure?.ensureNotReachHere(e, "gson from json error$jsonString")
                    e.printStackTrace()
                }
            } else {
                InstanceFactory.create(RateLimitConfig::class.java, mInstanceCreator)
                result = RateLimitConfig()
            }
            if (result != null) {
                mCachedSettings["live_tutor_settings"] = result
            } else {
                // For a null parse result, this default is returned without being cached.
                InstanceFactory.create(RateLimitConfig::class.java, mInstanceCreator)
                result = RateLimitConfig()
                iEnsure?.ensureNotReachHere("value == null key = live_tutor_settings")
            }
            return result!!
        }
    }

    /**
     * Reads "lynx_settings" into LynxSettings.
     */
    override fun lynxSettings(): LynxSettings {
        // Exposure is recorded for "lynx_settings" on every call, before the cache lookup.
        mExposedManager.recordExposure("lynx_settings")
        if (SettingsExposureManager.isExposed("lynx_settings")) {
            iEnsure?.ensureNotReachHere("get settings key = lynx_settings time = " + SettingsExposureManager.lastExposureTime() + " thread name = " + Thread.currentThread().name)
        }
        if (mCachedSettings.containsKey("lynx_settings")) {
            var result = mCachedSettings["lynx_settings"] as LynxSettings?
            if (result != null) return result
            InstanceFactory.create(LynxSettings::class.java, mInstanceCreator)
            result = LynxSettings()
            iEnsure?.ensureNotReachHere("value == null lynx_settings")
            return result
        } else {
            var result: LynxSettings? = null
            // No stored string gives a cached default LynxSettings.
            if (mStorage != null && mStorage!!.contains("lynx_settings")) {
                val jsonString = mStorage!!.getString("lynx_settings")
                try {
                    // A parse exception also gives LynxSettings(), which is cached just like the
                    // default for a missing store. Only a null parse leaves the cache empty.
                    result = GSON.fromJson(jsonString, object : TypeToken<LynxSettings>() {}.type)
                } catch (e: Exception) {
                    InstanceFactory.create(LynxSettings::class.java, mInstanceCreator)
                    result = LynxSettings()
                    iEnsure?.ensureNotReachHere(e, "gson from json error$jsonString")
                    e.printStackTrace()
                }
            } else {
                InstanceFactory.create(LynxSettings::class.java, mInstanceCreator)
                result = LynxSettings()
            }
            if (result != null) {
                // From here on, a cache hit serves this object until updateSettings writes
                // "lynx_settings".
                mCachedSettings["lynx_settings"] = result
            } else {
                InstanceFactory.create(LynxSettings::class.java, mInstanceCreator)
                result = LynxSettings()
                iEnsure?.ensureNotReachHere("value == null key = lynx_settings")
            }
            return result!!
        }
    }

    /**
     * Key "music_setting", type MusicConfig.
     */
    override fun musicSetting(): MusicConfig {
        mExposedManager.recordExposure("music_setting")
        if (SettingsExposureManager.isExposed("music_setting")) {
            iEnsure?.ensureNotReachHere("get settings key = music_setting time = " + SettingsExposureManager.lastExposureTime() + " thread name = " + Thread.currentThread().name)
        }
        if (mCachedSettings.containsKey("music_setting")) {
            var result = mCachedSettings["music_setting"] as MusicConfig?
            if (result != null) return result
            InstanceFactory.create(MusicConfig::class.java, mInstanceCreator)
            result = MusicConfig()
            iEnsure?.ensureNotReachHere("value == null music_setting")
            return result
        } else {
            var result: MusicConfig? = null
            // Both the store and the key must be present before any text is read.
            if (mStorage != null && mStorage!!.contains("music_setting")) {
                val jsonString = mStorage!!.getString("music_setting")
                try {
                    result = GSON.fromJson(jsonString, object : TypeToken<MusicConfig>() {}.type)
                } catch (e: Exception) {
                    InstanceFactory.create(MusicConfig::class.java, mInstanceCreator)
                    result = MusicConfig()
                    iEnsure?.ensureNotReachHere(e, "gson from json error$jsonString")
                    e.printStackTrace()
                }
            } else {
                InstanceFactory.create(MusicConfig::class.java, mInstanceCreator)
                result = MusicConfig()
            }
            if (result != null) {
                // The cached MusicConfig instance is shared by all later callers.
                mCachedSettings["music_setting"] = result
            } else {
                InstanceFactory.create(MusicConfig::class.java, mInstanceCreator)
                result = MusicConfig()
                iEnsure?.ensureNotReachHere("value == null key = music_setting")
            }
            return result!!
        }
    }

    /**
     * Key "plus_subscribe_settings", type LynxSubscribeConfig.
     */
    override fun plusSubscribeSettings(): LynxSubscribeConfig {
        mExposedManager.recordExposure("plus_subscribe_settings")
        if (SettingsExposureManager.isExposed("plus_subscribe_settings")) {
            iEnsure?.ensureNotReachHere("get settings key = plus_subscribe_settings time = " + SettingsExposureManager.lastExposureTime() + " thread name = " + Thread.currentThread().name)
        }
        if (mCachedSettings.containsKey("plus_subscribe_settings")) {
            var result =
                mCachedSettings["plus_subscribe_settings"] as LynxSubscribeConfig?
            if (result != null) return result
            InstanceFactory.create(LynxSubscribeConfig::class.java, mInstanceCreator)
            result = LynxSubscribeConfig()
            iEnsure?.ensureNotReachHere("value == null plus_subscribe_settings")
            return result
        } else {
            var result: LynxSubscribeConfig? = null
            if (mStorage != null && mStorage!!.contains("plus_subscribe_settings")) {
                val jsonString = mStorage!!.getString("plus_subscribe_settings")
                try {
                    // Parsing uses the same GSON, so NameAlias names apply to LynxSubscribeConfig
                    // fields too.
                    result = GSON.fromJson(jsonString, object : TypeToken<LynxSubscribeConfig>() {}.type)
                } catch (e: Exception) {
                    InstanceFactory.create(LynxSubscribeConfig::class.java, mInstanceCreator)
                    result = LynxSubscribeConfig()
                    iEnsure?.ensureNotReachHere(e, "gson from json error$jsonString")
                    e.printStackTrace()
                }
            } else {
                InstanceFactory.create(LynxSubscribeConfig::class.java, mInstanceCreator)
                result = LynxSubscribeConfig()
            }
            if (result != null) {
                // Cached here; updateSettings removes it when "plus_subscribe_settings" arrives in
                // a snapshot.
                mCachedSettings["plus_subscribe_settings"] = result
            } else {
                InstanceFactory.create(LynxSubscribeConfig::class.java, mInstanceCreator)
                result = LynxSubscribeConfig()
                iEnsure?.ensureNotReachHere("value == null key = plus_subscribe_settings")
            }
            return result!!
        }
    }

    /**
     * Key "reject_sdk_enable", type RejectSwitchConfig. Unlike the two flag keys, this value is
     * stored as JSON text and parsed into an object.
     */
    override fun rejectSdkSetting(): RejectSwitchConfig {
        mExposedManager.recordExposure("reject_sdk_enable")
        if (SettingsExposureManager.isExposed("reject_sdk_enable")) {
            iEnsure?.ensureNotReachHere("get settings key = reject_sdk_enable time = " + SettingsExposureManager.lastExposureTime() + " thread name = " + Thread.currentThread().name)
        }
        if (mCachedSettings.containsKey("reject_sdk_enable")) {
            var result = mCachedSettings["reject_sdk_enable"] as RejectSwitchConfig?
            if (result != null) return result
            InstanceFactory.create(RejectSwitchConfig::class.java, mInstanceCreator)
            result = RejectSwitchConfig()
            iEnsure?.ensureNotReachHere("value == null reject_sdk_enable")
            return result
        } else {
            var result: RejectSwitchConfig? = null
            if (mStorage != null && mStorage!!.contains("reject_sdk_enable")) {
                val jsonString = mStorage!!.getString("reject_sdk_enable")
                try {
                    // Expects the stored text to be a JSON object. Text that fails to parse leads
                    // to the catch below.
                    result = GSON.fromJson(jsonString, object : TypeToken<RejectSwitchConfig>() {}.type)
                } catch (e: Exception) {
                    InstanceFactory.create(RejectSwitchConfig::class.java, mInstanceCreator)
                    result = RejectSwitchConfig()
                    iEnsure?.ensureNotReachHere(e, "gson from json error$jsonString")
                    e.printStackTrace()
                }
            } else {
                InstanceFactory.create(RejectSwitchConfig::class.java, mInstanceCreator)
                result = RejectSwitchConfig()
            }
            if (result != null) {
                mCachedSettings["reject_sdk_enable"] = result
            } else {
                InstanceFactory.create(RejectSwitchConfig::class.java, mInstanceCreator)
                result = RejectSwitchConfig()
                iEnsure?.ensureNotReachHere("value == null key = reject_sdk_enable")
            }
            return result!!
        }
    }

    /**
     * Key "ttp_sandbox", type TtpSandboxConfig.
     */
    override fun sandboxConfigSettings(): TtpSandboxConfig {
        mExposedManager.recordExposure("ttp_sandbox")
        if (SettingsExposureManager.isExposed("ttp_sandbox")) {
            iEnsure?.ensureNotReachHere("get settings key = ttp_sandbox time = " + SettingsExposureManager.lastExposureTime() + " thread name = " + Thread.currentThread().name)
        }
        // A hit skips storage, so text written since the object was cached is read only if
        // updateSettings removed the entry.
        if (mCachedSettings.containsKey("ttp_sandbox")) {
            var result = mCachedSettings["ttp_sandbox"] as TtpSandboxConfig?
            if (result != null) return result
            InstanceFactory.create(TtpSandboxConfig::class.java, mInstanceCreator)
            result = TtpSandboxConfig()
            iEnsure?.ensureNotReachHere("value == null ttp_sandbox")
            return result
        } else {
            var result: TtpSandboxConfig? = null
            // Missing storage or key gives TtpSandboxConfig(), which is then cached.
            if (mStorage != null && mStorage!!.contains("ttp_sandbox")) {
                val jsonString = mStorage!!.getString("ttp_sandbox")
                try {
                    result = GSON.fromJson(jsonString, object : TypeToken<TtpSandboxConfig>() {}.type)
                } catch (e: Exception) {
                    InstanceFactory.create(TtpSandboxConfig::class.java, mInstanceCreator)
                    // Bad JSON also falls back to TtpSandboxConfig() and is reported with the raw
                    // text.
                    result = TtpSandboxConfig()
                    iEnsure?.ensureNotReachHere(e, "gson from json error$jsonString")
                    e.printStackTrace()
                }
            } else {
                InstanceFactory.create(TtpSandboxConfig::class.java, mInstanceCreator)
                result = TtpSandboxConfig()
            }
            if (result != null) {
                // The parsed or default TtpSandboxConfig is cached here.
                mCachedSettings["ttp_sandbox"] = result
            } else {
                InstanceFactory.create(TtpSandboxConfig::class.java, mInstanceCreator)
                result = TtpSandboxConfig()
                iEnsure?.ensureNotReachHere("value == null key = ttp_sandbox")
            }
            return result!!
        }
    }

    /**
     * Key "sandbox_block_config", type SandboxHardBlockConfig.
     */
    override fun sandboxHardBlockConfig(): SandboxHardBlockConfig {
        mExposedManager.recordExposure("sandbox_block_config")
        if (SettingsExposureManager.isExposed("sandbox_block_config")) {
            iEnsure?.ensureNotReachHere("get settings key = sandbox_block_config time = " + SettingsExposureManager.lastExposureTime() + " thread name = " + Thread.currentThread().name)
        }
        if (mCachedSettings.containsKey("sandbox_block_config")) {
            var result = mCachedSettings["sandbox_block_config"] as SandboxHardBlockConfig?
            if (result != null) return result
            InstanceFactory.create(SandboxHardBlockConfig::class.java, mInstanceCreator)
            result = SandboxHardBlockConfig()
            iEnsure?.ensureNotReachHere("value == null sandbox_block_config")
            return result
        } else {
            var result: SandboxHardBlockConfig? = null
            // With no store or no key, the default SandboxHardBlockConfig() is returned and
            // cached.
            if (mStorage != null && mStorage!!.contains("sandbox_block_config")) {
                val jsonString = mStorage!!.getString("sandbox_block_config")
                try {
                    result = GSON.fromJson(jsonString, object : TypeToken<SandboxHardBlockConfig>() {}.type)
                } catch (e: Exception) {
                    InstanceFactory.create(SandboxHardBlockConfig::class.java, mInstanceCreator)
                    result = SandboxHardBlockConfig()
                    iEnsure?.ensureNotReachHere(e, "gson from json error$jsonString")
                    e.printStackTrace()
                }
            } else {
                InstanceFactory.create(SandboxHardBlockConfig::class.java, mInstanceCreator)
                result = SandboxHardBlockConfig()
            }
            if (result != null) {
                // Cached until updateSettings writes "sandbox_block_config".
                mCachedSettings["sandbox_block_config"] = result
            } else {
                InstanceFactory.create(SandboxHardBlockConfig::class.java, mInstanceCreator)
                result = SandboxHardBlockConfig()
                iEnsure?.ensureNotReachHere("value == null key = sandbox_block_config")
            }
            return result!!
        }
    }

    /**
     * Key "sandbox_network", type SandboxNetworkConfig.
     */
    override fun sandboxNetworkConfig(): SandboxNetworkConfig {
        mExposedManager.recordExposure("sandbox_network")
        if (SettingsExposureManager.isExposed("sandbox_network")) {
            iEnsure?.ensureNotReachHere("get settings key = sandbox_network time = " + SettingsExposureManager.lastExposureTime() + " thread name = " + Thread.currentThread().name)
        }
        if (mCachedSettings.containsKey("sandbox_network")) {
            var result = mCachedSettings["sandbox_network"] as SandboxNetworkConfig?
            if (result != null) return result
            InstanceFactory.create(SandboxNetworkConfig::class.java, mInstanceCreator)
            result = SandboxNetworkConfig()
            iEnsure?.ensureNotReachHere("value == null sandbox_network")
            return result
        } else {
            var result: SandboxNetworkConfig? = null
            if (mStorage != null && mStorage!!.contains("sandbox_network")) {
                val jsonString = mStorage!!.getString("sandbox_network")
                try {
                    // A parse exception is reported with the raw text, and SandboxNetworkConfig()
                    // is used instead.
                    result = GSON.fromJson(jsonString, object : TypeToken<SandboxNetworkConfig>() {}.type)
                } catch (e: Exception) {
                    InstanceFactory.create(SandboxNetworkConfig::class.java, mInstanceCreator)
                    result = SandboxNetworkConfig()
                    iEnsure?.ensureNotReachHere(e, "gson from json error$jsonString")
                    e.printStackTrace()
                }
            } else {
                InstanceFactory.create(SandboxNetworkConfig::class.java, mInstanceCreator)
                result = SandboxNetworkConfig()
            }
            if (result != null) {
                // Any non-null result is cached, default or parsed.
                mCachedSettings["sandbox_network"] = result
            } else {
                InstanceFactory.create(SandboxNetworkConfig::class.java, mInstanceCreator)
                result = SandboxNetworkConfig()
                iEnsure?.ensureNotReachHere("value == null key = sandbox_network")
            }
            return result!!
        }
    }

    /**
     * Key "sandbox_system_api_config", type SandboxSystemApiConfig.
     */
    override fun sandboxSystemApiConfig(): SandboxSystemApiConfig {
        mExposedManager.recordExposure("sandbox_system_api_config")
        if (SettingsExposureManager.isExposed("sandbox_system_api_config")) {
            iEnsure?.ensureNotReachHere("get settings key = sandbox_system_api_config time = " + SettingsExposureManager.lastExposureTime() + " thread name = " + Thread.currentThread().name)
        }
        if (mCachedSettings.containsKey("sandbox_system_api_config")) {
            var result = mCachedSettings["sandbox_system_api_config"] as SandboxSystemApiConfig?
            if (result != null) return result
            InstanceFactory.create(SandboxSystemApiConfig::class.java, mInstanceCreator)
            result = SandboxSystemApiConfig()
            iEnsure?.ensureNotReachHere("value == null sandbox_system_api_config")
            return result
        } else {
            var result: SandboxSystemApiConfig? = null
            if (mStorage != null && mStorage!!.contains("sandbox_system_api_config")) {
                val jsonString = mStorage!!.getString("sandbox_system_api_config")
                try {
                    // Stored text of "null" gives a null result, which the else branch below turns
                    // into an uncached default.
                    result = GSON.fromJson(jsonString, object : TypeToken<SandboxSystemApiConfig>() {}.type)
                } catch (e: Exception) {
                    InstanceFactory.create(SandboxSystemApiConfig::class.java, mInstanceCreator)
                    result = SandboxSystemApiConfig()
                    iEnsure?.ensureNotReachHere(e, "gson from json error$jsonString")
                    e.printStackTrace()
                }
            } else {
                InstanceFactory.create(SandboxSystemApiConfig::class.java, mInstanceCreator)
                result = SandboxSystemApiConfig()
            }
            if (result != null) {
                // Later calls return this same instance until updateSettings drops the key.
                mCachedSettings["sandbox_system_api_config"] = result
            } else {
                InstanceFactory.create(SandboxSystemApiConfig::class.java, mInstanceCreator)
                result = SandboxSystemApiConfig()
                iEnsure?.ensureNotReachHere("value == null key = sandbox_system_api_config")
            }
            return result!!
        }
    }

    /**
     * Key "sandbox_third_party_api_config", type SandboxThirdPartyApiConfig.
     */
    override fun sandboxThirdPartyApiConfig(): SandboxThirdPartyApiConfig {
        mExposedManager.recordExposure("sandbox_third_party_api_config")
        if (SettingsExposureManager.isExposed("sandbox_third_party_api_config")) {
            iEnsure?.ensureNotReachHere("get settings key = sandbox_third_party_api_config time = " + SettingsExposureManager.lastExposureTime() + " thread name = " + Thread.currentThread().name)
        }
        if (mCachedSettings.containsKey("sandbox_third_party_api_config")) {
            var result = mCachedSettings["sandbox_third_party_api_config"] as SandboxThirdPartyApiConfig?
            if (result != null) return result
            InstanceFactory.create(SandboxThirdPartyApiConfig::class.java, mInstanceCreator)
            result = SandboxThirdPartyApiConfig()
            iEnsure?.ensureNotReachHere("value == null sandbox_third_party_api_config")
            return result
        } else {
            var result: SandboxThirdPartyApiConfig? = null
            if (mStorage != null && mStorage!!.contains("sandbox_third_party_api_config")) {
                val jsonString = mStorage!!.getString("sandbox_third_party_api_config")
                try {
                    // Text is read only after contains succeeds, so getString never runs for an
                    // absent key.
                    result = GSON.fromJson(jsonString, object : TypeToken<SandboxThirdPartyApiConfig>() {}.type)
                } catch (e: Exception) {
                    InstanceFactory.create(SandboxThirdPartyApiConfig::class.java, mInstanceCreator)
                    result = SandboxThirdPartyApiConfig()
                    iEnsure?.ensureNotReachHere(e, "gson from json error$jsonString")
                    e.printStackTrace()
                }
            } else {
                InstanceFactory.create(SandboxThirdPartyApiConfig::class.java, mInstanceCreator)
                result = SandboxThirdPartyApiConfig()
            }
            if (result != null) {
                // Cached here; the null-result default in the else branch is not cached.
                mCachedSettings["sandbox_third_party_api_config"] = result
            } else {
                InstanceFactory.create(SandboxThirdPartyApiConfig::class.java, mInstanceCreator)
                result = SandboxThirdPartyApiConfig()
                iEnsure?.ensureNotReachHere("value == null key = sandbox_third_party_api_config")
            }
            return result!!
        }
    }

    /**
     * Key "app_inner_rate", type StoreRatingConfig.
     */
    override fun scoreSettings(): StoreRatingConfig {
        mExposedManager.recordExposure("app_inner_rate")
        if (SettingsExposureManager.isExposed("app_inner_rate")) {
            iEnsure?.ensureNotReachHere("get settings key = app_inner_rate time = " + SettingsExposureManager.lastExposureTime() + " thread name = " + Thread.currentThread().name)
        }
        if (mCachedSettings.containsKey("app_inner_rate")) {
            var result = mCachedSettings["app_inner_rate"] as StoreRatingConfig?
            if (result != null) return result
            InstanceFactory.create(StoreRatingConfig::class.java, mInstanceCreator)
            result = StoreRatingConfig()
            iEnsure?.ensureNotReachHere("value == null app_inner_rate")
            return result
        } else {
            var result: StoreRatingConfig? = null
            if (mStorage != null && mStorage!!.contains("app_inner_rate")) {
                val jsonString = mStorage!!.getString("app_inner_rate")
                try {
                    // Field names follow the NameAlias strategy of GSON.
                    result = GSON.fromJson(jsonString, object : TypeToken<StoreRatingConfig>() {}.type)
                } catch (e: Exception) {
                    InstanceFactory.create(StoreRatingConfig::class.java, mInstanceCreator)
                    result = StoreRatingConfig()
                    iEnsure?.ensureNotReachHere(e, "gson from json error$jsonString")
                    e.printStackTrace()
                }
            } else {
                InstanceFactory.create(StoreRatingConfig::class.java, mInstanceCreator)
                result = StoreRatingConfig()
            }
            if (result != null) {
                // The entry is removed by updateSettings when "app_inner_rate" is present in a
                // snapshot.
                mCachedSettings["app_inner_rate"] = result
            } else {
                InstanceFactory.create(StoreRatingConfig::class.java, mInstanceCreator)
                result = StoreRatingConfig()
                iEnsure?.ensureNotReachHere("value == null key = app_inner_rate")
            }
            return result!!
        }
    }

    /**
     * Key "sliver_settings", type SliverConfig.
     */
    override fun sliverSettings(): SliverConfig {
        mExposedManager.recordExposure("sliver_settings")
        if (SettingsExposureManager.isExposed("sliver_settings")) {
            iEnsure?.ensureNotReachHere("get settings key = sliver_settings time = " + SettingsExposureManager.lastExposureTime() + " thread name = " + Thread.currentThread().name)
        }
        if (mCachedSettings.containsKey("sliver_settings")) {
            var result = mCachedSettings["sliver_settings"] as SliverConfig?
            if (result != null) return result
            InstanceFactory.create(SliverConfig::class.java, mInstanceCreator)
            result = SliverConfig()
            iEnsure?.ensureNotReachHere("value == null sliver_settings")
            return result
        } else {
            var result: SliverConfig? = null
            if (mStorage != null && mStorage!!.contains("sliver_settings")) {
                val jsonString = mStorage!!.getString("sliver_settings")
                try {
                    // On success, result holds the parsed SliverConfig, or null for the JSON
                    // literal null.
                    result = GSON.fromJson(jsonString, object : TypeToken<SliverConfig>() {}.type)
                } catch (e: Exception) {
                    InstanceFactory.create(SliverConfig::class.java, mInstanceCreator)
                    result = SliverConfig()
                    iEnsure?.ensureNotReachHere(e, "gson from json error$jsonString")
                    e.printStackTrace()
                }
            } else {
                InstanceFactory.create(SliverConfig::class.java, mInstanceCreator)
                result = SliverConfig()
            }
            if (result != null) {
                // A default cached after a failed parse stays until updateSettings writes new text
                // for this key.
                mCachedSettings["sliver_settings"] = result
            } else {
                InstanceFactory.create(SliverConfig::class.java, mInstanceCreator)
                result = SliverConfig()
                iEnsure?.ensureNotReachHere("value == null key = sliver_settings")
            }
            return result!!
        }
    }

    /**
     * Key "solving_settings", type AnswerFeatureConfig.
     */
    override fun solvingSettings(): AnswerFeatureConfig {
        mExposedManager.recordExposure("solving_settings")
        if (SettingsExposureManager.isExposed("solving_settings")) {
            iEnsure?.ensureNotReachHere("get settings key = solving_settings time = " + SettingsExposureManager.lastExposureTime() + " thread name = " + Thread.currentThread().name)
        }
        if (mCachedSettings.containsKey("solving_settings")) {
            var result = mCachedSettings["solving_settings"] as AnswerFeatureConfig?
            if (result != null) return result
            InstanceFactory.create(AnswerFeatureConfig::class.java, mInstanceCreator)
            result = AnswerFeatureConfig()
            iEnsure?.ensureNotReachHere("value == null solving_settings")
            return result
        } else {
            var result: AnswerFeatureConfig? = null
            if (mStorage != null && mStorage!!.contains("solving_settings")) {
                val jsonString = mStorage!!.getString("solving_settings")
                try {
                    // A parse failure yields AnswerFeatureConfig() and one report.
                    result = GSON.fromJson(jsonString, object : TypeToken<AnswerFeatureConfig>() {}.type)
                } catch (e: Exception) {
                    InstanceFactory.create(AnswerFeatureConfig::class.java, mInstanceCreator)
                    result = AnswerFeatureConfig()
                    iEnsure?.ensureNotReachHere(e, "gson from json error$jsonString")
                    e.printStackTrace()
                }
            } else {
                InstanceFactory.create(AnswerFeatureConfig::class.java, mInstanceCreator)
                result = AnswerFeatureConfig()
            }
            if (result != null) {
                // Cached objects are returned as they are, without copying.
                mCachedSettings["solving_settings"] = result
            } else {
                InstanceFactory.create(AnswerFeatureConfig::class.java, mInstanceCreator)
                result = AnswerFeatureConfig()
                iEnsure?.ensureNotReachHere("value == null key = solving_settings")
            }
            return result!!
        }
    }

    /**
     * Key "tos_setting", type TosImageConfig.
     */
    override fun tosSetting(): TosImageConfig {
        mExposedManager.recordExposure("tos_setting")
        if (SettingsExposureManager.isExposed("tos_setting")) {
            iEnsure?.ensureNotReachHere("get settings key = tos_setting time = " + SettingsExposureManager.lastExposureTime() + " thread name = " + Thread.currentThread().name)
        }
        if (mCachedSettings.containsKey("tos_setting")) {
            var result = mCachedSettings["tos_setting"] as TosImageConfig?
            if (result != null) return result
            InstanceFactory.create(TosImageConfig::class.java, mInstanceCreator)
            result = TosImageConfig()
            iEnsure?.ensureNotReachHere("value == null tos_setting")
            return result
        } else {
            var result: TosImageConfig? = null
            if (mStorage != null && mStorage!!.contains("tos_setting")) {
                val jsonString = mStorage!!.getString("tos_setting")
                try {
                    // Parses the text that updateSettings stored for "tos_setting".
                    result = GSON.fromJson(jsonString, object : TypeToken<TosImageConfig>() {}.type)
                } catch (e: Exception) {
                    InstanceFactory.create(TosImageConfig::class.java, mInstanceCreator)
                    result = TosImageConfig()
                    iEnsure?.ensureNotReachHere(e, "gson from json error$jsonString")
                    e.printStackTrace()
                }
            } else {
                InstanceFactory.create(TosImageConfig::class.java, mInstanceCreator)
                result = TosImageConfig()
            }
            if (result != null) {
                // Cached until the next snapshot carrying "tos_setting".
                mCachedSettings["tos_setting"] = result
            } else {
                InstanceFactory.create(TosImageConfig::class.java, mInstanceCreator)
                result = TosImageConfig()
                iEnsure?.ensureNotReachHere("value == null key = tos_setting")
            }
            return result!!
        }
    }

    /**
     * Key "ttp_biz", type TtpBizSettings.
     */
    override fun ttpBizSettings(): TtpBizSettings {
        mExposedManager.recordExposure("ttp_biz")
        if (SettingsExposureManager.isExposed("ttp_biz")) {
            iEnsure?.ensureNotReachHere("get settings key = ttp_biz time = " + SettingsExposureManager.lastExposureTime() + " thread name = " + Thread.currentThread().name)
        }
        if (mCachedSettings.containsKey("ttp_biz")) {
            var result = mCachedSettings["ttp_biz"] as TtpBizSettings?
            if (result != null) return result
            InstanceFactory.create(TtpBizSettings::class.java, mInstanceCreator)
            result = TtpBizSettings()
            iEnsure?.ensureNotReachHere("value == null ttp_biz")
            return result
        } else {
            var result: TtpBizSettings? = null
            if (mStorage != null && mStorage!!.contains("ttp_biz")) {
                val jsonString = mStorage!!.getString("ttp_biz")
                try {
                    // A parse exception falls back to TtpBizSettings(), which is cached below.
                    result = GSON.fromJson(jsonString, object : TypeToken<TtpBizSettings>() {}.type)
                } catch (e: Exception) {
                    InstanceFactory.create(TtpBizSettings::class.java, mInstanceCreator)
                    result = TtpBizSettings()
                    iEnsure?.ensureNotReachHere(e, "gson from json error$jsonString")
                    e.printStackTrace()
                }
            } else {
                InstanceFactory.create(TtpBizSettings::class.java, mInstanceCreator)
                result = TtpBizSettings()
            }
            if (result != null) {
                // Both parsed and fallback objects land in the cache at this step.
                mCachedSettings["ttp_biz"] = result
            } else {
                InstanceFactory.create(TtpBizSettings::class.java, mInstanceCreator)
                result = TtpBizSettings()
                iEnsure?.ensureNotReachHere("value == null key = ttp_biz")
            }
            return result!!
        }
    }

    /**
     * Reads "community_post_setting" into CommunityPostSetting, a default one when none is stored.
     */
    override fun communityPostSetting(): CommunityPostSetting {
        // Records the exposure, but makes no isExposed report and no IEnsure call anywhere, unlike
        // the other object getters.
        mExposedManager.recordExposure("community_post_setting")
        (mCachedSettings["community_post_setting"] as CommunityPostSetting?)?.let { return it }
        // Null when mStorage is null or lacks the key. takeIf makes getString run only when the
        // key is present.
        val stored = mStorage?.takeIf { it.contains("community_post_setting") }?.getString("community_post_setting")
        // runCatching turns any parse exception into null, and a parsed null stays null. Both
        // cases fall through to CommunityPostSetting() with nothing reported.
        val result = stored?.let { runCatching { GSON.fromJson<CommunityPostSetting>(it, object : TypeToken<CommunityPostSetting>() {}.type) }.getOrNull() }
            ?: CommunityPostSetting()
        // The fallback is cached too. Unreadable stored text is therefore tried once, then served
        // as a default until updateSettings removes the key.
        mCachedSettings["community_post_setting"] = result
        return result
    }

    /**
     * Reads "tutor_pro_settings" into TutorProSettings.
     */
    override fun tutorProSettings(): TutorProSettings {
        // Same flow as abTestSetting for key "tutor_pro_settings", type TutorProSettings.
        mExposedManager.recordExposure("tutor_pro_settings")
        if (SettingsExposureManager.isExposed("tutor_pro_settings")) {
            iEnsure?.ensureNotReachHere("get settings key = tutor_pro_settings time = " + SettingsExposureManager.lastExposureTime() + " thread name = " + Thread.currentThread().name)
        }
        if (mCachedSettings.containsKey("tutor_pro_settings")) {
            var result = mCachedSettings["tutor_pro_settings"] as TutorProSettings?
            if (result != null) return result
            InstanceFactory.create(TutorProSettings::class.java, mInstanceCreator)
            result = TutorProSettings()
            iEnsure?.ensureNotReachHere("value == null tutor_pro_settings")
            return result
        } else {
            var result: TutorProSettings? = null
            // Missing storage or key returns a cached default TutorProSettings.
            if (mStorage != null && mStorage!!.contains("tutor_pro_settings")) {
                val jsonString = mStorage!!.getString("tutor_pro_settings")
                try {
                    // Parsed with the shared GSON and its NameAlias naming.
                    result = GSON.fromJson(jsonString, object : TypeToken<TutorProSettings>() {}.type)
                } catch (e: Exception) {
                    InstanceFactory.create(TutorProSettings::class.java, mInstanceCreator)
                    result = TutorProSettings()
                    iEnsure?.ensureNotReachHere(e, "gson from json error$jsonString")
                    e.printStackTrace()
                }
            } else {
                InstanceFactory.create(TutorProSettings::class.java, mInstanceCreator)
                result = TutorProSettings()
            }
            if (result != null) {
                // Cached until updateSettings writes "tutor_pro_settings".
                mCachedSettings["tutor_pro_settings"] = result
            } else {
                InstanceFactory.create(TutorProSettings::class.java, mInstanceCreator)
                result = TutorProSettings()
                iEnsure?.ensureNotReachHere("value == null key = tutor_pro_settings")
            }
            return result!!
        }
    }

    /**
     * Key "ttp_sdk_config_settings", type TtpSdkConfigSettings.
     */
    override fun ttpSdkConfigSettings(): TtpSdkConfigSettings {
        mExposedManager.recordExposure("ttp_sdk_config_settings")
        if (SettingsExposureManager.isExposed("ttp_sdk_config_settings")) {
            iEnsure?.ensureNotReachHere("get settings key = ttp_sdk_config_settings time = " + SettingsExposureManager.lastExposureTime() + " thread name = " + Thread.currentThread().name)
        }
        if (mCachedSettings.containsKey("ttp_sdk_config_settings")) {
            var result = mCachedSettings["ttp_sdk_config_settings"] as TtpSdkConfigSettings?
            if (result != null) return result
            InstanceFactory.create(TtpSdkConfigSettings::class.java, mInstanceCreator)
            result = TtpSdkConfigSettings()
            iEnsure?.ensureNotReachHere("value == null ttp_sdk_config_settings")
            return result
        } else {
            var result: TtpSdkConfigSettings? = null
            if (mStorage != null && mStorage!!.contains("ttp_sdk_config_settings")) {
                val jsonString = mStorage!!.getString("ttp_sdk_config_settings")
                try {
                    // Reads the text that updateSettings copied for this key.
                    result = GSON.fromJson(jsonString, object : TypeToken<TtpSdkConfigSettings>() {}.type)
                } catch (e: Exception) {
                    InstanceFactory.create(TtpSdkConfigSettings::class.java, mInstanceCreator)
                    result = TtpSdkConfigSettings()
                    iEnsure?.ensureNotReachHere(e, "gson from json error$jsonString")
                    e.printStackTrace()
                }
            } else {
                InstanceFactory.create(TtpSdkConfigSettings::class.java, mInstanceCreator)
                result = TtpSdkConfigSettings()
            }
            if (result != null) {
                // Cached until that key shows up in a later snapshot.
                mCachedSettings["ttp_sdk_config_settings"] = result
            } else {
                InstanceFactory.create(TtpSdkConfigSettings::class.java, mInstanceCreator)
                result = TtpSdkConfigSettings()
                iEnsure?.ensureNotReachHere("value == null key = ttp_sdk_config_settings")
            }
            return result!!
        }
    }

    /**
     * Brings stored settings text up to date from a snapshot. A non-null argument is applied as
     * given. With null, the meta store's version, token and migrate flag decide whether
     * SettingsLoader loads one, and if none is loaded nothing below is written.
     */
    override fun updateSettings(abConfigSnapshot: AbConfigSnapshot?) {
        var snapshot = abConfigSnapshot
        // The context is used only when the meta store has to be created.
        val mContext: Context = AppContextHolder.getContext()
        // Double-checked creation under the class lock, so concurrent first calls build a single
        // SettingsMetaStore.
        if (SettingsMetaStore.instance == null) {
            synchronized(SettingsMetaStore::class.java) {
                if (SettingsMetaStore.instance == null) {
                    SettingsMetaStore.instance = SettingsMetaStore(mContext)
                }
            }
        }
        val store: SettingsMetaStore = SettingsMetaStore.instance
        if (snapshot == null) {
            // Stored version for this settings class, read as an Int with 0 when absent.
            val oldVersion: Int = try {
                store.prefs.getInt("key_prefix_version_ehi_overseas_com.ss.android.infrastructure.settings.IAppSettings", 0)
            } catch (e: ClassCastException) {
                val parsedVersion: Int = try {
                    Integer.valueOf(store.prefs.getString("key_prefix_version_ehi_overseas_com.ss.android.infrastructure.settings.IAppSettings", "0"))
                } catch (e1: Exception) {
                    e1.printStackTrace()
                    0
                }
                e.printStackTrace()
                parsedVersion
            }
            // Reload the settings when the stored version or the update token no longer matches
            if (-1689826405 != oldVersion) {
                // Taken whenever the stored version differs from the constant, including the 0 of
                // a store that never saved one.
                snapshot = SettingsLoader.forContext(AppContextHolder.getContext()).load("")
                try {
                    // writeVersion runs unless one-SP mode is on and the load returned null.
                    // Cases: snapshot loaded, written; null snapshot with one-SP off, written;
                    // null snapshot with one-SP on, not written.
                    if (!(SettingsExposureManager.useOneSpForAppSettings && snapshot == null)) {
                        store.writeVersion()
                    }
                } catch (e: Throwable) {
                    // If the condition or writeVersion throws, the version is written only when a
                    // snapshot was loaded, and the error is reported.
                    if (snapshot != null) {
                        store.writeVersion()
                    }
                    iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettingsStatic error")
                }
            } else if (!TextUtils.equals(
                    store.prefs.getString("ehi_overseas_com.ss.android.infrastructure.settings.IAppSettings", ""),
                    store.prefs.getString(if (TextUtils.isEmpty("")) "key_latest_update_token" else "key_latest_update_token_", "")
                )
            ) {
                // Reached when the version matches but the sdk version saved at the end of this
                // method differs from the latest update token, read from
                // "key_latest_update_token". Both reads default to "", so two absent keys count as
                // equal and skip the load.
                snapshot = SettingsLoader.forContext(AppContextHolder.getContext()).load("")
            } else {
                try {
                    // Last case: version and token both match, but one-SP mode is on and the
                    // migrate flag for this class is still false. One load runs, and the flag is
                    // then set.
                    if (snapshot == null && SettingsExposureManager.useOneSpForAppSettings
                        && !store.prefs.getBoolean("key_one_sp_migrate_ehi_overseas_com.ss.android.infrastructure.settings.IAppSettings", false)
                    ) {
                        snapshot = SettingsLoader.forContext(AppContextHolder.getContext()).load("")
                        try {
                            // The flag is set even if the load returned null. A failure to write
                            // it is only printed.
                            store.prefs.edit()
                                .putBoolean("key_one_sp_migrate_ehi_overseas_com.ss.android.infrastructure.settings.IAppSettings", true).apply()
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }
                    }
                } catch (e: Throwable) {
                    // A throw from the mode check or the load is reported. snapshot then stays
                    // null, so nothing is written below.
                    iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettingsStatic error")
                }
            }
        }
        // Both a snapshot and a store are needed for any write below, the sdk version included.
        val editor = mStorage
        if (snapshot != null && editor != null) {
            // abConfig may be null. In that case only apply() and the sdk version write run.
            val json: JSONObject? = snapshot.abConfig
            if (json != null) {
                // The rule for every object key: copy the value's text, then remove the cached
                // object so the matching getter parses the new text on its next call. Keys absent
                // from the snapshot keep their old text and cached object.
                if (json.has("ehi_login_webview_config")) {
                    // optString turns a nested object into JSON text, e.g.
                    // {"ehi_login_webview_config":{"a":1}} stores {"a":1}. A string value is
                    // stored as it is.
                    editor.putString("ehi_login_webview_config", json.optString("ehi_login_webview_config"))
                    mCachedSettings.remove("ehi_login_webview_config")
                }
                if (json.has("common_setting")) {
                    // commonSetting parses this text on its next call.
                    editor.putString("common_setting", json.optString("common_setting"))
                    mCachedSettings.remove("common_setting")
                }
                if (json.has("free_trail_settings")) {
                    editor.putString("free_trail_settings", json.optString("free_trail_settings"))
                    mCachedSettings.remove("free_trail_settings")
                }
                if (json.has("webview")) {
                    // Read back by webViewSetting.
                    editor.putString("webview", json.optString("webview"))
                    mCachedSettings.remove("webview")
                }
                // show_courses is a flag of the same form.
                for (flag in arrayOf("setting_sdk_ab_test", "show_courses")) if (json.has(flag)) {
                    // This key is a plain flag, not a JSON object, so it is stored as "true" or
                    // "false" and no cache entry is touched; settingSdkAbTest reads storage on
                    // every call.
                    val obj = json.opt(flag)
                    // Conversion table. Boolean: kept. Int: 1 gives true, 0 gives false, other
                    // values give null. String: "true" in any case or "1" gives true, "false" in
                    // any case or "0" gives false, other text gives null. Any other type, such as
                    // a Double 1.0, gives null.
                    val booValue: Boolean? =
                        if (obj is Boolean) {
                            obj
                        } else if (obj is Int) {
                            if (obj == 1) true else if (obj != 0) null else false
                        } else if (obj !is String) {
                            null
                        } else {
                            if ("true".equals(obj, true) || "1" == obj) true
                            else if (!"false".equals(obj, true) && "0" != obj) null
                            else false
                        }
                    // null is written as "false", so a value of "yes" or 2 stores "false"; the
                    // boolean getters read this text with toBoolean.
                    editor.putString(flag, (booValue ?: false).toString())
                }
                if (json.has("upgrade_setting")) {
                    editor.putString("upgrade_setting", json.optString("upgrade_setting"))
                    mCachedSettings.remove("upgrade_setting")
                }
                if (json.has("settings_ab_test")) {
                    // Removing the entry keeps abTestSetting from returning the object cached
                    // before this update.
                    editor.putString("settings_ab_test", json.optString("settings_ab_test"))
                    mCachedSettings.remove("settings_ab_test")
                }
                if (json.has("solving_settings")) {
                    // solvingSettings parses this new text on its next call.
                    editor.putString("solving_settings", json.optString("solving_settings"))
                    mCachedSettings.remove("solving_settings")
                }
                if (json.has("upload_config")) {
                    // Read back by uploadSetting.
                    editor.putString("upload_config", json.optString("upload_config"))
                    mCachedSettings.remove("upload_config")
                }
                if (json.has("reject_sdk_enable")) {
                    // Stored as JSON text for rejectSdkSetting, not converted like the flag keys.
                    editor.putString("reject_sdk_enable", json.optString("reject_sdk_enable"))
                    mCachedSettings.remove("reject_sdk_enable")
                }
                if (json.has("app_inner_rate")) {
                    // Read back by scoreSettings.
                    editor.putString("app_inner_rate", json.optString("app_inner_rate"))
                    mCachedSettings.remove("app_inner_rate")
                }
                if (json.has("exception_opt_setting")) {
                    editor.putString("exception_opt_setting", json.optString("exception_opt_setting"))
                    mCachedSettings.remove("exception_opt_setting")
                }
                if (json.has("language_study_settings")) {
                    // Read back by drabeTiaSettings.
                    editor.putString("language_study_settings", json.optString("language_study_settings"))
                    mCachedSettings.remove("language_study_settings")
                }
                if (json.has("plus_subscribe_settings")) {
                    // Read back by plusSubscribeSettings.
                    editor.putString("plus_subscribe_settings", json.optString("plus_subscribe_settings"))
                    mCachedSettings.remove("plus_subscribe_settings")
                }
                if (json.has("camera_settings")) {
                    editor.putString("camera_settings", json.optString("camera_settings"))
                    mCachedSettings.remove("camera_settings")
                }
                if (json.has("live_tutor_settings")) {
                    editor.putString("live_tutor_settings", json.optString("live_tutor_settings"))
                    mCachedSettings.remove("live_tutor_settings")
                }
                if (json.has("tutor_pro_settings")) {
                    // tutorProSettings parses this text on its next call.
                    editor.putString("tutor_pro_settings", json.optString("tutor_pro_settings"))
                    mCachedSettings.remove("tutor_pro_settings")
                }
                if (json.has("sliver_settings")) {
                    editor.putString("sliver_settings", json.optString("sliver_settings"))
                    mCachedSettings.remove("sliver_settings")
                }
                if (json.has("commercial")) {
                    editor.putString("commercial", json.optString("commercial"))
                    mCachedSettings.remove("commercial")
                }
                if (json.has("lynx_settings")) {
                    // lynxSettings parses this text on its next call.
                    editor.putString("lynx_settings", json.optString("lynx_settings"))
                    mCachedSettings.remove("lynx_settings")
                }
                if (json.has("music_setting")) {
                    editor.putString("music_setting", json.optString("music_setting"))
                    mCachedSettings.remove("music_setting")
                }
                if (json.has("tos_setting")) {
                    editor.putString("tos_setting", json.optString("tos_setting"))
                    mCachedSettings.remove("tos_setting")
                }
                if (json.has("ttp_account_config_settings")) {
                    editor.putString("ttp_account_config_settings", json.optString("ttp_account_config_settings"))
                    mCachedSettings.remove("ttp_account_config_settings")
                }
                if (json.has("ttp_account_assurance_config")) {
                    editor.putString("ttp_account_assurance_config", json.optString("ttp_account_assurance_config"))
                    mCachedSettings.remove("ttp_account_assurance_config")
                }
                if (json.has("ttp_webview_add_cookie")) {
                    // Read back by webViewCookieConfigSettings.
                    editor.putString("ttp_webview_add_cookie", json.optString("ttp_webview_add_cookie"))
                    mCachedSettings.remove("ttp_webview_add_cookie")
                }
                if (json.has("webview_hook_setting")) {
                    // Read back by webviewHookSetting.
                    editor.putString("webview_hook_setting", json.optString("webview_hook_setting"))
                    mCachedSettings.remove("webview_hook_setting")
                }
                if (json.has("ttp_sandbox")) {
                    // The next sandboxConfigSettings call parses this string; its fallback stays
                    // TtpSandboxConfig().
                    editor.putString("ttp_sandbox", json.optString("ttp_sandbox"))
                    mCachedSettings.remove("ttp_sandbox")
                }
                if (json.has("ttp_biz")) {
                    // ttpBizSettings parses this text on its next call.
                    editor.putString("ttp_biz", json.optString("ttp_biz"))
                    mCachedSettings.remove("ttp_biz")
                }
                if (json.has("ttp_sdk_config_settings")) {
                    editor.putString("ttp_sdk_config_settings", json.optString("ttp_sdk_config_settings"))
                    mCachedSettings.remove("ttp_sdk_config_settings")
                }
                if (json.has("sandbox_system_api_config")) {
                    editor.putString("sandbox_system_api_config", json.optString("sandbox_system_api_config"))
                    mCachedSettings.remove("sandbox_system_api_config")
                }
                if (json.has("sandbox_third_party_api_config")) {
                    editor.putString("sandbox_third_party_api_config", json.optString("sandbox_third_party_api_config"))
                    mCachedSettings.remove("sandbox_third_party_api_config")
                }
                if (json.has("sandbox_network")) {
                    editor.putString("sandbox_network", json.optString("sandbox_network"))
                    mCachedSettings.remove("sandbox_network")
                }
                if (json.has("sandbox_block_config")) {
                    editor.putString("sandbox_block_config", json.optString("sandbox_block_config"))
                    mCachedSettings.remove("sandbox_block_config")
                }
                if (json.has("community_post_setting")) {
                    // communityPostSetting follows the same write-and-drop rule, though its parse
                    // failures are silent.
                    editor.putString("community_post_setting", json.optString("community_post_setting"))
                    mCachedSettings.remove("community_post_setting")
                }
            }
            // A single apply() after all the puts. It runs even when abConfig was null.
            editor.apply()

            val sdkVersion = snapshot.sdkVersion
            // Saves the snapshot's sdkVersion under the key that the token comparison above reads
            // on the next call with a null argument.
            store.prefs.edit().putString("ehi_overseas_com.ss.android.infrastructure.settings.IAppSettings", sdkVersion).apply()
        }
    }

    /**
     * Key "upgrade_setting", type VersionUpdateConfig. Same flow as abTestSetting, written with
     * explicit this. and get/put calls.
     */
    override fun upgradeSetting(): VersionUpdateConfig {
        this.mExposedManager.recordExposure("upgrade_setting")
        if (SettingsExposureManager.isExposed("upgrade_setting")) {
            this.iEnsure?.ensureNotReachHere(
                "get settings key = upgrade_setting time = " + SettingsExposureManager.lastExposureTime() + " thread name = " + Thread.currentThread().name
            )
        }
        if (this.mCachedSettings.containsKey("upgrade_setting")) {
            var result = this.mCachedSettings.get("upgrade_setting") as VersionUpdateConfig?
            if (result != null) {
                return result
            } else {
                InstanceFactory.create(VersionUpdateConfig::class.java, this.mInstanceCreator)
                result = VersionUpdateConfig()
                this.iEnsure?.ensureNotReachHere("value == null upgrade_setting")
                return result
            }
        } else {
            var result: VersionUpdateConfig? = null
            if (this.mStorage != null && this.mStorage!!.contains("upgrade_setting")) {
                val jsonString = this.mStorage!!.getString("upgrade_setting")
                try {
                    // Parse failures go to the catch below and produce VersionUpdateConfig().
                    result = GSON.fromJson(jsonString, object : TypeToken<VersionUpdateConfig>() {
                    }.type)
                } catch (e: Exception) {
                    InstanceFactory.create(VersionUpdateConfig::class.java, this.mInstanceCreator)
                    result = VersionUpdateConfig()
                    this.iEnsure?.ensureNotReachHere(e, "gson from json error$jsonString")
                    e.printStackTrace()
                }
            } else {
                InstanceFactory.create(VersionUpdateConfig::class.java, this.mInstanceCreator)
                result = VersionUpdateConfig()
            }
            if (result != null) {
                // Cached until updateSettings writes "upgrade_setting".
                this.mCachedSettings.put("upgrade_setting", result)
            } else {
                InstanceFactory.create(VersionUpdateConfig::class.java, this.mInstanceCreator)
                result = VersionUpdateConfig()
                this.iEnsure?.ensureNotReachHere("value == null key = upgrade_setting")
            }
            return result!!
        }
    }

    /**
     * Key "upload_config", type NetworkTimeoutConfig.
     */
    override fun uploadSetting(): NetworkTimeoutConfig {
        this.mExposedManager.recordExposure("upload_config")
        if (SettingsExposureManager.isExposed("upload_config")) {
            this.iEnsure?.ensureNotReachHere("get settings key = upload_config time = " + SettingsExposureManager.lastExposureTime() + " thread name = " + Thread.currentThread().name
            )
        }
        if (this.mCachedSettings.containsKey("upload_config")) {
            var result = this.mCachedSettings.get("upload_config") as NetworkTimeoutConfig?
            if (result != null) {
                return result
            } else {
                InstanceFactory.create(NetworkTimeoutConfig::class.java, this.mInstanceCreator)
                result = NetworkTimeoutConfig()
                this.iEnsure?.ensureNotReachHere("value == null upload_config")
                return result
            }
        } else {
            var result: NetworkTimeoutConfig? = null
            if (this.mStorage != null && this.mStorage!!.contains("upload_config")) {
                val jsonString = this.mStorage!!.getString("upload_config")
                try {
                    // NameAlias names from GSON decide which JSON keys fill NetworkTimeoutConfig
                    // fields.
                    result = GSON.fromJson(jsonString, object : TypeToken<NetworkTimeoutConfig>() {
                    }.type)
                } catch (e: Exception) {
                    InstanceFactory.create(NetworkTimeoutConfig::class.java, this.mInstanceCreator)
                    result = NetworkTimeoutConfig()
                    this.iEnsure?.ensureNotReachHere(e, "gson from json error$jsonString")
                    e.printStackTrace()
                }
            } else {
                InstanceFactory.create(NetworkTimeoutConfig::class.java, this.mInstanceCreator)
                result = NetworkTimeoutConfig()
            }
            if (result != null) {
                // Parsed and default results are cached alike.
                this.mCachedSettings.put("upload_config", result)
            } else {
                InstanceFactory.create(NetworkTimeoutConfig::class.java, this.mInstanceCreator)
                result = NetworkTimeoutConfig()
                this.iEnsure?.ensureNotReachHere("value == null key = upload_config")
            }
            return result!!
        }
    }

    /**
     * Key "ttp_webview_add_cookie", type TtpWebViewCookieSettings.
     */
    override fun webViewCookieConfigSettings(): TtpWebViewCookieSettings {
        this.mExposedManager.recordExposure("ttp_webview_add_cookie")
        if (SettingsExposureManager.isExposed("ttp_webview_add_cookie")) {
            this.iEnsure?.ensureNotReachHere(
                "get settings key = ttp_webview_add_cookie time = " + SettingsExposureManager.lastExposureTime() + " thread name = " + Thread.currentThread().name
            )
        }
        if (this.mCachedSettings.containsKey("ttp_webview_add_cookie")) {
            var result = this.mCachedSettings.get("ttp_webview_add_cookie") as TtpWebViewCookieSettings?
            if (result != null) {
                return result
            } else {
                InstanceFactory.create(TtpWebViewCookieSettings::class.java, this.mInstanceCreator)
                result = TtpWebViewCookieSettings()
                this.iEnsure?.ensureNotReachHere("value == null ttp_webview_add_cookie")
                return result
            }
        } else {
            var result: TtpWebViewCookieSettings? = null
            if (this.mStorage != null && this.mStorage!!.contains("ttp_webview_add_cookie")) {
                val jsonString = this.mStorage!!.getString("ttp_webview_add_cookie")
                try {
                    // Reads the text that updateSettings copied for this key.
                    result = GSON.fromJson(jsonString, object : TypeToken<TtpWebViewCookieSettings>() {
                    }.type)
                } catch (e: Exception) {
                    InstanceFactory.create(TtpWebViewCookieSettings::class.java, this.mInstanceCreator)
                    result = TtpWebViewCookieSettings()
                    this.iEnsure?.ensureNotReachHere(e, "gson from json error$jsonString")
                    e.printStackTrace()
                }
            } else {
                InstanceFactory.create(TtpWebViewCookieSettings::class.java, this.mInstanceCreator)
                result = TtpWebViewCookieSettings()
            }
            if (result != null) {
                // The cached instance is returned to every later caller until the key is removed.
                this.mCachedSettings.put("ttp_webview_add_cookie", result)
            } else {
                InstanceFactory.create(TtpWebViewCookieSettings::class.java, this.mInstanceCreator)
                result = TtpWebViewCookieSettings()
                this.iEnsure?.ensureNotReachHere("value == null key = ttp_webview_add_cookie")
            }
            return result!!
        }
    }

    /**
     * Key "webview", type SparkWebConfig.
     */
    override fun webViewSetting(): SparkWebConfig {
        this.mExposedManager.recordExposure("webview")
        if (SettingsExposureManager.isExposed("webview")) {
            this.iEnsure?.ensureNotReachHere("get settings key = webview time = " + SettingsExposureManager.lastExposureTime() + " thread name = " + Thread.currentThread().name
            )
        }
        if (this.mCachedSettings.containsKey("webview")) {
            var result = this.mCachedSettings.get("webview") as SparkWebConfig?
            if (result != null) {
                return result
            } else {
                InstanceFactory.create(SparkWebConfig::class.java, this.mInstanceCreator)
                result = SparkWebConfig()
                this.iEnsure?.ensureNotReachHere("value == null webview")
                return result
            }
        } else {
            var result: SparkWebConfig? = null
            if (this.mStorage != null && this.mStorage!!.contains("webview")) {
                val jsonString = this.mStorage!!.getString("webview")
                try {
                    // Stored text "null" gives a null result and an uncached default below.
                    result = GSON.fromJson(jsonString, object : TypeToken<SparkWebConfig>() {
                    }.type)
                } catch (e: Exception) {
                    InstanceFactory.create(SparkWebConfig::class.java, this.mInstanceCreator)
                    result = SparkWebConfig()
                    this.iEnsure?.ensureNotReachHere(e, "gson from json error$jsonString")
                    e.printStackTrace()
                }
            } else {
                InstanceFactory.create(SparkWebConfig::class.java, this.mInstanceCreator)
                result = SparkWebConfig()
            }
            if (result != null) {
                // Cached until updateSettings writes "webview".
                this.mCachedSettings.put("webview", result)
            } else {
                InstanceFactory.create(SparkWebConfig::class.java, this.mInstanceCreator)
                result = SparkWebConfig()
                this.iEnsure?.ensureNotReachHere("value == null key = webview")
            }
            return result!!
        }
    }

    /**
     * Key "webview_hook_setting", type WebSecurityConfig.
     */
    override fun webviewHookSetting(): WebSecurityConfig {
        mExposedManager.recordExposure("webview_hook_setting")
        if (SettingsExposureManager.isExposed("webview_hook_setting")) {
            iEnsure?.ensureNotReachHere("get settings key = webview_hook_setting time = " + SettingsExposureManager.lastExposureTime() + " thread name = " + Thread.currentThread().name)
        }
        if (mCachedSettings.containsKey("webview_hook_setting")) {
            var result = mCachedSettings["webview_hook_setting"] as WebSecurityConfig?
            if (result != null) return result
            InstanceFactory.create(WebSecurityConfig::class.java, mInstanceCreator)
            result = WebSecurityConfig()
            iEnsure?.ensureNotReachHere("value == null webview_hook_setting")
            return result
        } else {
            var result: WebSecurityConfig? = null
            if (mStorage != null && mStorage!!.contains("webview_hook_setting")) {
                val jsonString = mStorage!!.getString("webview_hook_setting")
                try {
                    // A parse exception leads to WebSecurityConfig() and one report.
                    result = GSON.fromJson(jsonString, object : TypeToken<WebSecurityConfig>() {}.type)
                } catch (e: Exception) {
                    InstanceFactory.create(WebSecurityConfig::class.java, mInstanceCreator)
                    result = WebSecurityConfig()
                    iEnsure?.ensureNotReachHere(e, "gson from json error$jsonString")
                    e.printStackTrace()
                }
            } else {
                InstanceFactory.create(WebSecurityConfig::class.java, mInstanceCreator)
                result = WebSecurityConfig()
            }
            if (result != null) {
                // Every non-null result is cached here.
                mCachedSettings["webview_hook_setting"] = result
            } else {
                InstanceFactory.create(WebSecurityConfig::class.java, mInstanceCreator)
                result = WebSecurityConfig()
                iEnsure?.ensureNotReachHere("value == null key = webview_hook_setting")
            }
            return result!!
        }
    }

    /**
     * Reads the setting_sdk_ab_test flag from storage on every call, with no cache. updateSettings
     * stores it as "true" or "false".
     */
    override fun settingSdkAbTest(): Boolean {
        mExposedManager.recordExposure("setting_sdk_ab_test")
        if (SettingsExposureManager.isExposed("setting_sdk_ab_test")) {
            iEnsure?.ensureNotReachHere("get settings key = setting_sdk_ab_test time = " + SettingsExposureManager.lastExposureTime() + " thread name = " + Thread.currentThread().name)
        }
        return if (mStorage != null && mStorage!!.contains("setting_sdk_ab_test")) {
            // toBoolean gives true only for "true" in any case, so "false" or any other text gives
            // false.
            mStorage!!.getString("setting_sdk_ab_test").toBoolean()
        } else {
            // With no store or no key, the answer is false.
            InstanceFactory.create(SettingsUtils::class.java, mInstanceCreator)
            false
        }
    }

    /**
     * Same storage read as settingSdkAbTest, for key "show_courses".
     */
    override fun showCourses(): Boolean {
        mExposedManager.recordExposure("show_courses")
        if (SettingsExposureManager.isExposed("show_courses")) {
            iEnsure?.ensureNotReachHere("get settings key = show_courses time = " + SettingsExposureManager.lastExposureTime() + " thread name = " + Thread.currentThread().name)
        }
        return if (mStorage != null && mStorage!!.contains("show_courses")) {
            // True only for stored text "true" in any case.
            mStorage!!.getString("show_courses").toBoolean()
        } else {
            InstanceFactory.create(SettingsUtils::class.java, mInstanceCreator)
            false
        }
    }

    companion object {
        /**
         * One Gson shared by all instances. A field annotated with NameAlias uses that alias as
         * its JSON key; for example, NameAlias("show_tab") reads "show_tab". Fields without the
         * annotation use their declared name.
         */
        private val GSON: Gson = GsonBuilder()
            .setFieldNamingStrategy { field -> field.getAnnotation(NameAlias::class.java)?.value ?: field.name }
            .create()
    }
}
