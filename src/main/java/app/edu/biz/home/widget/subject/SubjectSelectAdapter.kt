package app.edu.biz.home.widget.subject

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsato.h.user_settings.proto.PB_IUserSettings.SubjectItem

/**
 * The subject names in a row; the selected one is marked selected and shown opaque.
 */
class SubjectSelectAdapter(
    private val subjects: List<SubjectItem>,
    private val onClick: (Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectedPosition = -1
        set(value) {
            val old = field
            field = value
            if (old >= 0) notifyItemChanged(old)
            if (value >= 0) notifyItemChanged(value)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val textView = TextView(parent.context)
        textView.setPadding(24, 8, 24, 8)
        return object : RecyclerView.ViewHolder(textView) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val textView = holder.itemView as TextView
        textView.text = subjects[position].name
        textView.isSelected = position == selectedPosition
        textView.alpha = if (position == selectedPosition) 1f else 0.6f
        textView.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = subjects.size
}
