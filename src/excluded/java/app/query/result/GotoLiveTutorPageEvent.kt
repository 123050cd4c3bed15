/*
 * Event carrying StartLiveTutorPageData for opening the live tutor page.
 */
package app.query.result

import app.dispatch.UiEvent
import com.pribelor.business.ppl.uitls.LiveTutorPageDataFactory

data class GotoLiveTutorPageEvent(
    val startLiveTutorPageData: LiveTutorPageDataFactory.StartLiveTutorPageData
) : UiEvent
