/*
 * Backs a pager of question stem images, with one QuestionStemImageView bound to each
 * InitImageData entry in imageDataList. setServerImages merges server images into that list, and
 * updateImageList replaces its contents and lets DiffUtil send the changes to the adapter. A full
 * bind gives the view its data, a listener that adds each finished image to loadedImages, and a
 * click block that passes the content ImageView to the constructor callback. A partial bind with a
 * TosImage payload only calls loadServerImage on the existing view.
 */
package com.pribelor.common.business.solve.questionimage

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ui.click.setOnClickBlock
import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.utility.tosimage.TosImage
import com.pribelor.common.business.utility.tosimage.convertTosImage
import com.ss.android.common.utility.extension.getOrNull
import com.ss.android.service.ppl.InitImageData
import preimage.PreImage

class QuestionStemImageViewPagerAdapter(
    private val onImageClickListener: (ImageView) -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Data
    val imageDataList = mutableListOf<InitImageData>()
    /**
     * Filled by the listeners set in onBindViewHolder; as a set, an image reported twice is kept
     * once.
     */
    val loadedImages = mutableSetOf<PreImage>()

    fun setServerImages(serverImageList: List<TosImage>) {
        // With 3 entries and 2 server images, the list is rebuilt as 2 entries with null local
        // data; an empty server list takes the else branch and leaves every entry as it was.
        if (serverImageList.size != imageDataList.size && serverImageList.isNotEmpty()) {
            // Sizes differ: rebuild the list from the server images alone
            updateImageList(serverImageList.map { InitImageData(null, it) })
        } else {
            // Attach each server image to the entry at the same position
            val imageDatas = imageDataList.mapIndexed { index, data ->
                serverImageList.getOrNull(index)?.let {
                    // Only serverImage is replaced; the entry's local image data is kept.
                    data.copy(serverImage = it)
                } ?: data
            }
            updateImageList(imageDatas)
        }
    }

    override fun getItemCount(): Int {
        return imageDataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView.findViewById<View>(R.id.questionStemImageRoot)
        val punchThroughImageHorizontalView = view as? QuestionStemImageView
        if (punchThroughImageHorizontalView != null) {
            punchThroughImageHorizontalView.setInitImageData(imageDataList[position])
            // Reassigned on every full bind, so a recycled view reports to this adapter's
            // loadedImages.
            punchThroughImageHorizontalView.loadFinishListener = object : LoadFinishListener {
                override fun onImageChanged(tosImage: TosImage) {
                    loadedImages.add(tosImage.convertTosImage())
                }
            }
            punchThroughImageHorizontalView.setOnClickBlock {
                onImageClickListener(
                    punchThroughImageHorizontalView.findViewById(R.id.questionStemImageContent)
                )
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first TosImage payload is used; if the payloads hold no TosImage, the holder is
        // left as it is and not fully rebound.
        if (payloads.isNotEmpty()) {
            val image = payloads.firstOrNull { it is TosImage } as? TosImage
            if (image != null) {
                val view =
                    holder.itemView.findViewById<View>(R.id.questionStemImageRoot) as? QuestionStemImageView
                view?.loadServerImage(image)
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.solving_question_stem_image_view_pager_root, parent, false)
        return ImageViewHolder(view)
    }

    /**
     * Compares a snapshot of the old entries with the adapter's current imageDataList, so it must
     * be built before the list is replaced and used only after.
     */
    private class DiffCallback(
        private val oldList: List<InitImageData>,
        private val adapter: QuestionStemImageViewPagerAdapter
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size
        override fun getNewListSize() = adapter.imageDataList.size
        /**
         * Whole entries are compared, so two entries count as the same item only when all their
         * fields are equal.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList.getOrNull(oldItemPosition) == adapter.imageDataList.getOrNull(newItemPosition)

        /**
         * Contents are compared by local image data alone, so a change in serverImage does not
         * make them differ.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList.getOrNull(oldItemPosition)?.localImageData == adapter.imageDataList.getOrNull(
                newItemPosition
            )?.localImageData

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val oldImage = oldList.getOrNull(oldItemPosition)
            val newImage = adapter.imageDataList.getOrNull(newItemPosition)
            // Returns the new server image only when its converted form differs from the old
            // one's; for an old null server image and a new server image, the new image is
            // returned.
            return newImage?.serverImage?.takeIf { it.convertTosImage() != oldImage?.serverImage?.convertTosImage() }
        }
    }

    private fun updateImageList(list: List<InitImageData>) {
        // toList copies the old entries, because imageDataList is cleared on the next line and the
        // callback would otherwise see only the new list.
        val diffCallback = DiffCallback(oldList = imageDataList.toList(), adapter = this@QuestionStemImageViewPagerAdapter)
        imageDataList.clear()
        imageDataList.addAll(list)
        // Runs on the calling thread after the list has been replaced, so the callback sees the
        // old snapshot and the new contents together.
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this@QuestionStemImageViewPagerAdapter)
    }
}
