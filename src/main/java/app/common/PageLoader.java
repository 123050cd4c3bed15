/*
 * Contract to load a page by type string, given an Android context and hybrid context.
 */
package app.common;

import android.content.Context;

import com.bytedance.lynx.hybrid.param.HybridContext;

import org.jetbrains.annotations.NotNull;

public interface PageLoader {
    void loadPage(@NotNull Context context, @NotNull String pageType, @NotNull HybridContext config);
}
