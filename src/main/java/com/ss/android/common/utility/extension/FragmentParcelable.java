package com.ss.android.common.utility.extension;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

/**
 * Fragment Parcelable
 */
public interface FragmentParcelable<F extends Fragment> extends Parcelable {
}
