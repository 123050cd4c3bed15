package app.live.room.page.chat

import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.pribelor.business.live.fragment.LiveRoomFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.LinkedList
import java.util.Queue

/**
 * The room's chat lines, newest first (the list is drawn bottom-up). Each line goes away after
 * [LINE_LIFETIME_MS]; the jobs that remove them wait in [pendingJobs] until then.
 */
class ChatHistoryAdapter(private val fragment: LiveRoomFragment) : RecyclerView.Adapter<ChatHistoryAdapter.Holder>() {
    private companion object {
        const val LINE_LIFETIME_MS = 10_000L
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    private val lines = mutableListOf<CharSequence>()

    val pendingJobs: Queue<Job> = LinkedList()

    fun add(line: CharSequence) {
        lines.add(0, line)
        notifyItemInserted(0)
        pendingJobs.offer(fragment.viewLifecycleOwner.lifecycleScope.launch {
            delay(LINE_LIFETIME_MS)
            val index = lines.indexOf(line)
            if (index >= 0) {
                lines.removeAt(index)
                notifyItemRemoved(index)
            }
            pendingJobs.poll()
        })
    }

    override fun getItemCount() = lines.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val padding = (6 * parent.resources.displayMetrics.density).toInt()
        return Holder(TextView(parent.context).apply {
            setTextColor(0xFFFFFFFF.toInt())
            setPadding(padding, padding, padding, padding)
        })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = lines[position]
    }
}
