/*
 * Callback interface whose implementor receives a non-null list of Parcelable items through
 * onPhotosSelected.
 */
package com.ss.android.business.camera;

import android.os.Parcelable;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface PhotoResultCallback {

    void onPhotosSelected(@NotNull ArrayList<Parcelable> list);
}
