package containermvi

import com.pribelor.business.temp.TestPrepTabSwitcher

/** The exercise container's state: the tab (SAT or ACT) shown. */
data class ExerciseContainerState(val selectTab: TestPrepTabSwitcher.Tab)
