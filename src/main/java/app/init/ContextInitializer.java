package app.init;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * Implemented by components that need an Android Context to set themselves up.
 */
public interface ContextInitializer {

  // Initialize with the given context.
  void init(@NotNull Context context);
}
