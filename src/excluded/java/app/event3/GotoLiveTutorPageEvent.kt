/*
 * Wraps one PageDataFactory.StartLiveTutorPageData as the sole payload of a UiEvent.
 */
package app.event3

import com.pribelor.business.fullpage.uitls.PageDataFactory
import app.dispatch.UiEvent

data class GotoLiveTutorPageEvent(
    val startLiveTutorPageData: PageDataFactory.StartLiveTutorPageData
) : UiEvent
