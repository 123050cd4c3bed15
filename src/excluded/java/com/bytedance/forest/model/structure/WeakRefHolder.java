/*
 * Holds a value strongly at first and can later switch it to a weak reference, after which the
 * value may be garbage-collected. getValue reads whichever reference is currently set.
 */
package com.bytedance.forest.model.structure;

import com.bytedance.forest.chain.ResourceProcessChain;

import java.lang.ref.WeakReference;

public final class WeakRefHolder<T> {
    public T strongRef;
    public WeakReference<T> weakRef;
    
    /**
     * The stub passed in is stored through an unchecked cast to T as the initial strong value.
     */
    public WeakRefHolder(ResourceProcessChain.TypeStub typeStub) {
        this.strongRef = (T) typeStub;
    }
    
    public final T getValue() {
        T value = this.strongRef;
        if (value == null) {
            WeakReference<T> weakReference = this.weakRef;
            if (weakReference != null) {
                return weakReference.get();
            }
            return null;
        }
        return value;
    }
    
    /**
     * The first call moves the value into a weak reference and returns it. Later calls only read
     * that reference and return null once it is cleared.
     */
    public final T weakenAndGet() {
        T value = this.strongRef;
        if (value != null) {
            this.weakRef = new WeakReference<>(value);
            this.strongRef = null;
        } else {
            WeakReference<T> weakReference = this.weakRef;
            if (weakReference != null) {
                return weakReference.get();
            }
            return null;
        }
        return value;
    }
}
