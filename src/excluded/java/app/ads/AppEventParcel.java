package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import o20.w0_2;
import o20.y0_2;
import o20.z0_2;

@Deprecated
public final class AppEventParcel extends k30.a_2 {
    @NonNull
    public static final Parcelable.Creator<AppEventParcel> CREATOR = new AppEventParcelCreator();
    public final z0_2 appEventListener;
    public final IBinder binder;
    public final boolean enabled;

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        // Ids 1 to 3 must match AppEventParcelCreator; the listener is written back as its binder,
        // or null when absent.
        int startPos = k30.b_2.m(parcel, 20293);
        k30.b_2.a(parcel, 1, this.enabled);
        IInterface iInterface = this.appEventListener;
        k30.b_2.d(parcel, 2, iInterface == null ? null : iInterface.asBinder());
        k30.b_2.d(parcel, 3, this.binder);
        k30.b_2.n(parcel, startPos);
    }

    /**
     * The first binder becomes the listener; the second is stored as it is.
     */
    public AppEventParcel(boolean enabled, IBinder binder, IBinder binder2) {
        this.enabled = enabled;
        z0_2 listener = null;
        if (binder != null) {
            int i = y0_2.a;
            // A binder from the same process returns its local listener directly; any other binder
            // is wrapped in w0_2.
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            if (queryLocalInterface instanceof z0_2) {
                listener = (z0_2) queryLocalInterface;
            } else {
                listener = new w0_2(binder);
            }
        }
        this.appEventListener = listener;
        this.binder = binder2;
    }
}
