package app.resource3;

import androidx.annotation.NonNull;

public abstract class ResourceFetcher {
    public interface Callback2 {
        void onSuccess(byte[] data);

        void onError(String msg);
    }
    
    /**
     * Implementations report through either onSuccess or onError on the callback.
     */
    public abstract void fetch(Callback2 callback, @NonNull String url);
}
