package app.ui.textattr;

import android.util.AttributeSet;
import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * Receives each newly created view together with the attribute set it was created from.
 */
public interface ViewCreatedListener {
    void onCreateView(@NotNull View view, @NotNull AttributeSet attributeSet);
}
