package oblelia

/**
 * What the chat dialog asks of the page that opened it: the question it belongs to, a place for
 * its debug lines, and a refresh of the page's own messages once the chat has changed them.
 */
interface ObleLiaHandler {
    fun getQuestionId(): Long

    fun onDebugInfo(debugInfo: String)

    fun refreshMainWebMsg()
}
