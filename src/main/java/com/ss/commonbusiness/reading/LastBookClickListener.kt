/*
 * Forwards a root-view click to the holder's shared click consumer.
 */
package com.ss.commonbusiness.reading

import android.view.View

class LastBookClickListener(
    private val holder: LastBookViewHolder,
    private val item: LastBookViewItem
) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.clickConsumer.accept(item)
    }
}
