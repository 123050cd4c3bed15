/*
 * Callbacks for the stages of a hybrid view's load: initialisation, rendering with optional render
 * parameters, and template loading with string data.
 */
package hybrid2;

import android.content.Context;

import com.zenlafen.tasm.j0_2;

import app.common.ForestRenderParams;

import org.jetbrains.annotations.NotNull;

import app.common.HybridKitView;

public interface LynxLoadCallbacks {

    void onInit(@NotNull Context context, @NotNull HybridKitView forestView);

    void onRender(@NotNull Context context, @NotNull HybridKitView forestView, ForestRenderParams params);

    void onLoadTemplate(@NotNull Context context, j0_2 forestView, String data);
}
