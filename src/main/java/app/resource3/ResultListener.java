package app.resource3;

import androidx.annotation.NonNull;

/**
 * Deprecated listener, called with a FetchResult on both success and failure.
 */
@Deprecated
public interface ResultListener {
    void onSuccess(@NonNull FetchResult result);

    void onFailure(@NonNull FetchResult result);
}
