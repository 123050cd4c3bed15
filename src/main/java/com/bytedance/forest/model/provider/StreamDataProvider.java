/*
 * A base for providers that expose data neither as bytes nor as a file. getBytes is final and
 * always returns null, while getFile returns null unless a subclass overrides it.
 */
package com.bytedance.forest.model.provider;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public abstract class StreamDataProvider extends DataProvider {
    @Override
    public final byte[] getBytes() {
        return null;
    }
    
    @Override
    @NotNull
    public String toString() {
        return "StreamDataProvider";
    }
    
    @Override
    public File getFile() {
        return null;
    }
}
