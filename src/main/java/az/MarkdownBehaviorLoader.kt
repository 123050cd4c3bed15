package az

import com.zenlafen.tasm.behavior.Behavior

/** Makes the markdown adapter's behavior; the adapter is loaded by class name. */
interface MarkdownBehaviorLoader {
    fun create(): Behavior
}
