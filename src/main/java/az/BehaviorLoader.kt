package az

import com.zenlafen.tasm.behavior.Behavior

/** Makes an adapter's behavior for an installation; adapters are loaded by class name. */
interface BehaviorLoader {
    fun createBehavior(state: InstallationState): Behavior
}
