/*
 * Creates view holders for shortcut rows by inflating one layout, finding its text and icon views,
 * and wrapping them in a GradientBinding. The adapter hands its listener to every holder it
 * creates, and the holder reports clicks to it.
 */
package elsazo.shortcut

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import app.viewbinding.GradientBinding

import com.android.kwdy.lgradient.GradientConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R

import feed.list.ListFeedAdapter

import androidx.viewbinding.ViewBindings

class ShortcutAdapter(
    listener: ShortcutClickListener
) : ListFeedAdapter<ShortcutItemData>() {
    /**
     * Kept so each holder built in onCreateViewHolder receives the same listener.
     */
    private val listener: ShortcutClickListener = listener

    class Placeholder

    /**
     * Called with the clicked row's item when a shortcut is tapped.
     */
    interface ShortcutClickListener {
        fun onItemClick(data: ShortcutItemData)
    }

    /**
     * Every position reports type 0, so all rows share the one layout below.
     */
    override fun getItemViewType(position: Int): Int = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_view_elsazo_tutor_shortcut, parent, false)
        // Tracks which child view was being looked up, for the error message
        var missingId = R.id.command
        val command = ViewBindings.findChildViewById<GTextView>(view, R.id.command)
        if (command != null) {
            missingId = R.id.icon
            val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.icon)
            if (icon != null) {
                // The layout's root must be a GradientConstraintLayout or this cast throws.
                val binding = GradientBinding(view as GradientConstraintLayout, command, icon)
                return ShortcutViewHolder(binding, listener)
            }
        }
        // Reached only when a lookup returned null; if command is found but icon is not, missingId
        // is R.id.icon and the message names that view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
