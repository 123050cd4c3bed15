/*
 * Shows chat items in a RecyclerView that never ends, through a caller-supplied Adapter wrapped in
 * DataAdapter. DataAdapter reports Int.MAX_VALUE items whenever it holds any, and each bind takes
 * the next item from a shared cursor. setData replaces the items on the main thread, notifies the
 * adapter and then calls tryStartAnimation. tryStartAnimation acts only while animating is set and
 * items exist, and then turns the sync callback off and back on. The fields animating,
 * lastScrollTime and syncCallback stay internal so StartAnimationAction and StopAnimationAction
 * can drive them. Call setListAdapter before setData, because without an adapter setData changes
 * nothing.
 */
package com.ss.android.business.community.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.business.community.detail.ChatItem
import com.ss.android.common.utility.utils.ChoreographerUtils
import com.ss.android.common.utility.utils.MainThreadHandler

class MarqueeRecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    interface Adapter {
        fun createView(type: Int): View
        fun bindView(data: ChatItem, view: View)
    }

    internal fun tryStartAnimation() {
        MainThreadHandler.post {
            if (animating) {
                if (!adapter?.items.isNullOrEmpty()) {
                    ChoreographerUtils.toggleSync(syncCallback, false)
                    ChoreographerUtils.toggleSync(syncCallback, true)
                }
            }
        }
    }

    fun setListAdapter(adapter: Adapter) {
        this.adapter = DataAdapter(adapter)
        setAdapter(this.adapter)
    }

    fun setVelocity(velocity: Float) {
        // The speed is not used by this view
    }

    private var adapter: DataAdapter? = null

    fun setData(data: List<ChatItem>) {
        MainThreadHandler.post {
            adapter?.let {
                it.items.clear()
                it.items.addAll(data)
                it.notifyDataSetChanged()
            }
            tryStartAnimation()
        }
    }

    class DataAdapter(private val userAdapter: MarqueeRecycleView.Adapter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        internal val items = mutableListOf<Any?>()
        var position = 0

        // Endless list: items are cycled through in onBindViewHolder
        @Override
        override fun getItemCount(): Int = if (items.isNullOrEmpty()) 0 else Int.MAX_VALUE

        @Override
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ItemViewHolder(userAdapter.createView(viewType))
        }

        @Override
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val actuallyHolder = holder as ItemViewHolder
            // The position argument is ignored: the item comes from the cursor, which goes back to
            // 0 when it is past the end, so with 3 items the binds go 0, 1, 2, 0, 1 and so on.
            val data = if (this.position < 0 || this.position >= items.size) {
                0.apply { this@DataAdapter.position = 0 }
            } else {
                this@DataAdapter.position
            }
            userAdapter.bindView(items[data] as ChatItem, actuallyHolder.itemView)
            this.position++
        }
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    internal var lastScrollTime = 0L
    internal var animating = false

    internal var syncCallback: ChoreographerUtils.ISync? = null
}
