/*
 * Pairs a shortcut key with a RefineOutput from RefineShortcutPanelFragment, which may be null, as
 * a ViewAction.
 */
package app.event

import app.dispatch.ViewAction
import com.pribelor.business.review.shortcut.refine.RefineShortcutPanelFragment

data class GetRefinePanelOutput(
    val shortcutKey: String,
    val refinePanelOutput: RefineShortcutPanelFragment.RefineOutput?
) : ViewAction {
}
