/*
 * Interface for receiving string messages, with static helpers that deliver an empty string.
 */
package app.callbacks;

import org.jetbrains.annotations.NotNull;

/**
 * 接收消息用
 */
public interface MessageListener {

    /**
     * 接收到消息
     *
     * @param message 消息内容
     */
    void onMessage(@NotNull String message);

    final class DefaultMessages {

        /**
         * 消息内容为空
         *
         * @param listener 接收消息
         */
        public static void sendEmptyMessage(MessageListener listener) {
            listener.onMessage("");
        }

        /**
         * Sink counterpart of sendEmptyMessage: it passes the empty string to accept instead of
         * onMessage.
         */
        public static void sendEmpty(MessageSink sink) {
            sink.accept("");
        }
    }
}
