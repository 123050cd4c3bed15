/*
 * Callback that, on a true argument, sets a shared cancel flag, cancels the OkHttp call and hands
 * itself to the operation's b method.
 */
package download;

import com.bytedance.geckox.UpdateOperation;

import config.ConfigCache;

import java.util.List;

import kotlin.jvm.functions.Function1;

import okhttp3.Call;
import okhttp3.internal.connection.RealCall;

public final class CancelOnAbort implements Function1 {

  /**
   * One-element array, so whoever holds it sees the flag this callback sets.
   */
  public final boolean[] cancelled;

  public final Call call;

  public final UpdateOperation operation;

  public CancelOnAbort(boolean[] cancelled, RealCall call, UpdateOperation operation) {
    this.cancelled = cancelled;
    this.call = call;
    this.operation = operation;
  }

  @Override
  public final Object invoke(Object cancel) {
    if (((Boolean) cancel).booleanValue()) {
      List<Object> entries = ConfigCache.entries;
      cancelled[0] = true;
      call.cancel();
      operation.b(this);
    }
    return null;
  }
}
