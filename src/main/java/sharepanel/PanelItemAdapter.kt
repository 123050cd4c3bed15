package sharepanel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.ss.android.share.base.api.panel.IPanelItem
import com.ss.android.share.base.impl.ui.panel.ISharePanel

/**
 * The share dialogs' channel list: each item's icon and label; a tap hands the item to the share
 * SDK's panel callback. In a grid each cell takes its column's width.
 */
class PanelItemAdapter(
    private val items: List<IPanelItem>,
    private val isGrid: Boolean,
    private val callback: ISharePanel.ISharePanelCallback?
) : RecyclerView.Adapter<PanelItemAdapter.ItemHolder>() {

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.share_item_icon)
        val title: TextView = view.findViewById(R.id.share_item_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.share_panel_item, parent, false)
        if (isGrid) view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        holder.icon.setImageDrawable(if (item.iconId != 0) holder.itemView.context.getDrawable(item.iconId) else null)
        if (item.textId > 0) holder.title.setText(item.textId) else holder.title.text = item.textStr
        holder.itemView.setOnClickListener { callback?.onClick(it, true, item) }
    }

    override fun getItemCount(): Int = items.size
}
