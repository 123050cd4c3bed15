/*
 * Runnable adapter that calls execute on the wrapped ChatInputMediaUtils when run.
 */
package app.runner;

public final class ChatInputMediaUtilsRunner implements Runnable {
    public final ChatInputMediaUtils target;
    public ChatInputMediaUtilsRunner(ChatInputMediaUtils target) { this.target = target; }
    @Override
    public final void run() { target.execute(); }
}
