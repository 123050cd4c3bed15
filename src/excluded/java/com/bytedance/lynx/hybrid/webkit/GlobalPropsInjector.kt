package com.bytedance.lynx.hybrid.webkit

import com.bytedance.forest.utils.ThreadUtils
import com.bytedance.lynx.hybrid.utils.HybridLogger
import com.bytedance.lynx.hybrid.utils.LogLevel
import com.renvenia.android.h.intelligence.R
import kotlin.jvm.internal.Ref
import org.json.JSONObject

object GlobalPropsInjector {
    const val defaultFlag: Int = 0

    object Injector {
        /**
         * Injects global properties into a given WebView instance.
         *
         * @param webView The WebKitView instance to inject properties into.
         * @param globalProps A map containing the global properties to inject.
         */
        @JvmStatic
        fun injectGlobalProps(webView: WebKitView, globalProps: Map<String, Any>?) {

        /*
         * Check if the provided map of global properties is null or empty.
         * If so, we're not going to inject anything, so we'll just set the json
         * string to null and return.
         */
            val jsonRef = Ref.ObjectRef<String?>()
            // A null or empty map leaves any existing GlobalProps tag untouched, including its old
            // values.
            if (globalProps == null || globalProps.isEmpty()) {
                jsonRef.element = null
                return
            }

        /*
         * Convert the map to a json string and store it in jsonRef.
         */
            val jsonObject = JSONObject(globalProps)
            jsonRef.element = jsonObject.toString()

        /*
         * Retrieve the tag of the WebKitView instance, which is used to store
         * the GlobalProps instance.
         * If the tag is null, we'll create a new GlobalProps instance and inject
         * it into the WebView.
         * Otherwise, we'll reuse the existing instance and update its json string and
         * global properties.
         */
            val tag = webView.getTag(R.id.hybrid_key_js_object_global_props)
            if (tag == null) {
                // The tag is set only when the runnable runs, not at posting time.
                ThreadUtils.g(
                    InjectGlobalPropsRunnable(
                        jsonRef,
                        globalProps,
                        webView
                    )
                )
            } else if (tag !is GlobalProps) {
                HybridLogger.Companion.log(
                    "injectGlobalProps:type mismatch, current type is " + tag.javaClass.toString(),
                    LogLevel.E,
                    "webkit"
                )
            } else {
                HybridLogger.Companion.log(
                    "injectGlobalProps:already set",
                    LogLevel.D,
                    "webkit"
                )
                // Updating in place keeps the same instance exposed to pages, with no
                // re-registration.
                tag.globalPropsJson = jsonRef.element
                tag.globalPropsMap = globalProps
            }
        }
    }

}
