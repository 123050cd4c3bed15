package app.resource3;

import androidx.annotation.NonNull;

import com.zenlafen.tasm.provider.LynxResourceRequest;

public abstract class ResourceLoaderBase<T, C> {
    /**
     * Default does nothing and never calls the callback; subclasses must.
     */
    public void load(@NonNull LynxResourceRequest<T> request,
                     @NonNull ResourceCallback<C> callback) {
    }
}
