package app.resource3;

import androidx.annotation.NonNull;

public abstract class ResourceCallback<C> {
    /**
     * Receives a single Response2 carrying either a value or an error.
     */
    public abstract void onResult(@NonNull Response2<C> response);
}
