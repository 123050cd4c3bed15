package app.live.room.page.chat

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R

/**
 * The ready phrases the student can send to the tutor; a tap sends that phrase. No first-commit file
 * names the phrases, so the list ships empty.
 */
class MsgSendAdapter(private val onSend: (String) -> Unit) : RecyclerView.Adapter<MsgSendAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    private var phrases: Array<String> = emptyArray()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        phrases = recyclerView.resources.getStringArray(R.array.tutor_pro_common_phrases)
        notifyDataSetChanged()
    }

    override fun getItemCount() = phrases.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        return Holder(TextView(parent.context).apply {
            setTextColor(0xFF222222.toInt())
            setPadding(padding, padding, padding, padding)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val phrase = phrases[position]
        holder.text.text = phrase
        holder.text.setOnClickListener { onSend(phrase) }
    }
}
