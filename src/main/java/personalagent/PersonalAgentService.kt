package personalagent

/**
 * Whether the home shows the personal agent (its schedule tab and pushes). Nothing in the app
 * sends a setting, experiment or server answer that turns it on, so it resolves to off.
 */
object PersonalAgentService {
    fun resolvePersonalAgentForHome(): Boolean = false
}
