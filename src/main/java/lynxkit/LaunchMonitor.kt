package lynxkit

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import com.ss.android.service.lynx.LynxBridgeHandler
import com.ss.android.service.lynx.LynxPageView
import com.zenlafen.tasm.LynxViewBuilder
import lynxbehavior.LynxKitBehavior
import spark.bridge.LynxCallback
import spark.bridge.SparkDevTrackPageInfo
import spark.bridge.SparkServiceDelegate

/** Builds the Lynx kit view of a page that brings its own element behaviors. */
object LaunchMonitor {
    fun getLynxKitView(
        url: String,
        lifecycle: Lifecycle,
        context: Context,
        requestInitData: String,
        jsb: LynxCallback?,
        viewModelStoreOwner: ViewModelStoreOwner?,
        listener: LynxBridgeHandler?,
        customBuilder: Any?,
        devTrackPageInfo: DevTrackPageInfo?,
        behaviors: List<LynxKitBehavior>,
    ): LynxPageView {
        // The page's behaviors go to its own view's builder, never to the process-wide environment.
        val builder = LynxViewBuilder()
        behaviors.forEach { it.applyTo(builder) }
        return SparkServiceDelegate.getLynxKitView(url, lifecycle, context, requestInitData, jsb, null, listener)
    }
}

typealias DevTrackPageInfo = SparkDevTrackPageInfo
