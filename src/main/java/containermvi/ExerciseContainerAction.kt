package containermvi

import app.dispatch.ViewAction
import com.pribelor.business.temp.TestPrepTabSwitcher

/** What the exercise container's view and shell ask of its view model. */
sealed class ExerciseContainerAction : ViewAction {
    data class SelectTabAction(val selectTab: TestPrepTabSwitcher.Tab) : ExerciseContainerAction()
    data class SetPageVisibleAction(val visible: Boolean) : ExerciseContainerAction()
}
