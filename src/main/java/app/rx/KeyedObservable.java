/*
 * Observable base class that carries a fixed key supplied at construction.
 */
package app.rx;

import io.reactivex.Observable;

public abstract class KeyedObservable<Key,T> extends Observable<T> {
    public final Key key;

    public KeyedObservable(Key key) {
        this.key = key;
    }
}
