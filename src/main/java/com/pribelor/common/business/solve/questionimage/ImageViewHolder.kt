/*
 * Plain view holder; the adapter finds the item's child views by id itself.
 */
package com.pribelor.common.business.solve.questionimage

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view)
