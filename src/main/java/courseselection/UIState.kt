/*
 * Screen state wrapping an optional course switch state, null by default.
 */
package courseselection

import com.pribelor.business.drabetia.manager.CourseSwitchState

data class UIState(
    val courseSwitchState: CourseSwitchState? = null
)
