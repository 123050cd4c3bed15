// Stand-in for androidx.compose.ui:ui-tooling-preview (Google Maven only, not served here): the
// @Preview marker that IDEs read to render a composable; nothing at run time reads it.
package androidx.compose.ui.tooling.preview

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
annotation class Preview(val widthDp: Int = -1)
