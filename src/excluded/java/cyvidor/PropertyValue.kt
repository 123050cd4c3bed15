package cyvidor

import android.content.Context
import android.os.Build
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import ttp.orbu.sdk.init.TTPOrbuContext

sealed class PropertyValue {
    object OsNameValue : PropertyValue() {
        override fun getValue(): String = "android"
    }
    object DeviceModelValue : PropertyValue() {
        /**
         * Joins manufacturer, model and release with ';', for example "maker;model;13".
         */
        override fun getValue(): String = "${Build.MANUFACTURER};${Build.MODEL};${Build.VERSION.RELEASE}"
    }

    object OsVersionValue : PropertyValue() {
        /**
         * Computed once when the object is first used, then reused.
         */
        private val osVersion = getAndroidSdkVersion()

        override fun getValue(): String = this.osVersion
    }

    object TtpVersionValue : PropertyValue() {
        private val ttpVersion = currentSdkVersion()

        override fun getValue(): String = this.ttpVersion
    }

    class GenericPropertyValue(user: TtpUser?) : PropertyValue() {
        /**
         * A null user or identifier gives the literal text "null" through the string template, not
         * an empty string.
         */
        private val value = "${user?.clientIdentifierName}"
        override fun getValue(): String = this.value
    }

    class AppVersionValue(private val context: Context) : PropertyValue() {
        /**
         * Read on the first getValue call, then cached for this instance.
         */
        private val appVersion: String by lazy { getAppVersion(context) }
        override fun getValue(): String = this.appVersion
    }

    class RequestTypeValue(requestContext: RequestContext) : PropertyValue() {
        private val value: String = requestContext.requestTypeName
        override fun getValue(): String = this.value
    }

    class ExtraInfoValue(private val ttpOrbuContext: TTPOrbuContext) : PropertyValue() {
        /**
         * Read on every call, so later changes to extraInfo show up.
         */
        override fun getValue(): String = ttpOrbuContext.extraInfo.toString()
    }

    class ActivationStateValue(private val graph: AppGraph) : PropertyValue() {
        override fun getValue(): String = graph.activation.state
    }

    class DataFlowIdValue(private val requestContext: RequestContext) : PropertyValue() {
        /**
         * Gives "" when the request has no dataflow id header.
         */
        override fun getValue(): String = requestContext.metadata["x-tt-dataflow-id"] ?: ""
    }

    object OrbuCodeApiLevelValue : PropertyValue() {
        private val code = OrbuRequestValidator.DEFAULT.apiLevel.level.toString()

        override fun getValue(): String = this.code
    }

    abstract fun getValue(): String

    companion object {
        /**
         * Each name maps to one property, and unknown names give null. "clientIdentifier" and
         * "clientId" resolve the same way.
         */
        fun createProperty(
            name: String,
            graph: AppGraph,
            requestContext: RequestContext,
            lazyUser: Lazy<Deferred<TtpUser>>?
        ): PropertyValue? = when (name) {
            "extraInfo" -> ExtraInfoValue(graph.ttpOrbuContext())
            "orbuCodeApiLevel" -> OrbuCodeApiLevelValue
            "activationState" -> ActivationStateValue(graph)
            "dataFlowId" -> DataFlowIdValue(requestContext)
            "requestType" -> RequestTypeValue(requestContext)
            "appVersion" -> AppVersionValue(graph.applicationContext())
            "osName" -> OsNameValue
            "ttpVersion" -> TtpVersionValue
            "osVersion" -> OsVersionValue
            "clientIdentifier", "clientId" -> {
                var user: TtpUser? = null
                // Blocks until the user is loaded; a missing or failed lookup leaves it null.
                runBlocking {
                    user = withContext(Dispatchers.IO) {
                        runCatching { lazyUser?.value?.await() }.getOrNull()
                    }
                }
                GenericPropertyValue(user)
            }
            else -> null
        }
    }
}
