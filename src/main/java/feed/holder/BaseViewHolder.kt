/*
 * An abstract RecyclerView holder for feed items that keeps the bound item, class-keyed extras, a
 * bound flag and a container. It also offers empty lifecycle hooks that subclasses override.
 */
package feed.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import feed.list.FeedItem

abstract class BaseViewHolder<T : FeedItem>(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * 当前 holder 绑定的数据
     */
    var item: T? = null

    /**
     * 以 Class 为键的附加数据
     */
    open var extras: Map<Class<*>, Any> = mutableMapOf()

    var isBound: Boolean = false

    /**
     * holder container
     */
    var container: ViewGroup? = null

    val context: Context = itemView.context

    open fun bind(item: T?) {
    }

    /**
     * By default the payloads are ignored and a full bind is done, so only subclasses that want
     * partial updates need to override this.
     */
    open fun bindWithPayloads(item: T?, payloads: List<Any>) {
        bind(item)
    }

    open fun onShow() {
    }

    open fun onHide() {
    }

    open fun onRelease() {
    }

    open fun onAppear() {
    }
}
