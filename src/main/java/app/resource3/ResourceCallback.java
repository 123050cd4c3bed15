package app.resource3;

import androidx.annotation.NonNull;

public abstract class ResourceCallback<C> {
    /**
     * Receives a single ResourceResponse carrying either a value or an error.
     */
    public abstract void onResult(@NonNull ResourceResponse<C> response);
}
