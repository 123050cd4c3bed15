/*
 * Empty abstract base for Runnable tasks; subclasses must implement run().
 */
package app.startup;

public abstract class DelayedInitTask implements Runnable {
}
