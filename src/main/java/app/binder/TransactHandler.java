package app.binder;

import android.os.Parcel;

import androidx.annotation.NonNull;

/**
 * Interface for handling binder transactions.
 */
public interface TransactHandler {

    /**
     * Called when a Binder transaction occurs.
     *
     * @param descriptor The interface descriptor.
     * @param code The transaction code.
     * @param data The parcel containing the data.
     * @param reply The parcel where the reply should be written.
     * @return {@code true} if the transaction was handled, {@code false} otherwise.
     */
    public abstract boolean handleTransact(@NonNull String descriptor, int code, @NonNull Parcel data, Parcel reply);
}
