/*
 * Relays session start, batch and terminate events to each listener in the set, passing the time,
 * session id and, where present, the JSON payload unchanged.
 */
package app.observer;

import com.bytedance.applog.o_2;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public final class SessionObserverHolder
  implements o_2
{
  /**
   * Copy-on-write set: each loop sees the contents as of its start, and a listener added twice is
   * kept once.
   */
  public final CopyOnWriteArraySet<o_2> listeners = new CopyOnWriteArraySet();
  
  @Override
  public final void onSessionBatchEvent(long eventTimeMillis, String sessionId, JSONObject sessionData)
  {
    Iterator iterator = this.listeners.iterator();
    while (iterator.hasNext())
    {
      o_2 observer = (o_2)iterator.next();
      // There is no catch here, so an exception from one listener propagates to the caller and the
      // later listeners in that loop are not called.
      observer.onSessionBatchEvent(eventTimeMillis, sessionId, sessionData);
    }
  }
  
  @Override
  public final void onSessionStart(long eventTimeMillis, String sessionId)
  {
    Iterator iterator = this.listeners.iterator();
    while (iterator.hasNext())
    {
      o_2 observer = (o_2)iterator.next();
      observer.onSessionStart(eventTimeMillis, sessionId);
    }
  }
  
  @Override
  public final void onSessionTerminate(long eventTimeMillis, String sessionId, JSONObject sessionData)
  {
    Iterator iterator = this.listeners.iterator();
    while (iterator.hasNext())
    {
      o_2 observer = (o_2)iterator.next();
      observer.onSessionTerminate(eventTimeMillis, sessionId, sessionData);
    }
  }
}
