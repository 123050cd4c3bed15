/*
 * List item model for one knowledge-point video. It carries the video detail together with the
 * question id, knowledge name, subject and the shared VideoListViewModel, which the holder and the
 * click and show actions read. Its companion presenter creator supplies the row layout, builds a
 * KnowledgePointVideoViewHolder for each inflated view, and checks the parent RecyclerView before
 * use.
 */
package com.pribelor.business.ppl.copilot.knowledgepoints

import android.view.View
import androidx.annotation.Keep
import com.renvenia.android.h.intelligence.R
import com.welsato.h.ei_spark_video.proto.PB_EI_SPARK_VIDEO
import common.extensions.ViewUtils
import androidx.recyclerview.widget.RecyclerView
import feed.holder.BaseViewHolder
import feed.list.FeedItem as BaseRecyclerItem
import feed.list.PresenterCreator as ItemPresenterCreator
import copilot.knowledge.KnowledgePointVideoViewHolder
import copilot.knowledge.VideoListViewModel

class KnowledgePointVideoViewItem(
    val knowledge: String,
    val video: PB_EI_SPARK_VIDEO.SparkVideoDetail,
    val questionId: Long,
    val ocrSubject: String,
    val videoListViewModel: VideoListViewModel
) : BaseRecyclerItem() {

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : ItemPresenterCreator<KnowledgePointVideoViewItem> {
            override fun getLayoutId(): Int {
                return R.layout.item_knowledge_point_video
            }

            override fun createViewHolder(parentView: View): BaseViewHolder<KnowledgePointVideoViewItem> {
                return KnowledgePointVideoViewHolder(parentView)
            }

            override fun prepare(parent: RecyclerView) {
                ViewUtils.checkParent(parent)
            }
        }
    }

    /**
     * Only the video detail is compared; knowledge, questionId, subject and view model are
     * ignored. A null or non-item argument gives false, because the non-null video never equals
     * null.
     */
    override fun contentSameWith(other: Any?): Boolean {
        return (other as? KnowledgePointVideoViewItem)?.video == video
    }
}
