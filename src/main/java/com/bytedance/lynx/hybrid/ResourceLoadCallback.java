/*
 * Subclasses receive either an error message or a response together with its bytes. Only the
 * message is marked non-null.
 */
package com.bytedance.lynx.hybrid;

import com.bytedance.forest.model.Response;

import org.jetbrains.annotations.NotNull;

public abstract class ResourceLoadCallback {
    public abstract void onError(@NotNull String message);

    public abstract void onResponse(Response response, byte[] data);
}
