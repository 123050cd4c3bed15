/*
 * Fans each onLaunch call out to every registered listener. Any Throwable a listener throws is
 * caught, logged through logger, and the remaining listeners still run.
 */
package app.observer;

import com.bytedance.applog.d_2;
import com.bytedance.applog.l_2;

import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class LaunchObserverHolder
  implements l_2
{
  /**
   * Iteration walks a snapshot, so a listener added during a dispatch is first called on the next
   * onLaunch.
   */
  public final CopyOnWriteArraySet<l_2> listeners = new CopyOnWriteArraySet();
  public final d_2 logger;
  
  public LaunchObserverHolder(d_2 logger)
  {
    this.logger = logger;
  }
  
  @Override
  public final void onLaunch(String type, long launchDurationMs, boolean sourceDone)
  {
    Iterator iterator = this.listeners.iterator();
    while (iterator.hasNext())
    {
      l_2 observer = (l_2)iterator.next();
      try
      {
        observer.onLaunch(type, launchDurationMs, sourceDone);
      }
      catch (Throwable throwable)
      {
        logger.T.n(Collections.singletonList("LaunchObserverHolder"), "invoke onLaunch callback failed", throwable);
      }
    }
  }
}
