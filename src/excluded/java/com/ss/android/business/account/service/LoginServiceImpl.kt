package com.ss.android.business.account.service

import config.ConfigManager
import app.ticket.ntp.ProcessUtils
import app.ticket.ntp.TokenConfig
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import app.trade.callback.IAccountService
import com.bytedance.sdk.account.impl.BDAccountCoreApiImpl
import com.bytedance.sdk.account.impl.BDAccountDelegateInner
import com.bytedance.sdk.account.impl.BDAccountFrameworkManager
import com.bytedance.sdk.account.platform.api.IAccountSettingsService
import com.bytedance.sdk.account.platform.api.IAuthorizeMonitorService
import com.bytedance.sdk.account.platform.base.AuthorizeFramework
import com.bytedance.sdk.account.platform.facebook.FacebookServiceIniter
import com.bytedance.sdk.account.platform.google.GoogleServiceIniter
import com.ss.android.business.account.init.TTAccountConfigImpl
import com.ss.android.business.account.signinup.FromPage
import com.ss.android.business.account.signinup.SignInUpActivity
import com.ss.android.business.account.signinup.signin.ChangeAccountHint
import com.ss.android.common.utility.context.ActivityResult
import com.ss.android.common.utility.context.SuspendActivityLauncher
import com.ss.android.common.utility.extension.hasText
import com.ss.android.token.TTTokenMonitor
import com.ss.android.token.TokenFactory
import com.ss.android.token.TokenManager
import com.ss.android.ug.bus.IUgService
import com.ss.android.ug.bus.UgServiceBus
import com.ss.common.ehiaccount.provider.AccountProvider
import com.ss.android.service.login.ILoginService
import java.io.Serializable
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import app.support.AccountLogger
import kc0.AccountInitializer
import kc0.AccountSecManager
import kc0.AccountTokenCallback
import kc0.AccountTokenService
import kc0.AuthorizeMonitorServiceImpl
import kc0.BdTruingManager
import kc0.TokenLoggerImpl
import kc0.TokenMonitorImpl
import kc0.UgAccountService
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject

@Keep
class LoginServiceImpl : ILoginService {

    /**
     * Order matters: the config is stored on AccountInitializer before any requireConfig()/config
     * read below. A missing IBdTruing, IAccountSec or monitor throws RuntimeException and skips
     * the rest of the setup.
     */
    override fun initAccount(context: Context) {
        val config = TTAccountConfigImpl()
        BDAccountFrameworkManager.instance().init()
        AccountInitializer.config = config
        AuthorizeFramework.registerService(
            IAccountSettingsService::class.java,
            BDAccountDelegateInner.getSettingsInstance(AccountInitializer.requireConfig().getApplicationContext())
        )
        // The default monitor service is registered only when none is registered yet, so an
        // earlier registration is kept.
        if (AccountInitializer.config.getMonitor() != null &&
            AuthorizeFramework.getService(IAuthorizeMonitorService::class.java) == null
        ) {
            AuthorizeFramework.registerService(IAuthorizeMonitorService::class.java, AuthorizeMonitorServiceImpl())
        }

        // Fails fast: a config without an IBdTruing aborts initialization before any token setup.
        val bdTruing = AccountInitializer.config.getBdTruing()
            ?: throw RuntimeException("please provide IBdTruing implementation")
        BdTruingManager.getInstance().bdTruing = bdTruing
        // 6 == Log.ERROR
        AccountLogger.log("TTAccountInit", null, 6, "force disable IBdTruing is not recommend")

        val accountSec = AccountInitializer.config.getAccountSec()
            ?: throw RuntimeException("please provide IAccountSec implementation")
        // The shared AccountSecManager is created under the class lock, so concurrent callers
        // create only one.
        if (AccountSecManager.instance == null) {
            synchronized(AccountSecManager::class.java) {
                if (AccountSecManager.instance == null) {
                    AccountSecManager.instance = AccountSecManager()
                }
            }
        }
        AccountSecManager.instance.accountSec = accountSec
        if (AccountSecManager.instance == null) {
            synchronized(AccountSecManager::class.java) {
                if (AccountSecManager.instance == null) {
                    AccountSecManager.instance = AccountSecManager()
                }
            }
        }
        val sec = AccountSecManager.instance.accountSec
        AccountInitializer.requireConfig().getApplicationContext()
        sec.init()

        // This check runs after sec.init(), so the account security part is already initialized
        // when a missing monitor throws.
        if (AccountInitializer.config.getMonitor() == null) {
            throw RuntimeException("IMonitor == null")
        }
        // The token interceptor is installed by reflection. If the class or method is absent, the
        // exception is only printed and initialization continues.
        try {
            Class.forName("com.ss.android.account.token.TTTokenUtils").getMethod("addTokenInterceptor").invoke(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (UgAccountService.instance == null) {
            synchronized(UgAccountService::class.java) {
                if (UgAccountService.instance == null) {
                    UgAccountService.instance = UgAccountService()
                }
            }
        }
        // The cast assumes the bus map is a ConcurrentHashMap; any other map type throws
        // ClassCastException here.
        val ugAccountService = UgAccountService.instance
        if (ugAccountService != null) {
            (UgServiceBus.services as ConcurrentHashMap<Class<*>, IUgService>)
                .put(IAccountService::class.java, ugAccountService)
        }

        // Only the main process schedules message 2001, delayed by 60000 ms (one minute).
        if (ProcessUtils.isMainProcess(AccountInitializer.config.getApplicationContext())) {
            AccountInitializer.handler.sendEmptyMessageDelayed(2001, 60000L)
        }

        // These must be set before the synchronized block below, which throws
        // IllegalStateException when tokenService is null.
        TokenManager.tokenService = AccountTokenService(config)
        TokenManager.tokenCallback = AccountTokenCallback(config)
        TokenManager.tokenExtra = AccountInitializer.config.getTokenExtra()
        TokenManager.tokenMonitor = TokenMonitorImpl()
        TokenManager.tokenLogger = TokenLoggerImpl()

        val tokenConfig = TokenConfig()
        tokenConfig.updateInterval = 600000L
        val tokenHosts = mutableListOf(
            "sdk-api.example",
            "overseas-api.example",
            "app-main.example",
            "app-alt.example",
            "app-us.example"
        )
        // Optional hosts are added only when set and non-blank; an empty or null value leaves the
        // fixed list unchanged.
        ConfigManager.galoisHost?.takeIf { it.hasText() }?.let { tokenHosts.add(it) }
        ConfigManager.bytedorgBoeHost?.takeIf { it.hasText() }?.let { tokenHosts.add(it) }
        if (tokenHosts.size > 0) {
            tokenConfig.hostsEnabled = true
            (tokenConfig.hosts as CopyOnWriteArraySet<String>).addAll(tokenHosts)
            tokenConfig.refresh()
        }

        // The lock plus the initialized flag make the factory setup run once. A later initAccount
        // call skips it and keeps the first TokenFactory and tokenConfig.
        synchronized(TokenManager::class.java) {
            if (!TokenManager.initialized) {
                if (TokenManager.tokenService == null) {
                    throw IllegalStateException("did not call TokenManager.setTokenService()!")
                }
                val factory = TokenFactory(context, tokenConfig)
                TokenFactory.instance = factory
                factory.pollingPaused = TokenManager.pollingPaused
                // Polling starts here only when not paused and the factory reports pollingReady.
                if (!factory.pollingPaused && TokenFactory.pollingReady) {
                    factory.startPolling()
                }
                TokenManager.initialized = true
                // hosts registered before initialization are handed over to the factory
                if (TokenManager.pendingHosts.size != 0) {
                    val pendingHosts = TokenManager.pendingHosts
                    val factoryConfig = TokenFactory.instance.tokenConfig
                    if (factoryConfig != null && pendingHosts != null && pendingHosts.size > 0) {
                        factoryConfig.hostsEnabled = true
                        (factoryConfig.hosts as CopyOnWriteArraySet<String>).addAll(pendingHosts)
                        factoryConfig.refresh()
                    }
                    // pendingHosts is cleared and then set to null. Code reading it after
                    // initialization must handle null.
                    TokenManager.pendingHosts.clear()
                    TokenManager.pendingHosts = null
                }
                val event = JSONObject()
                // A JSON put failure is only printed; the launch event is still sent with whatever
                // fields were set.
                try {
                    event.put("sdk_aid", 71769)
                    event.put("sdk_version", "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                TTTokenMonitor.sendEvent("sdk_session_launch", event)
            }
        }
        if (TokenManager.initialized && !TokenManager.pollingPaused) {
            val factory = TokenFactory.instance
            factory.pollingPaused = true
            if (!factory.pollingPaused && TokenFactory.pollingReady) {
                factory.startPolling()
            }
            TokenManager.pollingPaused = true
        }

        BDAccountDelegateInner.instance(context).tryUpdateUserInfo("boot")
        AuthorizeFramework.init(
            context,
            GoogleServiceIniter("<GOOGLE_SERVER_CLIENT_ID>.apps.googleusercontent.com"),
            FacebookServiceIniter()
        )
    }

    /**
     * Logs out only when a session key exists. With an empty key, no logout request is made.
     */
    override suspend fun cleanLoginInfo() {
        if (getSessionKey().isNotEmpty()) {
            logOut()
        }
    }

    override fun getSessionKey(): String = AccountProvider.getSessionId()

    override fun gotoLoginPage(
        activity: Activity,
        fromPage: Int,
        scene: String?,
        signInUp: Int,
        signupGuideParams: HashMap<String, Serializable>?
    ) {
        // fromPage 0 maps to Profile and any other value to Activation; Chat is never chosen here.
        SignInUpActivity.launcher.start(
            activity,
            if (fromPage == 0) FromPage.Profile else FromPage.Activation,
            scene,
            signInUp,
            signupGuideParams
        )
    }

    /**
     * @param scene 登录事件来源
     */
    override suspend fun gotoLoginPageForResult(
        extendedHandler: SuspendActivityLauncher,
        activity: FragmentActivity,
        scene: String,
        signInUp: Int?,
        backFromSignUp: Boolean,
        requestCode: Int,
        showSwitchAccountAlert: Boolean,
        directGoBackIntent: Intent?
    ): ActivityResult {
        // Always reports FromPage.Profile. backFromSignUp becomes goBackDirectly, and the
        // switch-account hint is passed only when showSwitchAccountAlert is true.
        return SignInUpActivity.launcher.startForResult(
            extendedHandler,
            activity,
            requestCode,
            FromPage.Profile,
            scene,
            signInUp,
            backFromSignUp,
            if (showSwitchAccountAlert) ChangeAccountHint.SOLVING_PAGE else null,
            directGoBackIntent
        )
    }

    /**
     * Suspends until LogoutCallback resumes the continuation. If the SDK never calls back, the
     * caller stays suspended; a second resume would throw IllegalStateException.
     */
    suspend fun logOut() {
        suspendCoroutine { continuation ->
            BDAccountCoreApiImpl.instance()
                .logout("user_logout", null, LogoutCallback(continuation))
        }
    }
}
