/*
 * Produces the string values of named properties. createProperty maps a property name to a
 * PropertyValue subtype, and callers then read its value. Objects hold fixed or once-computed
 * values shared by every caller. Classes wrap the graph, request context or app context: some read
 * from it on each access, and some capture it once. An unknown name yields null, and the client
 * identifier names block the calling thread until the user lookup finishes.
 */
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
        override val value: String get() = "android"
    }
    object DeviceModelValue : PropertyValue() {
        override val value: String get() = "${Build.MANUFACTURER};${Build.MODEL};${Build.VERSION.RELEASE}"
    }

    object OsVersionValue : PropertyValue() {
        /**
         * Computed once when the object is first initialized, so every later read returns that
         * same string.
         */
        private val osVersion = getAndroidSdkVersion()

        override val value: String get() = this.osVersion
    }

    object TtpVersionValue : PropertyValue() {
        private val ttpVersion = currentSdkVersion()

        override val value: String get() = this.ttpVersion
    }

    /**
     * Captured at construction. When the user or its clientIdentifier is null, string
     * interpolation yields the text "null" rather than an empty string.
     */
    class GenericPropertyValue(user: TtpUser?) : PropertyValue() {
        override val value = "${user?.clientIdentifier}"
    }

    class AppVersionValue(private val context: Context) : PropertyValue() {
        /**
         * Read on the first value read, then cached for this instance.
         */
        private val appVersion: String by lazy { context.getAppVersion() }
        override val value: String get() = this.appVersion
    }

    class RequestTypeValue(requestContext: RequestContext) : PropertyValue() {
        /**
         * Unlike the getters in sibling classes, this is read once, when the instance is built.
         */
        override val value: String = requestContext.requestType
    }

    class ExtraInfoValue(private val ttpOrbuContext: TTPOrbuContext) : PropertyValue() {
        override val value: String get() = ttpOrbuContext.extraInfo.toString()
    }

    class ActivationStateValue(private val graph: AppGraph) : PropertyValue() {
        override val value: String get() = graph.activationState.value
    }

    class DataFlowIdValue(private val requestContext: RequestContext) : PropertyValue() {
        /**
         * A request without the x-tt-dataflow-id metadata entry yields an empty string.
         */
        override val value: String get() = requestContext.metadata["x-tt-dataflow-id"] ?: ""
    }

    object OrbuCodeApiLevelValue : PropertyValue() {
        private val code = OrbuRequestValidator.DEFAULT.apiLevel.level.toString()

        override val value: String get() = this.code
    }

    /**
     * Each subtype supplies this either as a stored value or as a getter that is re-evaluated on
     * every read.
     */
    abstract val value: String

    companion object {
        /**
         * Names must match exactly, and clientIdentifier and clientId both lead to the user-based
         * value. Example: "osName" returns the shared OsNameValue, whose value is android, while
         * "foo" returns null.
         */
        fun createProperty(
            name: String,
            graph: AppGraph,
            requestContext: RequestContext,
            lazyUser: Lazy<Deferred<TtpUser?>>?
        ): PropertyValue? = when (name) {
            "extraInfo" -> ExtraInfoValue(graph.ttpOrbuContext)
            "orbuCodeApiLevel" -> OrbuCodeApiLevelValue
            "activationState" -> ActivationStateValue(graph)
            "dataFlowId" -> DataFlowIdValue(requestContext)
            "requestType" -> RequestTypeValue(requestContext)
            "appVersion" -> AppVersionValue(graph.appContext)
            "osName" -> OsNameValue
            "ttpVersion" -> TtpVersionValue
            "osVersion" -> OsVersionValue
            "clientIdentifier", "clientId" -> {
                var user: TtpUser? = null
                // Blocks until the user is loaded; a missing or failed lookup leaves it null.
                runBlocking {
                    user = withContext(Dispatchers.IO) {
                        // Reading lazyUser.value creates the Deferred on first access, and that
                        // happens here on the IO dispatcher.
                        runCatching { lazyUser?.value?.await() }.getOrNull()
                    }
                }
                GenericPropertyValue(user)
            }
            else -> null
        }
    }
}
