package copilot.knowledge

import android.view.View
import android.widget.TextView
import com.pribelor.business.ppl.copilot.knowledgepoints.KnowledgePointVideoViewItem
import com.pribelor.business.ppl.copilot.knowledgepoints.VideoClickHandler
import com.pribelor.business.ppl.copilot.knowledgepoints.VideoReportAction
import com.renvenia.android.h.intelligence.R
import feed.holder.BaseViewHolder

/** A knowledge point's video card: its title; a tap opens the video page. */
class KnowledgePointVideoViewHolder(view: View) : BaseViewHolder<KnowledgePointVideoViewItem>(view) {
    override fun bind(item: KnowledgePointVideoViewItem?) {
        item ?: return
        itemView.findViewById<TextView>(R.id.tvVideoTitle).text = item.video.title
        val click = VideoClickHandler(this, item)
        itemView.setOnClickListener { click(it) }
    }

    /** Reports the card shown, once per video of the list. */
    fun reportShow() {
        item?.let { VideoReportAction(it, this).invoke() }
    }
}
