/*
 * Declares the ViewActions for this screen: singletons for actions without arguments, and classes
 * for actions that carry an example URL and position or a list of bundles.
 */
package app.preview

import android.os.Bundle
import app.dispatch.ViewAction

interface PreviewAction : ViewAction {
    class ShowExample(val exampleUrl: String, val position: Int) : PreviewAction
    object Load : PreviewAction
    object Retry : PreviewAction
    object Back : PreviewAction
    object Init : PreviewAction
    class ShowSamples(val paramBundleList: List<Bundle>) : PreviewAction
}
