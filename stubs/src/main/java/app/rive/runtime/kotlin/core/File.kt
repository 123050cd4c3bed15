// Stand-in for the Rive animation runtime (a renderer with native code; its artifact's POM imports a
// BOM that Maven Central does not serve): nothing is read or drawn.
package app.rive.runtime.kotlin.core

/** A Rive file that is never parsed: asking for its content fails. */
class File(val bytes: ByteArray) {
    val firstArtboard: Artboard
        get() = throw UnsupportedOperationException("No Rive runtime here: the file is not read.")

    class Artboard(val firstStateMachine: StateMachine)

    class StateMachine(val name: String)
}
