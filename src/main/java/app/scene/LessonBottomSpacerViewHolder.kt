/*
 * Holder for the bottom spacer item with no binding of its own; its viewCache is never filled.
 */
package app.scene

import android.view.View
import com.pribelor.business.lesson.tab.viewitem.LessonBottomSpacerViewItem
import feed.holder.BaseViewHolder

internal class LessonBottomSpacerViewHolder(view: View) : BaseViewHolder<LessonBottomSpacerViewItem>(view) {

    private val viewCache = mutableMapOf<Int, View>()

}
