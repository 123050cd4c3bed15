/*
 * Stat file fixed to the path /proc/self/time_in_state.
 */
package app.stats;

public final class TimeInStateStatFile extends BaseStatFile {
    public TimeInStateStatFile() {
        super("/proc/self/time_in_state");
    }
}
