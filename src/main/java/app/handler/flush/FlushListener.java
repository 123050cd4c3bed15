/*
 * Callback run by FlushRunnable for each listener held in a ListenerRegistry.
 */
package app.handler.flush;

public interface FlushListener
{
	void onFlush();
}
