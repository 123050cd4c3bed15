/*
 * Maps event kind strings to mappers and builds an envelope from a stored event through the mapper
 * registered for its kind.
 */
package cyvidor

import ttp.orbu.sdk.repository.model.DBEvent

class EventParserRegistry : EventMapperRegistry {
    private val factories = HashMap<String, DBEventMapper<*>>()

    override fun registerHandler(type: String, factory: DBEventMapper<*>) {
        // Registering a kind again replaces its earlier mapper.
        factories[type] = factory
    }

    override fun createEnvelope(event: DBEvent): EventEnvelope<out Payload>? {
        // An unregistered kind yields null rather than an error.
        val parser = factories[event.kind] ?: return null
        return parser.map(event)
    }
}
