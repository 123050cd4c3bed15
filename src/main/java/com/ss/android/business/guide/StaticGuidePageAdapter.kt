/*
 * Adapts a fixed list of StaticGuidePage entries into RecyclerView items. It inflates one item
 * layout per page and fills in its image, title and description, then posts width scaling for the
 * image.
 */
package com.ss.android.business.guide

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.NewUserGuideStaticPageItemBinding

class StaticGuidePageAdapter(val pages: List<StaticGuidePage>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        setHasStableIds(true)
    }

    override fun getItemCount() = pages.size

    /**
     * Each id is the hash of pageId, so pages with equal pageIds or colliding hashes share an id.
     */
    override fun getItemId(position: Int) = pages[position].pageId.hashCode().toLong()

    class GuidePageViewHolder(val binding: NewUserGuideStaticPageItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = NewUserGuideStaticPageItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GuidePageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only creates GuidePageViewHolder.
        val viewHolder = holder as GuidePageViewHolder

        val data = pages[position]
        viewHolder.binding.apply {
            backgroundImage.setImageResource(data.imageRes)
            // The scaling is posted, not run inline, so it reads the view width after layout. A
            // recycled holder gets a new matrix for its new image.
            backgroundImage.post(ScaleImageToWidth(backgroundImage))
            title.setText(data.titleRes)
            description.setText(data.descriptionRes)
        }
    }
}
