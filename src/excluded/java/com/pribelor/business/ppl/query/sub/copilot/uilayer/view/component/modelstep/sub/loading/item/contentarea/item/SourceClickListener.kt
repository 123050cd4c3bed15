package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.item.contentarea.item

import android.view.View
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.CopilotLoadingItem
import kotlin.jvm.internal.Lambda

// Forwards a click on a source entry to the holder's source click callback.
class SourceClickListener(
	private val holder: SourceContentItemViewHolder,
	private val data: CopilotLoadingItem.Sources.Source
) : Lambda<Unit>(1), (View) -> Unit {
	override fun invoke(it: View) {
		// The clicked view is ignored; the callback gets only the payload of the source bound
		// here.
		holder.onSourceClick.invoke(data.payload)
	}
}
