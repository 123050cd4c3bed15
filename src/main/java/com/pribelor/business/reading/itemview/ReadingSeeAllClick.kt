/*
 * Runs when a see-all entry is clicked: it vibrates if permitted, then routes to the full reading
 * list and passes the section title as the allBookTitle extra.
 */
package com.pribelor.business.reading.itemview

import android.view.View
import com.ss.android.common.utility.utils.VibratorUtils
import router.SchemeRouter

class ReadingSeeAllClick(
    private val holder: ReadingSeeAllViewHolder,
    private val model: ReadingSeeAllItem?
) : Function1<View , Unit>{
    override fun invoke(view: View) {
        VibratorUtils.vibrateIfPermitted()

        // Opens the full book list, passing the section title along
        val routerBuilder = SchemeRouter.buildRoute(holder.context, "pribelor://reading_all_list")
        routerBuilder.intent.putExtra("allBookTitle", model?.title)
        routerBuilder.open()
    }

}
