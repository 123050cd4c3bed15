/*
 * Mutable state with a released flag, a limit starting at 4 and a count starting at 0.
 */
package app.threading;

public final class ReleaseState {
    public int limit = 4;
    public boolean released = false;
    public int count = 0;
}
