/*
 * Pager adapter for question images. It holds local and server image data per position in items.
 * New data replaces items and is diffed through DiffCallback, so only changed positions rebind,
 * and a changed TOS image arrives as a TosImage payload. The item views are PPLQuestionImageView
 * instances. Clicks hand out their content ImageView, and loads reported through the bound
 * listener are recorded in loadedImages.
 */
package com.pribelor.business.ppl.query.view.questionImage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.utility.tosimage.TosImage
import com.pribelor.common.business.utility.tosimage.asImageLoadResult
import com.ss.android.common.utility.extension.getOrNull

import image.ImageLoadResult
import viewext.setOnViewClickListener

class QuestionImageViewPagerAdapter(onClickListener:(ImageView) -> Unit ):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val onItemClickListener = onClickListener

    val items = mutableListOf<QuestionImageData>()

    /**
     * Filled only by the LoadFinishListener set in onBindViewHolder, one load result per finished
     * TOS image.
     */
    val loadedImages = mutableSetOf<ImageLoadResult>()

    fun mergeServerImages(serverImageList: List<TosImage>) {
        // A non-empty server list of a different size replaces every item and drops local data.
        // For example, 2 items and 3 server images give 3 server-only items. Equal sizes, or an
        // empty server list, pair server images with items by index.
        val imageList = if (serverImageList.size != items.size && serverImageList.isNotEmpty()) {
             serverImageList.map {
                QuestionImageData(localImageData = null, tosImage = it)
            }
        } else {
            val list = items.mapIndexed { index, item ->
                val serverImage = getOrNull(index, serverImageList)
                if(serverImage!=null) item.copy(tosImage = serverImage)
                else item
            }
            list
        }
        updateImageList(imageList)
    }

    private fun updateImageList(newList: List<QuestionImageData>) {
        // The old list is copied before items change, because DiffCallback reads adapter.items as
        // the new list.
        val oldList = items.toList()
        items.clear()
        items.addAll(newList)
        val diffResult =
            DiffUtil.calculateDiff(DiffCallback(oldList, this))
        diffResult.dispatchUpdatesTo(this)

    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        onBindViewHolder(holder,position)
        if (payloads.isNotEmpty()) {
            // The payload from DiffCallback.getChangePayload is a TosImage, so only that type is
            // acted on. The view then rebinds just the image, and its load-result check skips a
            // repeated load.
            val tosImage = payloads.find { it is TosImage } as? TosImage
            if (tosImage != null) {
                val questionImageView =
                    holder.itemView.findViewById<View>(R.id.imageRoot) as? PPLQuestionImageView
                        ?: return
                questionImageView.bindTosImage(tosImage)
            }
        } else {
            onBindViewHolder(holder,position)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.ppl_question_image_view_pager_root, parent, false)
        return ImageViewHolder(view)
    }

    /**
     * Each full bind installs a new LoadFinishListener and click listener, replacing those from
     * the previous bind of the same view.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val questionImageView =
            holder.itemView.findViewById<View>(R.id.imageRoot) as? PPLQuestionImageView
                ?: return
        questionImageView.setInitImageData(items[position])
        questionImageView.setLoadFinishListener(object : LoadFinishListener {
            override fun onLoadFinish(tos: TosImage) {
                loadedImages.add(tos.asImageLoadResult())
            }


        })
        questionImageView.setOnViewClickListener {
            val imageView = questionImageView.findViewById<ImageView>(R.id.imageContent)
            // The click hands the item's content ImageView to the listener passed to the
            // constructor.
            onItemClickListener(imageView)
        }
    }


}
