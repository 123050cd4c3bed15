package com.ss.android.business.crop

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 持有根视图的 ViewHolder
 */
class CropItemViewHolder(
    val rootView: View
) : RecyclerView.ViewHolder(rootView)
