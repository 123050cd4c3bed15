/*
 * Mutable holder of one value, with a flag recording whether it was loaded.
 */
package com.pribelor.business.explore;

public final class ValueCache<T> {
    public boolean loaded;
    public T value;
    
    public ValueCache() {
        super();
    }
}
