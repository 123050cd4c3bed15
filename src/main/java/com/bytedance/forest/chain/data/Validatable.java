/*
 * A single check that reports whether the implementing object is valid.
 */
package com.bytedance.forest.chain.data;

public interface Validatable {
    
    boolean isValid();
}
