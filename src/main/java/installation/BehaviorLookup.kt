package installation

import az.CapabilitySnapshot
import com.zenlafen.tasm.LynxEnv
import com.zenlafen.tasm.LynxViewBuilder
import com.zenlafen.tasm.behavior.Behavior

/**
 * Reads the behaviors registered globally in LynxEnv or in one view builder, by tag, and captures
 * which RenderKit components a registry holds.
 */
object BehaviorLookup {
    fun behavior(tag: String): Behavior? = LynxEnv.inst().behaviorMap[tag]

    fun behavior(builder: LynxViewBuilder, tag: String): Behavior? = builder.c.behaviorMap[tag]

    fun snapshot(registryIdentity: String): CapabilitySnapshot =
        snapshot(LynxEnv.inst().behaviorMap, registryIdentity)

    fun snapshot(builder: LynxViewBuilder, registryIdentity: String): CapabilitySnapshot =
        snapshot(builder.c.behaviorMap, registryIdentity)

    private fun snapshot(behaviors: Map<String, Behavior>, registryIdentity: String) =
        CapabilitySnapshot(
            registryIdentity,
            markdownInstalled = "x-markdown" in behaviors,
            markdownAdapterInstalled = "x-renderkit-markdown" in behaviors,
            formulaInstalled = "renderkit-latex-view" in behaviors,
            mermaidInstalled = "renderkit-mermaid-view" in behaviors,
            resvgInstalled = "renderkit-svg-view" in behaviors,
        )
}
