/*
 * Carries one ModelGuideHelper.GuideType value as a UiEvent, with equality based on that type.
 */
package app.query.result

import com.pribelor.business.ppl.query.viewmodel.handler.ModelGuideHelper
import app.dispatch.UiEvent

data class ShowModelGuideEvent(
    val guideType: ModelGuideHelper.GuideType
) : UiEvent
