package com.pribelor.business.ppl.copilot.knowledgepoints

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.renvenia.android.h.intelligence.R
import com.welsato.h.ei_spark_video.proto.PB_EI_SPARK_VIDEO
import common.extensions.ViewUtils
import common.recycler.BaseRecyclerItem
import common.recycler.ItemPresenterCreator
import common.recycler.holder.ItemHolder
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

            override fun createHolder(parentView: View): ItemHolder<KnowledgePointVideoViewItem> {
                return KnowledgePointVideoViewHolder(parentView)
            }

            override fun createView(parent: ViewGroup?):
                View? {
                ViewUtils.checkParent(parent)
                return null
            }
        }
    }

    override fun contentSameWith(other: Any?): Boolean {
        return (other as? KnowledgePointVideoViewItem)?.video == video
    }
}
