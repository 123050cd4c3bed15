/*
 * Carries a single ModelGuideHelper.GuideType value as its only UiEvent field.
 */
package app.event3

import com.pribelor.business.fullpage.query.viewmodel.handler.ModelGuideHelper
import app.dispatch.UiEvent

data class ShowModelGuideEvent(val guideType: ModelGuideHelper.GuideType) : UiEvent
