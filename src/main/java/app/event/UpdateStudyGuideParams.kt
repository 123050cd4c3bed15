/*
 * A ViewAction carrying only a map from string keys to string values.
 */
package app.event

import app.dispatch.ViewAction

data class UpdateStudyGuideParams(val dataMap: Map<String, String>) : ViewAction
