package app.resource3;

import androidx.annotation.NonNull;

public abstract class ResourceFetcher {
    public interface FetchCallback {
        void onSuccess(byte[] data);

        void onError(String msg);
    }
    
    /**
     * Implementations report through either onSuccess or onError on the callback.
     */
    public abstract void fetch(FetchCallback callback, @NonNull String url);
}
