/*
 * Describes a processing step by its name, its reuse status, and its optional and reusable flags.
 */
package com.bytedance.forest.chain.processors;

import org.jetbrains.annotations.NotNull;

public interface Processor<Input, Output> {
    
    @NotNull
    ReuseStatus getReuseStatus();
    
    boolean isOptional();
    
    boolean isReusable();
    
    @NotNull
    String getName();
}
