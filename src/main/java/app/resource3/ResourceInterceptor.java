package app.resource3;

import androidx.annotation.NonNull;

public interface ResourceInterceptor {
    /**
     * Results arrive through the listener rather than a return value.
     */
    void intercept(@NonNull ResourceRequest request, ResultListener listener);
}
