/*
 * Puts a hidden StatusLayout overlay into the target view's parent, directly after the target, and
 * then switches between the target's content and status views drawn by renderers. Renderers are
 * stored by class, and status types map to those classes. showStatus inflates each renderer's
 * layout once, caches it in the overlay, wires its retry click to the listener and hides the
 * target. When the overlay leaves the window, the listener is dropped and the overlay empties its
 * view cache.
 */
package app.loadstate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import app.loadstate.placeholder.PlaceholderHolder
import com.welsato.loadretry.core.LoadStatusType
import com.welsato.loadretry.listener.OnReloadListener
import com.welsato.loadretry.placeholder.ImageResourcePlaceHolder

/**
 * 用于加载状态管理
 *  展示的规则：loading 状态 覆盖 整个页面。
 *
 */
class LoadStatusManager
/**
 * @param targetView 显示所有状态的最大页面
 */(
    val targetView: View,
    var listener: OnReloadListener?,
    loadStatusClassMap: HashMap<LoadStatusType, Class<out BaseStatusRenderer>>,
    loadStatusMap: HashMap<Class<out BaseStatusRenderer>, BaseStatusRenderer>
) :
    StatusLayout.DetachListener {
    // 界面状态集合
    val loadStatusMap: HashMap<Class<out BaseStatusRenderer>, BaseStatusRenderer> =
        HashMap()
    // 界面状态类型与对应界面集合
    val statusClassMap: HashMap<LoadStatusType, Class<out BaseStatusRenderer>> =
        HashMap()

    // Gives each StatusViewHolder the image resource ids for the empty, error and network error
    // states. Replacing it affects only later showStatus calls.
    var imagePlaceholder: ImageResourcePlaceHolder = PlaceholderHolder()

    // Set in init, where the overlay is created and added to the target's parent.
    lateinit var loadLayout: StatusLayout

    // Chooses how showStatus hides the target. In a LinearLayout the target becomes GONE so its
    // space passes to the overlay that follows it. Other parents get INVISIBLE so the target keeps
    // its space under the overlay.
    var isLinearParent = false

    // The maps are copied in first, so the manager never holds the caller's HashMap instances.
    init {
        statusClassMap.putAll(loadStatusClassMap)
        this.loadStatusMap.putAll(loadStatusMap)

        val parent = targetView.parent
        if (parent is ViewGroup) {
            // A ScrollView takes only one direct child, so the overlay could not be added as a
            // sibling.
            if (parent is ScrollView || parent is NestedScrollView) {
                throw IllegalArgumentException("not support ScrollView")
            }
            /**
             * 如果已经添加，则不需要重复添加
             */
            if (!::loadLayout.isInitialized || loadLayout.parent == null) {
                val context = parent.context
                // Example: if the target is child 2, the overlay goes in at index 3. In a
                // FrameLayout that draws it above the target.
                var targetPosition = 0
                for (i in 0 until parent.childCount) {
                    if (parent.getChildAt(i) == targetView) {
                        targetPosition = i
                        break
                    }
                }
                loadLayout = StatusLayout(context)
                // Lets detaching the overlay clear listener through onDetached.
                loadLayout.setOnDetachedListener(this)
                // The overlay is added with the target's LayoutParams, so it gets the same size
                // and placement rules.
                val targetLayoutParams = targetView.layoutParams
                // The overlay starts hidden, so the content shows until showStatus is called.
                loadLayout.visibility = View.GONE
                parent.addView(loadLayout, targetPosition + 1, targetLayoutParams)

                isLinearParent = parent is LinearLayout
            }
        } else {
            throw IllegalArgumentException("targetView must has parent")
        }
    }

    fun showContent() {
        loadLayout.visibility = View.GONE
        targetView.visibility = View.VISIBLE
    }

    // If no renderer is stored for statusClass, nothing is drawn, but the target is still hidden
    // below.
    fun showStatus(
        statusClass: Class<out BaseStatusRenderer>, msg: String, loadStatusType: LoadStatusType) {
        val statusRenderer = loadStatusMap[statusClass]
        if (statusRenderer != null) {
            val statusLayout = loadLayout
            val imagePlaceHolder = imagePlaceholder
            val stateRetryListener = listener

            statusLayout.visibility = View.VISIBLE
            // Hides every cached status view, so only the one for this call ends up visible.
            for (i in 0 until statusLayout.childCount) {
                statusLayout.getChildAt(i).visibility = View.GONE
            }

            // Status views are cached by the renderer's runtime class, matching the keys of
            // loadStatusMap.
            var statusView: View? =
                statusLayout.statusViews[statusRenderer.javaClass]
            if (statusView == null) {
                val context = statusLayout.context
                // getStatusCode is used as the layout resource id. It is inflated with no root and
                // gets its layout params when added below.
                statusView = LayoutInflater.from(context)
                    .inflate(statusRenderer.getStatusCode(), null)
                if (statusRenderer.isCancelable()) {
                    // getPriority gives the id of the clickable child, and -1 makes the whole
                    // status view clickable.
                    val clickViewId = statusRenderer.getPriority()
                    val viewToClick =
                        if (clickViewId == -1) statusView!! else statusView!!.findViewById<View>(clickViewId)
                    // ClickForwarder gets the listener value read at the start of this call, so a
                    // later reassignment of listener does not reach it.
                    viewToClick.setOnClickListener(ClickForwarder(stateRetryListener))
                }

                statusLayout.statusViews[statusRenderer.javaClass] = statusView
            }

            // A cached view that is still in the overlay only needs to be shown. Otherwise it is
            // added at full size, since -1 is MATCH_PARENT.
            if (statusView!!.parent == statusLayout) {
                statusView.visibility = View.VISIBLE
            } else {
                statusLayout.addView(statusView, FrameLayout.LayoutParams(-1, -1))
            }

            // Each call builds a new holder, so the renderer always sees the current type and
            // placeholder.
            val statusViewHolder = StatusViewHolder(
                statusView,
                loadStatusType,
                imagePlaceHolder
            )
            statusRenderer.render(statusViewHolder, msg)
        }
        if (isLinearParent) {
            targetView.visibility = View.GONE
        } else {
            targetView.visibility = View.INVISIBLE
        }
    }

    // Called when the overlay detaches from the window, so the manager stops holding the listener.
    override fun onDetached() {
        listener = null
    }

    // A new renderer for a type replaces the class that type maps to. A renderer registered under
    // two types is shared as one instance.
    fun register(type: LoadStatusType, renderer: BaseStatusRenderer) {
        statusClassMap[type] = renderer.javaClass
        loadStatusMap[renderer.javaClass] = renderer
    }

    /** Shows [renderer] for the empty state from now on. */
    fun replaceEmptyLoadStatus(renderer: BaseStatusRenderer) = register(LoadStatusType.EMPTY, renderer)

    /** Shows [renderer] for the error state from now on. */
    fun replaceErrorLoadStatus(renderer: BaseStatusRenderer) = register(LoadStatusType.ERROR, renderer)

    // Throws for any type that was never registered, and for null.
    fun getStatusClass(type: LoadStatusType?): Class<out BaseStatusRenderer?> {
        return statusClassMap[type] ?: throw IllegalArgumentException("you must register LoadStatus in Application")
    }
}
