/*
 * Drives DiffUtil for QuestionImageViewPagerAdapter by comparing a snapshot of the old items with
 * the adapter's live items list, which the adapter has already replaced before the diff runs. When
 * a changed item gets a new TOS image, it produces that TosImage as the change payload. The
 * adapter's payload bind then looks for that payload to rebind only the image.
 */
package com.pribelor.business.ppl.query.view.questionImage

import androidx.recyclerview.widget.DiffUtil

import com.pribelor.common.business.utility.tosimage.asImageLoadResult
import com.ss.android.common.utility.extension.getOrNull

class DiffCallback(
    private val oldItems:List<QuestionImageData>,
    private val adapter:QuestionImageViewPagerAdapter
): DiffUtil.Callback(){
    // size of the list before the update
    override fun e(): Int {
        return oldItems.size
    }

    // size of the list after the update
    override fun d(): Int {
        return adapter.items.size
    }

    // whole items are equal
    override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Both positions are read through getOrNull, and the two results are compared with data
        // equality.
        val oldItem =  getOrNull(oldItemPosition,oldItems)
        val newItem =  getOrNull(newItemPosition,adapter.items)
        return oldItem==newItem
    }

    // local image data is equal
    override fun b(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // A null from either lookup makes its side of the comparison null, so two missing entries
        // count as equal here.
        return getOrNull(oldItemPosition,oldItems)?.localImageData == getOrNull(newItemPosition,adapter.items)?.localImageData
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem =  getOrNull(oldItemPosition,oldItems)
        val newItem =  getOrNull(newItemPosition,adapter.items)
        // There is no payload when the new item has no TOS image.
        val newImagePath = newItem?.tosImage ?: return null
        val newLoadResultImage =  newImagePath.asImageLoadResult()
        val oldLoadResultImage = oldItem?.tosImage?.asImageLoadResult()
        // The images are compared as load results, not as TosImage objects. For example, an old
        // item without a TOS image gives null, which differs from any new result, so the new
        // TosImage becomes the payload.
        if(newLoadResultImage!=oldLoadResultImage) return newImagePath
        return null
    }
}
