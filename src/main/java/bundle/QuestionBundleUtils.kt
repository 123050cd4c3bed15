package bundle

import android.os.Bundle

/**
 * Carries the cross-page data of a question upload (QuestionUploadParams.routeParams) into the
 * bundle that opens the solving page.
 */
object QuestionBundleUtils {
    /**
     * Copies every entry of routeParams into target; a null routeParams leaves target as it is.
     */
    fun putRouteParams(target: Bundle, routeParams: Bundle?) {
        routeParams?.let { target.putAll(it) }
    }
}
