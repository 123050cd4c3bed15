package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AppEventParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fields that are absent keep their defaults of false and null.
        int end = SafeParcelReader.p(parcel);
        boolean enabled = false;
        IBinder iBinder = null;
        IBinder iBinder2 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id.
            char c = (char) readInt;
            if (c == 1) {
                enabled = SafeParcelReader.j(parcel, readInt);
            } else if (c == 2) {
                iBinder = SafeParcelReader.k(parcel, readInt);
            } else if (c != 3) {
                // Unknown ids are skipped, so parcels that carry extra fields still read.
                SafeParcelReader.o(parcel, readInt);
            } else {
                iBinder2 = SafeParcelReader.k(parcel, readInt);
            }
        }
        SafeParcelReader.i(parcel, end);
        return new AppEventParcel(enabled, iBinder, iBinder2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AppEventParcel[i];
    }
}
