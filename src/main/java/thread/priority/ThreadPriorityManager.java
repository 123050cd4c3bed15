package thread.priority;

import android.os.Process;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final  class ThreadPriorityManager {

  /**
   * Keyed by thread id. Each entry holds the priority last read or set for that thread.
   */
  public static final Map<Integer, Integer> priorityCache =
    new ConcurrentHashMap<Integer, Integer>();

  /**
   * The local in setPriority shadows this field, so that method never writes it.
   */
  public static volatile int currentPriority = -1;
  public static volatile boolean enabled = false;
  public static boolean forced = false;


  /**
   * A tid of -1 means the calling thread: it is read through tid 0 and set with the one-argument
   * call. Any failure is swallowed.
   */
  public static void setPriority(final int tid, final int priority) {
    try {

      // Only the first call for a thread reads its priority; later calls compare against the cached value.
      Integer cachedPriority = priorityCache.get(tid);
      int currentPriority = 0;
      if (cachedPriority == null) {
        currentPriority = (tid != -1 ? Process.getThreadPriority(tid) : Process.getThreadPriority(0));
        priorityCache.put(tid, currentPriority);
      } else {
        currentPriority = cachedPriority;
      }

      if (currentPriority != priority) {
        if (tid != -1) Process.setThreadPriority(tid, priority);
        else Process.setThreadPriority(priority);
        priorityCache.put(tid, priority);
      }
    } catch (Throwable tr) {
    }
  }
}
