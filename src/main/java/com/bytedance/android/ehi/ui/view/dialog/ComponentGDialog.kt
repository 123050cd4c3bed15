/*
 * Base dialog whose content card is a vertical LinearLayout filled by a caller-supplied generator.
 * Each createContentCard call invokes the generator with the container's context and this dialog,
 * and adds the returned views with their params top to bottom in list order. The two cancel flags
 * are plain mutable properties that other code reads.
 */
package com.bytedance.android.ehi.ui.view.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout

abstract class ComponentGDialog internal constructor(
    private val componentListGenerator: (Context, GDialog) -> List<Pair<View, LinearLayout.LayoutParams>>,
    cancelableOnTouchOutside: Boolean,
    cancelableOnBack: Boolean
) : GDialog() {

    var cancelableOnTouchOutside: Boolean = cancelableOnTouchOutside

    var cancelableOnBack: Boolean = cancelableOnBack

    /**
     * Final, so subclasses can shape the content only through the generator.
     */
    final override fun createContentCard(inflater: LayoutInflater, container: ViewGroup): Pair<View, ConstraintLayout.LayoutParams> {
        val contentRoot = LinearLayout(container.context).apply {
            orientation = LinearLayout.VERTICAL
        }

        componentListGenerator.invoke(container.context, this@ComponentGDialog)
            .forEach {
                contentRoot.addView(it.first, it.second)
            }

        return contentRoot to contentLayoutParams
    }
}
