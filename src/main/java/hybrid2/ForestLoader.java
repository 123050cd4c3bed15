/*
 * Two ways to load into a hybrid kit view: with an Android context, or from the view alone.
 */
package hybrid2;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import app.common.HybridKitView;

public interface ForestLoader {

    void loadWithContext(@NotNull Context context, @NotNull HybridKitView forestView);


    void loadWithRequest(@NotNull HybridKitView forestView);
}
