package com.ss.android.business.homepagev2.util

import app.dispatch.UiEvent
import events.EventBuilder
import org.junit.Assert.assertEquals
import org.junit.Test

class HomeAskEventEmitterTest {
    @Test
    fun anInputPanelClickIsOnTheHomePageFromItsInputPanel() {
        val events = mutableListOf<UiEvent>()
        HomeAskEventEmitter.emitInputPanelEvent(HomeAskEventEmitter { events.add(it) }, eventName = "open_attachment_menu")

        val click = events.single() as EventBuilder.ClickEvent
        assertEquals("gauth_main_page", click.pageName)
        assertEquals("home_input_panel", click.entryPosition)
    }
}
