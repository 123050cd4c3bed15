package config

import android.app.Application
import com.ss.android.common.utility.context.BaseAppContext
import env.EnvConfig
import listener.PaymentListener
import org.json.JSONObject
import sdk.AppInfo
import sdk.IapEnvironment

/**
 * The settings the IAP service is initialised with (GeneralIapService.init): the application and
 * its environment, the payment environment, language, device id, the app's payment info, where
 * the service's events are logged, the app context, and who is told of the set-up.
 */
class IapConfiguration private constructor(
    val application: Application,
    val envConfig: EnvConfig,
    val iapEnvironment: IapEnvironment?,
    val language: String,
    val deviceId: String?,
    val appInfo: AppInfo?,
    val eventLogger: ((String, JSONObject?) -> Unit)?,
    val appContext: BaseAppContext?,
    val paymentListener: PaymentListener?,
) {
    /** The pay SDK's feature flags; the app hands none in. */
    val featureFlags: Any? = null

    /** The pay SDK's Flutter settings; the app hands none in. */
    val flutterAppInfo: FlutterAppInfo? = null

    class FlutterAppInfo(val flutterConfig: Any?)

    class Builder(private val application: Application, private val envConfig: EnvConfig) {
        private var iapEnvironment: IapEnvironment? = null
        private var language = ""
        private var deviceId: String? = null
        private var appInfo: AppInfo? = null
        private var eventLogger: ((String, JSONObject?) -> Unit)? = null
        private var appContext: BaseAppContext? = null
        private var paymentListener: PaymentListener? = null

        fun setIapEnvironment(environment: IapEnvironment) = apply { iapEnvironment = environment }
        fun setLanguage(language: String) = apply { this.language = language }
        fun setDeviceId(deviceId: String?) = apply { this.deviceId = deviceId }
        fun setPipoAdapterInfo(appInfo: AppInfo) = apply { this.appInfo = appInfo }
        fun setPipoEventLogger(logger: (String, JSONObject?) -> Unit) = apply { eventLogger = logger }
        fun setAppContextProvider(appContext: BaseAppContext) = apply { this.appContext = appContext }
        fun setPaymentListener(listener: PaymentListener) = apply { paymentListener = listener }
        fun build() = IapConfiguration(
            application, envConfig, iapEnvironment, language, deviceId, appInfo, eventLogger, appContext, paymentListener
        )
    }
}
