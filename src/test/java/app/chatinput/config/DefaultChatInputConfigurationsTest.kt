package app.chatinput.config

import org.junit.Assert.assertEquals
import org.junit.Test

/** The chat input's default configuration as the input bar asks for it. */
class DefaultChatInputConfigurationsTest {

    @Test
    fun placeholderFillsBothEntriesUnlessTheCompactOneIsGiven() {
        val config = DefaultChatInputConfigurations.createDefault(placeholder = "Hi")
        assertEquals("Hi", config.expandedPlaceholder)
        assertEquals("Hi", config.compactEntryPlaceholder)
        assertEquals(6_000, config.maximumTextLength)
        assertEquals("standard_empty_action", config.emptyActionConfiguration?.identifier)

        val split = DefaultChatInputConfigurations.createDefault(placeholder = "Ask", compactEntryPlaceholder = "Tap")
        assertEquals("Ask", split.expandedPlaceholder)
        assertEquals("Tap", split.compactEntryPlaceholder)
    }
}
