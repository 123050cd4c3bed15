/*
 * Holds one shared, mutable default thread priority as a static int, starting at 0.
 */
package thread.priority;

public final class ThreadPriorityDefaults {

  public static int defaultPriority;
}
