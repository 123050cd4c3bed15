package ui.unbind;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A key-tagged WeakReference.
 */
public final class KeyedWeakReference extends WeakReference<Object> {
  public final String key;

  /**
   * @param referent       the referenced object
   * @param key            key identifying this reference
   * @param referenceQueue queue the reference is enqueued in once cleared
   */
  public KeyedWeakReference(Object referent, String key, ReferenceQueue referenceQueue) {
    // Referent and queue are checked inside the super call because no statement may come before
    // it. The key can only be checked afterwards.
    super(
        java.util.Objects.requireNonNull(referent, "referent must not be null"),
        java.util.Objects.requireNonNull(referenceQueue, "referenceQueue must not be null"));
    checkNotNull(key, "key");
    this.key = key;
  }

  /** Throws a NullPointerException naming the argument if it is null. */
  public static void checkNotNull(Object value, String name) {
    // For example, checkNotNull(null, "key") throws "key must not be null". A null name throws
    // from concat instead.
    if (value == null) {
      String message = name.concat(" must not be null");
      throw new NullPointerException(message);
    }
  }
}
