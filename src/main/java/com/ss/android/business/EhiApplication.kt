/*
 * Starts the application process and records cold-start timing. In the main process,
 * attachBaseContext stamps the cold-start start and configures InitScheduler. It then picks the UI
 * language and wraps the base context with it before calling super, and afterwards sets the shared
 * instance and app info and starts device debugging. onCreate registers load-status renderers and
 * runs setup either at once or after privacy consent. Both methods write end stamps into the
 * shared ColdStartPerformanceTracker timeline under its lock, and onCreate's stamp is only set
 * after attachBaseContext's. getResources lazily wraps the platform resources with Reword and
 * caches the result.
 */
package com.ss.android.business

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import com.bytedance.android.devicedebug.DebugCapability
import com.bytedance.android.devicedebug.NetworkCaptureMode
import com.bytedance.apm.agent.v2.instrumentation.AppAgent
import com.bytedance.lego.init.InitScheduler
import com.bytedance.lego.init.config.TaskConfig
import com.bytedance.lego.init.model.InitPeriod
import com.bytedance.privacy.dispatch.DispatchManager
import com.bytedance.privacy.region.RegionManager
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.ColdStartPerformanceTracker
import com.welsato.common.track.ColdStartState
import com.ss.android.business.app.PushKillReceiver
import com.ss.android.business.flutter.splash.SplashActivity
import com.ss.android.common.utility.context.ActivityTimingState
import com.ss.android.common.utility.context.AppInfo
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.language.LanguageSwitchManager
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.common.reword.Reword
import app.devicedebug.DeviceDebugConfig
import app.devicedebug.DeviceDebugger
import kotlinx.coroutines.flow.update
import privacy.agreement.PrivacyAgreement
import app.reword.RewordResources
import app.ticket.ntp.ProcessUtils
import app.servicelocator.ServiceLocator
import app.lifecycle3.ActivityStackManager
import startup.EarlyInit
import app.loadstate.LoadRetryRegistry
import com.ss.android.ui_standard.loading.EmptyLoadingItem
import com.ss.android.ui_standard.loading.ErrorLoadingItem
import com.ss.android.ui_standard.loading.LoadingItem
import com.welsato.loadretry.core.LoadStatusType

class EhiApplication : BaseApplication() {

    @Volatile
    @JvmField
    var rewordedResources: RewordResources? = null

    /**
     * AppAgent trace calls pair true at entry with false at exit, the same pattern
     * attachBaseContext and onCreate use.
     */
    init {
        AppAgent.onTrace("<init>", true)
        AppAgent.onTrace("<init>", false)
    }

    public override fun attachBaseContext(base: Context) {
        AppAgent.onTrace("attachBaseContext", true)
        // Taken before any other work, so the cold-start window covers everything that follows.
        val startNanos = System.nanoTime()
        val isMainProcess = ProcessUtils.isMainProcess(base) // 用于控制是否在主进程中进行一些需要在主进程做的操作
        // Only the main process starts a new ColdStartState. The end stamps below act only when
        // the timeline has a current state.
        if (isMainProcess) {
            val timeline = ColdStartPerformanceTracker.timeline
            synchronized(timeline.lock) {
                timeline.state = ColdStartState(startNanos)
            }
            // isListening is checked and set under the tracker's lock, so the foreground listener
            // is registered at most once.
            synchronized(ColdStartPerformanceTracker.lock) {
                if (!ColdStartPerformanceTracker.isListening) {
                    ColdStartPerformanceTracker.isListening = true
                    ActivityStackManager.addForegroundListener(ColdStartPerformanceTracker.listener)
                }
            }
        }

        EarlyInit.run()

        val currentTimeMillis = System.currentTimeMillis()
        // Zero means unset, so only the first call records the time.
        if (ActivityTimingState.attachBaseContextTime == 0L) {
            ActivityTimingState.attachBaseContextTime = currentTimeMillis
        }
        val processName: String = ProcessUtils.getCurProcessName(baseContext)

        // The scheduler's debug mode follows ChannelUtils.isLocalTestOrUpdate. The config is
        // applied before initTasks runs.
        val initThreadConfig = TaskConfig.Builder(base, isMainProcess, processName)
            .isDebug(ChannelUtils.isLocalTestOrUpdate(base))
            .build()

        InitScheduler.config(initThreadConfig)
        InitScheduler.initTasks()

        DispatchManager.preInitInAttachBaseContext(this@EhiApplication)
        RegionManager.preInitInAttachBaseContext(this@EhiApplication)

        // 多语言切换初始语言设置 & 包装 Context
        LanguageSwitchManager.application = base
        // The file user_settings_origin also holds the stored supported-language list. spEditor is
        // kept for the writes below.
        LanguageSwitchManager.sharedPreferences =
            base.getSharedPreferences("user_settings_origin", Context.MODE_PRIVATE)
        LanguageSwitchManager.spEditor = LanguageSwitchManager.sharedPreferences.edit()
        LanguageSwitchManager.systemLanguage = LanguageSwitchManager.readSystemLanguage(false)
        // The default is en. Without a stored list, a saved language wins; otherwise the full
        // system language is used if its base code is supported, and the supported list is then
        // stored. With a stored list, a user who never chose gets a supported system language.
        // Otherwise a saved language wins, and failing that the system language is used only if
        // both lists contain its base code. A null from isUserSelected takes the else path. For
        // example, system pt-BR with pt supported and nothing saved gives pt-BR.
        if (LanguageSwitchManager.isLanguageSwitchEnabled()) {
            val systemLanguageCode = LanguageSwitchManager.systemLanguage.split("-")[0]
            val initSupportLangList = LanguageSwitchManager.sharedPreferences
                .getStringSet("initSupportLangList", null)?.toList()
            var language: String? = "en"
            if (initSupportLangList.isNullOrEmpty()) {
                if (LanguageSwitchManager.getSavedLanguage() != null) {
                    language = LanguageSwitchManager.getSavedLanguage()
                } else if (LanguageSwitchManager.supportedLanguages.contains(systemLanguageCode)) {
                    language = LanguageSwitchManager.systemLanguage
                }
                LanguageSwitchManager.currentLanguage = language
                LanguageSwitchManager.spEditor.putStringSet(
                    "initSupportLangList",
                    LanguageSwitchManager.supportedLanguages.toSet()
                )
                LanguageSwitchManager.spEditor.apply()
            } else {
                if (LanguageSwitchManager.isUserSelected() == false) {
                    if (LanguageSwitchManager.supportedLanguages.contains(systemLanguageCode)) {
                        language = LanguageSwitchManager.systemLanguage
                    }
                } else if (LanguageSwitchManager.getSavedLanguage() != null) {
                    language = LanguageSwitchManager.getSavedLanguage()
                } else if (LanguageSwitchManager.supportedLanguages.contains(systemLanguageCode) &&
                    initSupportLangList.contains(systemLanguageCode)
                ) {
                    language = LanguageSwitchManager.systemLanguage
                }
                LanguageSwitchManager.currentLanguage = language
            }
            LanguageSwitchManager.getSavedLanguage()
        }
        // The flows receive the stored follow-system and user-selected flags, with null read as
        // false.
        LanguageSwitchManager.followSystemFlow.update {
            LanguageSwitchManager.isFollowSystem() ?: false
        }
        LanguageSwitchManager.userSelectedFlow.update {
            LanguageSwitchManager.isUserSelected() ?: false
        }
        // super receives the wrapped context, so all of the language setup above has to finish
        // before this call.
        val wrappedContext = LanguageSwitchManager.wrapContextWithLanguage(base)
        super.attachBaseContext(wrappedContext)
        // instance and appContext are set only after super returns. Reading resources for
        // appContext goes through getResources below.
        instance = this
        val attachBaseStart = InitPeriod.APP_ATTACHBASE2SUPER
        InitScheduler.onPeriodStart(attachBaseStart)
        InitScheduler.onPeriodEnd(attachBaseStart)
        appContext = AppInfo(this, resources.getString(R.string.app_name))

        // Any Throwable from DeviceDebugger.initialize is caught and ignored, so startup continues
        // without it.
        try {
            DeviceDebugger.initialize(
                this,
                DeviceDebugConfig(
                    resources.getString(R.string.app_name),
                    setOf(DebugCapability.LOG, DebugCapability.NETWORK),
                    setOf("native", "webview", "lynx", "rpc", "sse"),
                    NetworkCaptureMode.BODY_FOCUSED,
                    165,
                ),
            )
        } catch (e: Throwable) {
        }
        // Each InitPeriod is started and ended back to back, with no work between the two calls.
        val superEnd = InitPeriod.APP_SUPER2ATTACHBASEEND
        InitScheduler.onPeriodStart(superEnd)
        InitScheduler.onPeriodEnd(superEnd)

        val endTimeline = ColdStartPerformanceTracker.timeline
        val endNanos = System.nanoTime()
        synchronized(endTimeline.lock) {
            val state = endTimeline.currentState()
            if (state != null) {
                // The end stamp is written once, and only if it is not earlier than the start. For
                // example, a state begun at 1000 ns with the clock now at 1500 ns records 1500.
                if (state.attachBaseContextEndNanos == null && endNanos >= state.coldStartNanos) {
                    state.attachBaseContextEndNanos = endNanos
                }
            }
        }
        AppAgent.onTrace("attachBaseContext", false)
    }

    /**
     * Marks the two onCreate periods and records setupTime once. Because it can run later from the
     * privacy callback, these marks may come after onCreate has returned.
     */
    fun setup() {
        val loadWorker = InitPeriod.APP_ONCREATE2SUPER
        InitScheduler.onPeriodStart(loadWorker)
        InitScheduler.onPeriodEnd(loadWorker)
        val finishWorker = InitPeriod.APP_SUPER2ONCREATEEND
        InitScheduler.onPeriodStart(finishWorker)
        InitScheduler.onPeriodEnd(finishWorker)
        val currentTimeMillis = System.currentTimeMillis()
        if (ActivityTimingState.setupTime == 0L) {
            ActivityTimingState.setupTime = currentTimeMillis
        }
    }

    override fun onCreate() {
        AppAgent.onTrace("onCreate", true)
        super.onCreate()
        registerLoadStatus()
        // setup depends on privacy consent: it runs now if already agreed, otherwise it is handed
        // over as the on-agreed callback.
        val locator = ServiceLocator.loadFirst(
            PrivacyAgreement::class.java,
            "com/ss/android/service/privacy/IPrivacyService"
        )
        if (!locator.agreed) {
            locator.setOnAgreed(::setup)
        } else {
            setup()
        }

        val timeline = ColdStartPerformanceTracker.timeline
        val nanoTime = System.nanoTime()
        synchronized(timeline.lock) {
            val state = timeline.currentState()
            if (state != null) {
                val attachEndNanos = state.attachBaseContextEndNanos
                if (attachEndNanos != null) {
                    // Set once, and only after attachBaseContext's stamp exists and is not later
                    // than now, so the two stamps stay in order.
                    if (state.applicationCreateEndNanos == null && nanoTime >= attachEndNanos) {
                        state.applicationCreateEndNanos = nanoTime
                    }
                }
            }
        }
        AppAgent.onTrace("onCreate", false)
    }

    /**
     * Sends an explicit broadcast to PushKillReceiver, then starts SplashActivity with
     * extra.reboot set to true. NEW_TASK is required when starting an activity from a non-Activity
     * context. CLEAR_TASK removes the activities already in that task.
     */
    override fun initialize() {
        sendBroadcast(Intent(this, PushKillReceiver::class.java))
        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("extra.reboot", true)
        startActivity(intent)

    }


    /**
     * Uses double-checked locking on this, so only one thread builds the wrapper. If Reword
     * returns null, the platform resources are returned uncached. Since attachBaseContext reads
     * resources, this can run before onCreate.
     */
    override fun getResources(): Resources {
        if (rewordedResources == null) {
            synchronized(this) {
                if (rewordedResources == null) {
                    val resources = super.getResources()
                    rewordedResources = Reword.createRewordResources(resources)
                    if (rewordedResources == null) {
                        return resources
                    }
                }
            }
        }
        // Reached only after the field has been set, either in the block above or by an earlier
        // call.
        return rewordedResources!!
    }

    /** The renderers that every page's LoadStatusManager shows for each status type. */
    private fun registerLoadStatus() {
        // Each status maps to its renderer's class, and each class maps to one shared instance.
        // ERROR and NET_ERROR share a single ErrorLoadingItem, so both resolve to the same class
        // and the same instance.
        val registry = LoadRetryRegistry.InstanceHolder.INSTANCE.registry
        val error = ErrorLoadingItem()
        listOf(
            LoadStatusType.LOADING to LoadingItem(), LoadStatusType.EMPTY to EmptyLoadingItem(),
            LoadStatusType.ERROR to error, LoadStatusType.NET_ERROR to error
        ).forEach { (type, renderer) ->
            registry.statusClasses[type] = renderer.javaClass
            registry.pageClasses[renderer.javaClass] = renderer
        }
    }
}
