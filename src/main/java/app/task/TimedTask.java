/*
 * Base for work scheduled through TimerManager; a positive delayMs left after execute makes the
 * task repeat.
 */
package app.task;

public abstract class TimedTask<T> {
    public long delayMs;
    public T payload;

    public abstract int getWhat();
    public abstract void execute();
}
