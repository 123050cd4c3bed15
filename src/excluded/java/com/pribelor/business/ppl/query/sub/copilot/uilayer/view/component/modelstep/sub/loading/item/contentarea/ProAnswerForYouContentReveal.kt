/*
 * Shows a_4.a and sets up a_4.c's delegate. It then feeds newData.d's entries into a_4.b one at a
 * time, 700 ms apart.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.item.contentarea

import c.j.a.g.m.g.a.c.b.e.b.c.b.b.d.e
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.CopilotLoadingItem
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutViewGroup
import kotlinx.coroutines.delay

suspend fun e.revealProAnswerForYou(newData: CopilotLoadingItem.d) {
    a_4.a.w(FadeInOutViewGroup.State.VISIBLE, true, 100)

    a_4.c.run {
        delegate.i_4 = true
        delegate.f()
        delegate.g(10000L) { }
    }

    newData.d.getOrNull(0)?.run {
        a_4.b.w(this, false)
    }

    delay(700)

    // Only the first entry is passed with false. With three entries, the call waits 2100 ms in
    // total.
    newData.d.drop(1).forEach {
        a_4.b.w(it, true)
        delay(700)
    }
}
