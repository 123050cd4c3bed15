package app.common.ui.standard.recycler

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the wrapped adapter's rows, then each footer view of [footViews] as one row whose view type
 * is the footer's key (negative, so it never meets the wrapped adapter's types).
 */
class FootAdapter(
    private val inner: RecyclerView.Adapter<*>,
    private val footViews: SparseArray<View>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        inner.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyItemRangeChanged(positionStart, itemCount)
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = notifyItemRangeChanged(positionStart, itemCount, payload)
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyItemRangeInserted(positionStart, itemCount)
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyItemRangeRemoved(positionStart, itemCount)
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = notifyDataSetChanged()
        })
    }

    fun isFooter(position: Int) = position >= inner.itemCount

    override fun getItemCount() = inner.itemCount + footViews.size()

    override fun getItemViewType(position: Int) =
        if (isFooter(position)) footViews.keyAt(position - inner.itemCount) else inner.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val foot = footViews.get(viewType) ?: return inner.onCreateViewHolder(parent, viewType)
        (foot.parent as? ViewGroup)?.removeView(foot)
        foot.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(foot) {}
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (!isFooter(position)) (inner as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(holder, position, payloads)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = onBindViewHolder(holder, position, mutableListOf())
}
