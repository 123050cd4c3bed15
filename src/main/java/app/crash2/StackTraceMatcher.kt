/*
 * Checks whether a throwable's own stack trace, not its causes, has a frame whose class and method
 * names both match exactly.
 */
package app.crash2

object StackTraceMatcher {
    fun hasStackFrame(className: String, methodName: String, e: Throwable): Boolean {
        val stackTraceElements = e.stackTrace
        var response = false
        for (element in stackTraceElements) {
            if (element.className == className && element.methodName == methodName) {
                response = true
                break
            }
        }
        return response
    }
}
