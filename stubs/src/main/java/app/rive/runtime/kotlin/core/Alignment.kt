// Stand-in for the Rive animation runtime (a renderer with native code; its artifact's POM imports a
// BOM that Maven Central does not serve): nothing is read or drawn.
package app.rive.runtime.kotlin.core

enum class Alignment { CENTER }
