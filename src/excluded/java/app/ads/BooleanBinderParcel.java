package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class BooleanBinderParcel extends k30.a_2 {
    @NonNull
    public static final Parcelable.Creator<BooleanBinderParcel> CREATOR = new BooleanBinderParcelCreator();
    public final boolean enabled;
    public final IBinder binder;

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        // Field ids 1 and 2 must match the ids read in BooleanBinderParcelCreator; any other id is
        // skipped when read.
        int startPos = k30.b_2.m(parcel, 20293);
        k30.b_2.a(parcel, 1, this.enabled);
        k30.b_2.d(parcel, 2, this.binder);
        k30.b_2.n(parcel, startPos);
    }

    public BooleanBinderParcel(boolean enabled, IBinder binder) {
        this.enabled = enabled;
        this.binder = binder;
    }
}
