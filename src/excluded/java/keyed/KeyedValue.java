/*
 * Abstract value holder that also carries a final key, fixed at construction.
 */
package keyed;

import value.ValueHolder;

public abstract class KeyedValue<K, T> extends ValueHolder<T> {
  public final K key;

  public KeyedValue(K key) {
    this.key = key;
  }
}
