package scheduler;

/**
 * Subclasses supply both the work and its priority.
 */
public abstract class Task2 {
  public abstract void run();

  public abstract int getPriority();
}
