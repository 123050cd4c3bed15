/*
 * Lifecycle-bound contract for starting a hybrid page from a scheme string, given an Android
 * context and a hybrid context.
 */
package hybrid2;

import android.content.Context;

import com.bytedance.lynx.hybrid.param.HybridContext;

import org.jetbrains.annotations.NotNull;

import hybridbase.BaseLifecycle;

public interface HybridLoader extends BaseLifecycle {
    void loadHybrid(@NotNull Context context, @NotNull String scheme, @NotNull HybridContext hybridContext);
}
