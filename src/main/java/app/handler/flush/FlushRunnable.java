package app.handler.flush;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Notifies every listener registered when this runs, on the thread of the registry's handler.
 */
public final class FlushRunnable implements Runnable
{
	public final ListenerRegistry registry;

	@Override
	public final void run()
	{
		ListenerRegistry registry = this.registry;
		// Copy the keys first so listeners may change the registry while being notified
		Iterator iterator = new ArrayList<>(registry.listeners.keySet()).iterator();

		while (iterator.hasNext())
		{
			// Keys are the listeners themselves; the map values are never read.
			FlushListener listener = (FlushListener) iterator.next();
			listener.onFlush();
		}
	}

	public FlushRunnable(ListenerRegistry registry)
	{
		this.registry = registry;
	}
}
