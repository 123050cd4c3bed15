package lib.ai.topic.config

/**
 * The AI topic type the chat page is opened with. No page of the build picks a topic, so it is
 * always 0, the value an unset topic type reads as.
 */
object AiTopicConfig {
    fun currentTopicType(): Int = 0
}
