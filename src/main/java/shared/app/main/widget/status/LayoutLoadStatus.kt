package shared.app.main.widget.status

import app.loadstate.BaseStatusRenderer
import app.loadstate.StatusViewHolder

/**
 * A load status shown from a layout of its own, which binds its views itself; a tap on it is no
 * retry.
 */
abstract class LayoutLoadStatus : BaseStatusRenderer() {
    abstract fun getLayoutId(): Int

    abstract fun onBindView(holder: StatusViewHolder, msg: String)

    override fun getStatusCode(): Int = getLayoutId()

    override fun render(holderView: StatusViewHolder, extra: String) = onBindView(holderView, extra)

    override fun isCancelable(): Boolean = false
}
