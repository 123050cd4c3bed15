// Stand-in for Play services' call status (Play services is not served by the registries): the status
// code that an SMS-retriever broadcast carries, field a as the app's code reads it.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {
  public final int a;

  public Status(int statusCode) {
    this.a = statusCode;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(a);
  }

  public static final Creator<Status> CREATOR =
      new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel source) {
          return new Status(source.readInt());
        }

        @Override
        public Status[] newArray(int size) {
          return new Status[size];
        }
      };
}
