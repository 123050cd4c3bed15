/*
 * Running it posts a BindDataAction for its view holder to the main thread.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelswitch

import com.ss.android.common.utility.extension.postToMainThread

class ModelSwitchBindRunnable(val viewHolder: ModelSwitchItemViewHolder) : Runnable {

    override fun run() {
        BindDataAction(viewHolder).postToMainThread(null)
    }

}
