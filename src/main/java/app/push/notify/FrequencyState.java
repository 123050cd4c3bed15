/*
 * Plain holder for a count, a last time and a name.
 */
package app.push.notify;

public final class FrequencyState {
    public int count;
    public long lastTime;
    public String name;
}
