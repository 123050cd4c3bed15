package trackevent

import events.EventBuilder

/**
 * A tracking event of a page's view model, reported through its shell's tracker handler as the
 * matching [EventBuilder].
 */
sealed interface TrackEvent {
    fun toEventBuilder(): EventBuilder

    /** An item shown, reported as "item_show" with its item_type. */
    data class Show(val itemName: String, val params: Map<String, Any>) : TrackEvent {
        override fun toEventBuilder() =
            EventBuilder.CustomEntranceEvent("item_show", params + ("item_type" to itemName))
    }

    /** A button click; item type and id go into the params when given. */
    data class Click(
        val buttonName: String?,
        val position: String? = null,
        val params: Map<String, Any>,
        val itemType: String? = null,
        val itemId: String? = null,
    ) : TrackEvent {
        override fun toEventBuilder() = EventBuilder.ClickEvent(
            buttonName,
            position,
            params + listOfNotNull(itemType?.let { "item_type" to it }, itemId?.let { "item_id" to it })
        )
    }

    /** Any other event, reported under its own name. */
    data class Common(val eventName: String, val params: Map<String, Any>) : TrackEvent {
        override fun toEventBuilder() = EventBuilder.CustomEntranceEvent(eventName, params)
    }
}
