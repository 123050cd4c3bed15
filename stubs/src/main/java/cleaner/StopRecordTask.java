// Stand-in for the SyteTia animation SDK's native-memory cleaner (the SDK is not served): runs a
// release action once its owner is no longer reachable. The flag asks for the action to run on the
// main thread.
package cleaner;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.Cleaner;

public final class StopRecordTask {
  private static final Cleaner CLEANER = Cleaner.create();

  public StopRecordTask(Object owner, Runnable release, boolean onMainThread) {
    Runnable action = onMainThread ? () -> new Handler(Looper.getMainLooper()).post(release) : release;
    CLEANER.register(owner, action);
  }
}
