/*
 * Loads the ad configuration and personal-ad consent state over RPC, turns each enabled placement
 * into an ad slot, and starts the ad engine with those slots and consent flags. init launches
 * initAds on the main scope. initAds reads the limit-ad-tracking flag on IO, then suspends on
 * loadAdConfig, whose callback caches adConfig, posts the raw response to LiveData and resumes.
 * Only when the config's switch is on does it load personal-ad settings, build slots and call
 * AdEngine.init. The adConfig cache, personalAdSettings, the slot fields and AdSettingsStore are
 * shared by every path. A login change clears the cache and runs the whole sequence again.
 */
package com.ss.commonbusiness.ads.business

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.bytedance.rpc.callback.RpcCallback
import api.response.ResponseChecker as RespUtils
import app.core.business.ads.model.AdConfig
import app.core.business.ads.model.AdSettingsStore
import app.core.business.ads.model.AdShowResult
import app.core.business.ads.slot.StyleSlot
import logging.Logger as AppLogger

import com.ss.android.business.web.prefetch.NetworkTypeUtils
import com.bytedance.rpc.RpcException
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_AD.ADConfigReq
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_AD.ADConfigResp
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_AD.ADPlacement
import com.welsato.h.ei_personal_ad.proto.PB_EI_PERSONAL_AD.PersonalAdSwitchReq
import com.welsato.h.ei_personal_ad.proto.PB_EI_PERSONAL_AD.PersonalAdSwitchResp
import com.welsato.h.ei_personal_ad.proto.PB_EI_PERSONAL_AD.SavePersonalAdSwitchReq
import com.welsato.h.user_settings.proto.PB_IUserSettings.SaveUserSettingsReq
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.business.ad.PersonalAdSettings as PersonalAdPreference
import com.ss.android.common.utility.context.BaseApplication
import com.ss.commonbusiness.ads.admob.SplashAdManager
import com.ss.commonbusiness.ads.engine.AdEngine
import com.ss.commonbusiness.ads.model.AdSdkLogParams
import com.ss.commonbusiness.ads.model.IAdSlot
import com.ss.commonbusiness.context.event.LoginStatusChangeEvent

import androidx.lifecycle.MutableLiveData

import java.io.IOException

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 通用广告业务域
 */
object AdBusiness {

    /**
     * MainScope uses the main dispatcher with a supervisor job, so one failed launch does not
     * cancel the others; lazy creates it on first use by init or the login handler.
     */
    private val mainScope by lazy { MainScope() }

    var personalAdSwitch = false
    /**
     * Snapshot built from AdSettingsStore; the RPC callbacks, agreePersonalAuth and
     * savePersonAdSettings assign it, and a login change clears it to null.
     */
    private var personalAdSettings: PersonalAdSettings? = null
    /**
     * Null until AdConfigLoadCallback gets a successful response; once set, loadAdConfig resumes
     * from it without any RPC. A failed load leaves it null, so the next call tries the network
     * again.
     */
    private var adConfig: AdConfig? = null
    /**
     * Lets getAdConfigOrNull skip starting a second background load while one is still active.
     */
    private var adConfigJob: Job? = null
    /**
     * Gets each successful response through postValue, so the RPC callback may deliver it from any
     * thread.
     */
    private val adConfigLiveData = MutableLiveData<ADConfigResp>()
    /**
     * Slot fields are assigned in initAds only when createAdUnit returns a slot for that
     * placement.
     */
    var ticketAd: IAdSlot? = null
    var searchAd: IAdSlot? = null
    var aiAd: IAdSlot? = null
    var appOpenAd: IAdSlot? = null
    var answerCardAd: IAdSlot? = null
    /**
     * The same LiveData object as adConfigLiveData, exposed for observers outside this object.
     */
    val publicAdConfigLiveData: MutableLiveData<ADConfigResp> = adConfigLiveData

    /**
     * Runs on first access of AdBusiness, so onLoginStatusChanged only receives events after
     * something has touched this object.
     */
    init {
        EventBus.getDefault().register(this)
    }

    fun getPersonalAdSettings() = personalAdSettings

    /**
     * May return null and start a background load; see getAdConfigOrNull.
     */
    fun getAdConfig() = getAdConfigOrNull()

    /** The app-open placement, which the splash ad shows. */
    fun getNativeAd() = appOpenAd

    fun isAdShowing() = AdShowResult.isShowing

    /**
     * Returns the Job so a caller can wait for or cancel initialization.
     */
    fun init(context: Context): Job = mainScope.launch { initAds(context) }

    /**
     * Order matters: the tracking flag is stored before the config is fetched, and when the
     * config's switch is off the method returns before any slot is created or the engine is
     * initialized.
     */
    private suspend fun initAds(context: Context) {
        getLimitAdTrackInfo(context)
        AppLogger.d("ad_business_ad_engine", "init ad task")
        val adConfig = loadAdConfig()
        if (!adConfig.adSwitch) return

        val personalAdSettings = loadPersonalAdSettings()
        // The 1/0 value is passed as the coppa, gdpr and ccpa flags below.
        val personalAd = if (personalAdSettings.personalAdSwitch) 1 else 0

        // Collects each slot that createAdUnit builds, in placement order, for AdEngine.init.
        val adlist = arrayListOf<IAdSlot>()
        // createAdUnit returns null when the id is empty, the switch is off or the provider is
        // unknown; in that case nothing is added and no field is set.
        createAdUnit(
            adConfig.adProvider,
            adConfig.acceleratePlacementId,
            adConfig.accelerateSwitch
        )?.let {
            adlist.add(it)
            setAccelerateAd(it)
        }
        createAdUnit(
            adConfig.adProvider,
            adConfig.crowdPlacementId,
            adConfig.crowdUnlockSwitch
        )?.let {
            adlist.add(it)
            setCrowdAd(it)
        }
        createAdUnit(
            adConfig.adProvider,
            adConfig.ticketPlacementId,
            adConfig.ticketSwitch
        )?.let {
            adlist.add(it)
            ticketAd = it
        }
        createAdUnit(
            adConfig.adProvider,
            adConfig.searchPlacementId,
            adConfig.questionSearchSwitch
        )?.let {
            adlist.add(it)
            searchAd = it
        }
        createAdUnit(
            adConfig.adProvider,
            adConfig.crowdAskPointPlacementId,
            adConfig.crowdUnlockPointSwitch
        )?.let {
            adlist.add(it)
            setCrowdAskPointAd(it)
        }
        createAdUnit(
            adConfig.adProvider,
            adConfig.assetAnswerPlacementId,
            adConfig.assetAnswerSwitch
        )?.let {
            adlist.add(it)
            setAssetAnswerAd(it)
        }
        createAdUnit(
            adConfig.adProvider,
            adConfig.aiPlacementId,
            adConfig.aiSwitch
        )?.let {
            adlist.add(it)
            aiAd = it
        }
        // adType 2 asks createAdUnit for the app-open style of slot instead of the regular one.
        createAdUnit(
            adConfig.adProvider,
            adConfig.appOpenPlacementId,
            adConfig.indexAdSwitch,
            2
        )?.let {
            adlist.add(it)
            appOpenAd = it
            // With an app-open placement, coming back to the app from the launcher shows it.
            SplashAdManager.register()
        }
        createAdUnit(
            adConfig.adProvider,
            adConfig.answerCardPlacementId,
            adConfig.answerCardSwitch
        )?.let {
            adlist.add(it)
            answerCardAd = it
        }
        // 广告平台编号: pangle 为 1, admob 为 2, 其他为 -1
        val adProvider = when (adConfig.adProvider) {
            "pangle" -> {
                1
            }
            "admob" -> {
                2
            }
            else -> {
                -1
            }
        }
        // provider holds a single code, e.g. "admob" gives listOf(2). With an unknown provider the
        // code is -1, and adlist is empty because createAdUnit returned null for every placement.
        AdEngine.init(
            context,
            adlist,
            AdEngine.Config(
                provider = listOf(adProvider),
                appid = adConfig.applicationId,
                coppa = personalAd,
                gdpr = personalAd,
                ccpa = personalAd
            )
        )
    }

    /**
     * adType 为 1 时创建普通广告位, 其他值创建开屏广告位
     */
    fun createAdUnit(
        adProvider: String,
        placementId: String,
        placementSwitch: Boolean,
        adType: Int = 1
    ): IAdSlot? {
        // Example: ("admob", "p1", true) reaches createProviderTwoSlot, while ("pangle", "", true)
        // skips the block and returns null.
        if (placementId.isNotEmpty() && placementSwitch) {
            return when (adProvider) {
                "admob" -> {
                    if (adType == 1) {
                        IAdSlot.createProviderTwoSlot(placementId)
                    } else {
                        IAdSlot.createStyleTwoSlot(placementId)
                    }
                }
                "pangle" -> {
                    if (adType == 1) {
                        IAdSlot.createProviderOneSlot(placementId)
                    } else {
                        StyleSlot(2, placementId, 1)
                    }
                }
                else -> {
                    null
                }
            }
        }
        return null
    }

    /**
     * Looks up placementKey in the placement map and takes its first id; a null placement, a
     * missing key or an empty id list yields "", which makes createAdUnit return null.
     */
    fun getPlacementId(
        placement: ADPlacement?,
        placementKey: String
    ) = placement?.placement?.get(placementKey)?.placementID?.firstOrNull() ?: ""

    /**
     * A nonzero engine init status means init is not started again; the cached config is returned,
     * or fetched if none is cached. At status 0 it fetches the config and launches init only when
     * the switch is on. initAds then reuses the cached config.
     */
    suspend fun adServeConfig(): AdConfig {
        val initState = AdEngine.getInitStatus()
        if (initState != 0) {
            AppLogger.d("ad_business_ad_engine", "ad is init and return init result: $initState")
            return adConfig ?: loadAdConfig()
        }
        val config = loadAdConfig()
        if (config.adSwitch) {
            init(BaseApplication.instance())
        }
        return config
    }

    suspend fun loadAdConfig(): AdConfig {
        // Resumes at once from the cache, or hands the continuation to AdConfigLoadCallback, which
        // resumes it from the RPC result.
        return suspendCancellableCoroutine {
            val config = adConfig
            if (config != null) {
                AppLogger.d("ad_business_ad_engine", "ad switch is loaded and resume with ${config.adSwitch} - ${config.adProvider}")
                it.resume(config)
            } else {
                val adSdkLogParams = AdSdkLogParams()
                val adConfigReq = ADConfigReq()
                // A new AdSdkLogParams per request carries the outcome to logAdConfigResult.
                Pb_I_Service.aDConfigAsync(adConfigReq, AdConfigLoadCallback(it, adSdkLogParams))
            }
        }
    }

    /**
     * Always issues the RPC, with no cache check. The callback resumes with a snapshot of
     * AdSettingsStore on success and on error alike, so an RPC failure does not throw here.
     */
    suspend fun loadPersonalAdSettings(): PersonalAdSettings {
        return suspendCancellableCoroutine {
            val req = PersonalAdSwitchReq()
            Pb_I_Service.loadPersonalAdSwitchAsync(req, PersonalAdSwitchCallback(it))
        }
    }

    /**
     * Synchronized so two threads that both see a null config cannot each launch a job. Callers
     * get null while loading. A finished job, even one that left adConfig null, allows a new
     * launch on the next call.
     */
    @Synchronized
    fun getAdConfigOrNull(): AdConfig? {
        return adConfig ?: run {
            if (adConfigJob?.isActive != true) {
                adConfigJob = GlobalScope.launch {
                    adServeConfig()
                }
            }
            null
        }
    }

    /**
     * Writes only the local preference read by isAdAllowed; no RPC is made and the engine flags
     * are not changed.
     */
    fun setPersonalAdSettings(open: Boolean) {
        PersonalAdPreference.setPersonalAdAllowed(open)
    }

    /**
     * Uses the synchronous save call. Success needs a non-null baseResp that passes
     * RespUtils.isSuccess, so a null baseResp counts as failure. Only RpcException is caught and
     * turned into false.
     */
    fun agreePersonalAuth(): Boolean {
        val request = SaveUserSettingsReq()
        request.applyPersonalAd = 1
        return try {
            val resp =
                Pb_I_Service.saveUserSettingsSync(
                    request
                )
            val success = resp.baseResp?.let { RespUtils.isSuccess(it) } ?: false
            if (success) {
                AdSettingsStore.personalAdSwitch = true
                personalAdSettings = buildPersonalAdSettings()
            }
            AppLogger.d("ad_business_ad_engine", "agree personal auth result: $success")
            success
        } catch (e: RpcException) {
            AppLogger.d(
                "ad_business_ad_engine",
                "agree personal auth exp: ${e.code}"
            )
            false
        }
    }

    /**
     * Applies the same 1/0 value to all three consent flags; the other Config fields are left at
     * their default values.
     */
    fun setPersonalAdEnabled(allow: Boolean) {
        val value = if (allow) 1 else 0
        AdEngine.updateConfig(
            AdEngine.Config(
                coppa = value,
                gdpr = value,
                ccpa = value
            )
        )
    }

    /**
     * Encodes the switch as 1 for open and 2 for closed, unlike the 1/0 used for the engine flags;
     * e.g. open = false sends 2. The engine update is moved to the main dispatcher.
     */
    suspend fun savePersonAdSettings(open: Boolean): Boolean {
        val request = SavePersonalAdSwitchReq()
        request.switch_ = if (open) 1 else 2
        return try {
            val response = Pb_I_Service.savePersonalAdSwitchSync(request)
            val success = response.baseResp?.let { RespUtils.isSuccess(it) } ?: false
            AppLogger.d(
                "ad_business_ad_engine",
                "save personal ad settings success: $success - ${response.baseResp?.logId}"
            )
            if (success) {
                AdSettingsStore.personalAdSwitch = open
                personalAdSettings = buildPersonalAdSettings()
                withContext(Dispatchers.Main) {
                    setPersonalAdEnabled(open)
                }
            }
            success
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.e("ad_business_ad_engine", "save personal ad settings exp", e)
            false
        }
    }

    suspend fun getLimitAdTrackInfo(context: Context) {
        // getAdvertisingIdInfo must not run on the main thread, hence IO. When any of the caught
        // exceptions occurs, adTrackingAllowed keeps its previous value.
        withContext(Dispatchers.IO) {
            try {
                val adInfo: AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(context)
                AppLogger.d(
                    "ad_engine",
                    "whether the user has limit ad tracking enabled or not: " +
                            adInfo.isLimitAdTrackingEnabled
                )
                val adClient =
                    AdvertisingIdClient.getAdvertisingIdInfo(context)
                // Stored as the inverse of the limit flag: limit tracking on means tracking not
                // allowed.
                AdSettingsStore.adTrackingAllowed = !adClient.isLimitAdTrackingEnabled
            } catch (e: GooglePlayServicesNotAvailableException) {
                AppLogger.e(
                    "ad_engine",
                    "GooglePlayServicesNotAvailableException",
                    e
                )
            } catch (e: GooglePlayServicesRepairableException) {
                AppLogger.e(
                    "ad_engine",
                    "GooglePlayServicesRepairableException",
                    e
                )
            } catch (e: IOException) {
                AppLogger.e("ad_engine", "IOException, GooglePlayServicesNotAvailable", e)
            }
        }
    }

    /**
     * All three conditions must hold. Before the config is loaded, the switch falls back to
     * cachedAdSwitch from the last successful load. Once enableAdSwitch has set adSwitchFlag, this
     * returns false whatever the other two say.
     */
    fun isAdAllowed(): Boolean {
        return !AdSettingsStore.adSwitchFlag &&
                (adConfig?.adSwitch ?: AdSettingsStore.cachedAdSwitch) &&
                PersonalAdPreference.personalAdAllowed
    }

    fun enableAdSwitch() {
        AdSettingsStore.adSwitchFlag = true
    }

    // 以下广告位不单独保存
    fun setAccelerateAd(ad: IAdSlot) {
    }

    fun setCrowdAd(ad: IAdSlot) {
    }

    fun setCrowdAskPointAd(ad: IAdSlot) {
    }

    fun setAssetAnswerAd(ad: IAdSlot) {
    }

    /**
     * Reads the four store values at call time; later store changes do not update the returned
     * object.
     */
    fun buildPersonalAdSettings(): PersonalAdSettings {
        return PersonalAdSettings(
            AdSettingsStore.personalAdSwitch,
            AdSettingsStore.canOpenPersonalAdSwitch,
            AdSettingsStore.displayPersonalAdSwitch,
            AdSettingsStore.needAuthorize
        )
    }

    /**
     * ADConfig的回调, 加载失败时传回默认的ADConfig
     */
    private class AdConfigLoadCallback(
        private val continuation: CancellableContinuation<AdConfig>,
        private val params: AdSdkLogParams
    ) : RpcCallback<ADConfigResp> {
        /**
         * Success needs a non-null baseResp that passes the check. The raw response is posted
         * before parsing. A response without adConfig caches AdConfig.empty(). On failure the
         * continuation gets an empty config, and the cache stays null so a later load retries.
         * Logging runs after resume on both paths.
         */
        override fun onSuccess(resp: ADConfigResp?) {
            val success: Boolean = if (resp?.baseResp != null && RespUtils.isSuccess(resp.baseResp!!)) {
                adConfigLiveData.postValue(resp)
                val adConfig = resp.adConfig
                if (adConfig == null) {
                    AdBusiness.adConfig = AdConfig.empty()
                } else {
                    val placement = adConfig.placement
                    // The app-open switch is also written to the store, apart from the AdConfig
                    // built below.
                    AdSettingsStore.indexAdSwitch = adConfig.indexAD?.switch_ ?: false
                    // Arguments are positional, so their order must match the AdConfig
                    // constructor. The crowd unlock and accelerate switches both come from the
                    // crwowd field, via switchUnlock and switchAccelerate.
                    AdBusiness.adConfig = AdConfig(
                        adConfig.switch_,
                        adConfig.adProvider ?: "",
                        placement?.applicationID ?: "",
                        getPlacementId(placement, "accelerate"),
                        getPlacementId(placement, "crowd"),
                        getPlacementId(placement, "ticket"),
                        getPlacementId(placement, "search"),
                        getPlacementId(placement, "crowd_ask_point"),
                        getPlacementId(placement, "asset_answer"),
                        getPlacementId(placement, "ai"),
                        getPlacementId(placement, "app_open"),
                        getPlacementId(placement, "answer_card"),
                        adConfig.crwowd?.switchUnlock ?: false,
                        adConfig.ticket?.switch_ ?: false,
                        adConfig.questionSearch?.switch_ ?: false,
                        adConfig.crwowd?.switchAccelerate ?: false,
                        adConfig.crowdUnlockPoint?.switch_ ?: false,
                        adConfig.assetAnswer?.switch_ ?: false,
                        adConfig.ai?.switch_ ?: false,
                        adConfig.indexAD?.switch_ ?: false,
                        adConfig.answerCard?.switch_ ?: false
                    )
                }
                AdBusiness.adConfig?.updateStatus("ad switch load success")
                // Persisted so that isAdAllowed has a switch value before the next config load
                // completes.
                AdSettingsStore.cachedAdSwitch = AdBusiness.adConfig?.adSwitch ?: false
                continuation.resume(
                    AdBusiness.adConfig ?: AdConfig.empty()
                )
                true
            } else {
                AppLogger.d(
                    "ad_business_ad_engine",
                    "ad switch load failed ${resp?.baseResp?.logId}"
                )
                continuation.resume(AdConfig.empty())
                false
            }
            // Logs the result together with the network type and whether ACCESS_NETWORK_STATE is
            // granted.
            params.logAdConfigResult(
                success.toString(),
                resp?.baseResp?.logId,
                resp?.baseResp?.error?.code,
                resp?.baseResp?.error?.eMessage,
                NetworkTypeUtils.getNetworkType(BaseApplication.instance()).toString(),
                ContextCompat.checkSelfPermission(
                    BaseApplication.instance(),
                    Manifest.permission.ACCESS_NETWORK_STATE
                ) == PackageManager.PERMISSION_GRANTED
            )
        }

        override fun onError(e: RpcException) {
            AppLogger.d(
                "ad_business_ad_engine",
                "ad switch load exp ${e.code}"
            )
            // Resumes with an empty config without caching it, so the caller sees the switch off
            // and a later call retries.
            continuation.resume(AdConfig.empty())
            params.logAdConfigResult(
                false.toString(),
                "",
                e.code,
                e.message ?: "RpcException",
                NetworkTypeUtils.getNetworkType(BaseApplication.instance()).toString(),
                ContextCompat.checkSelfPermission(
                    BaseApplication.instance(),
                    Manifest.permission.ACCESS_NETWORK_STATE
                ) == PackageManager.PERMISSION_GRANTED
            )
        }
    }

    /**
     * 个人广告配置回调
     */
    private class PersonalAdSwitchCallback(
        private val continuation: CancellableContinuation<PersonalAdSettings>
    ) : RpcCallback<PersonalAdSwitchResp> {
        /**
         * A personalAd value of 1 means on; any other value is treated as off. The store is
         * updated before the engine flags are pushed, and a failed response leaves the store
         * unchanged.
         */
        override fun onSuccess(resp: PersonalAdSwitchResp?) {
            if (resp?.baseResp != null && RespUtils.isSuccess(resp.baseResp!!)) {
                val success = resp.personalAd == 1
                AdSettingsStore.personalAdSwitch = success
                AdSettingsStore.canOpenPersonalAdSwitch = resp.canOpenPersonalAdSwitch
                AdSettingsStore.displayPersonalAdSwitch = resp.displayPersonalAdSwitch
                AdSettingsStore.needAuthorize = resp.needAuthorize
                setPersonalAdEnabled(success)
                AppLogger.d(
                    "ad_business_ad_engine",
                    "load personal ad settings success: $success - canOpen: " +
                            "${resp.canOpenPersonalAdSwitch} display: ${resp.displayPersonalAdSwitch} - needAuth: ${resp.needAuthorize} - logId: ${resp.baseResp?.logId}"
                )
            } else {
                AppLogger.d(
                    "ad_business_ad_engine",
                    "load personal ad failed: ${resp?.baseResp?.logId}"
                )
            }
            // Both paths cache and resume with a snapshot of whatever the store holds at this
            // point.
            val settings = buildPersonalAdSettings()
            personalAdSettings = settings
            continuation.resume(settings)
        }

        /**
         * The settings come from the store as it is, e.g. the defaults set by
         * onLoginStatusChanged.
         */
        override fun onError(e: RpcException) {
            AppLogger.d(
                "ad_business_ad_engine",
                "load personal ad settings failed: ${e.code}"
            )
            val settings = buildPersonalAdSettings()
            personalAdSettings = settings
            continuation.resume(settings)
        }
    }

    /**
     * 登录状态变化后重新加载广告配置和个人广告设置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusChanged(event: LoginStatusChangeEvent) {
        // Runs on the main thread. The cache is cleared before init so that initAds fetches a
        // fresh config. When the new config's switch is on, initAds loads the personal settings
        // too, so both loads can run at once.
        AppLogger.d("ad_business_ad_engine", "login status change: ${event.status}")
        // 先初始化广告config
        adConfig = null
        init(BaseApplication.instance())
        // 把变量重置
        AdSettingsStore.apply {
            personalAdSwitch = false
            canOpenPersonalAdSwitch = false
            displayPersonalAdSwitch = false
            displayPersonalAdSwitch = false
            needAuthorize = true
        }
        personalAdSettings = null
        mainScope.launch {
            loadPersonalAdSettings()
        }
    }

    /**
     * Immutable copy of the four personal-ad values, built from AdSettingsStore by
     * buildPersonalAdSettings.
     */
    data class PersonalAdSettings(
        val personalAdSwitch: Boolean,
        val canOpenPersonalAdSwitch: Boolean,
        val displayPersonalAdSwitch: Boolean,
        val needAuthorize: Boolean
    )

}
