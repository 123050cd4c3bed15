/*
 * Shows a_4.a, then passes data.e's entries to a_4.b with a 700 ms pause after each.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.item.contentarea

import c.j.a.g.m.g.a.c.b.e.b.c.b.b.d.f
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.CopilotLoadingItem
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutViewGroup
import kotlinx.coroutines.delay

suspend fun f.revealReflecting(data: CopilotLoadingItem.e) {
    a_4.a.w(FadeInOutViewGroup.State.VISIBLE, true, 100)

    data.e.getOrNull(0)?.run {
        a_4.b.w(this, false)
    }

    // This runs even when data.e is empty, so every call waits at least 700 ms.
    delay(700)

    data.e.drop(1).forEach {
        a_4.b.w(it, true)
        delay(700)
    }
}
