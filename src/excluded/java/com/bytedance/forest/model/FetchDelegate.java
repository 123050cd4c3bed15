/*
 * Hooks around one fetch task: prepare it with a context, resolve a file for a URI, and be
 * notified when the task finishes.
 */
package com.bytedance.forest.model;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public interface FetchDelegate {
    
    void notifyFinished(@NotNull FetchTask fetchTask);
    
    void prepare(@NotNull Context context, @NotNull FetchTask fetchTask);
    
    Boolean resolveFile(@NotNull Uri uri, @NotNull String str, boolean z, Set set, File file);
}
