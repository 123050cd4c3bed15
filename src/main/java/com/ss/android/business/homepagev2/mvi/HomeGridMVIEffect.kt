/*
 * Lists the one-off UI events the home grid can emit, each carrying the data its handler needs,
 * such as a URL, an integer feature type, a tutor chat route payload or a tutor origin.
 */
package com.ss.android.business.homepagev2.mvi

import com.ss.android.service.glivetutor.TutorChatRoutePayload
import app.dispatch.UiEvent

sealed interface HomeGridMVIEffect : UiEvent {
    data class JumpRouter(val url: String) : HomeGridMVIEffect
    data class OpenGalroTroPanel(val featureType: Int) : HomeGridMVIEffect
    data class OpenTutorChat(
        val routePayload: TutorChatRoutePayload,
    ) : HomeGridMVIEffect

    data class OpenLiveTutorFromHome(
        val tutorFrom: Int,
    ) : HomeGridMVIEffect
}
