/*
 * Keeps flush listeners as weak keys, so listeners no longer referenced elsewhere drop out.
 * scheduleNotify posts a FlushRunnable that notifies them on the handler's thread.
 */
package app.handler.flush;

import android.os.Handler;

import java.util.WeakHashMap;

public final class ListenerRegistry
{
	public final WeakHashMap listeners;
	public final Handler handler;

	public final void scheduleNotify()
	{
		this.handler.post(new FlushRunnable(this));
	}

	public ListenerRegistry(Handler handler)
	{
		super();
		new WeakHashMap();
		this.listeners = new WeakHashMap();
		new WeakHashMap();
		this.handler = handler;
	}
}
