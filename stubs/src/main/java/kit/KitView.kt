// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package kit

import android.content.Context
import android.view.View
import app.common.HybridKitView
import com.bytedance.lynx.hybrid.param.HybridContext
import com.bytedance.lynx.spark.schema.model.SparkSchemaParam
import org.json.JSONObject

/**
 * A hybrid kit view (Lynx or web) inside a container: it loads a url ([u]) into its [contentView] and
 * passes events on to the page.
 */
abstract class KitView(context: Context) : HybridKitView {
    protected abstract val contentView: View

    /** The url last loaded. */
    var url: String? = null
        private set

    /** The global props handed to the page. */
    val globalProps: MutableMap<String, Any?> = LinkedHashMap()

    private val kitContext = HybridContext()

    override fun getHybridContext(): HybridContext = kitContext

    /** The view that shows the page. */
    fun m(): View? = contentView

    /** Loads [url]. */
    open fun u(url: String) {
        this.url = url
    }

    /** Reloads the current url. */
    fun f() {
        url?.let { u(it) }
    }

    /** Stops loading. */
    open fun a() {}

    /** Applies the container's schema params. */
    open fun s(param: SparkSchemaParam) {}

    /** Sends a page event with list arguments. */
    fun r(eventName: String, args: List<*>) {
        sendEvent(eventName, JSONObject().put("args", org.json.JSONArray(args)))
    }

    /** Sends a page event with an object argument. */
    fun o(eventName: String, data: JSONObject?) {
        sendEvent(eventName, data)
    }

    override fun updateGlobalProps(values: Map<String, Any?>) {
        globalProps.putAll(values)
    }

    override fun sendEvent(eventName: String, data: JSONObject?) {}

    override fun realView(): View? = contentView

    /** Loads the url the kit view was built for; a kit view without one reloads its current url. */
    override fun load() {
        f()
    }

    override fun destroy(release: Boolean) {
        a()
    }
}
