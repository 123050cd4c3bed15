/*
 * Abstract unit of work pairing a run action with an integer priority.
 */
package scheduler;

public abstract class PriorityTask {
  public abstract void run();

  public abstract int getPriority();
}
