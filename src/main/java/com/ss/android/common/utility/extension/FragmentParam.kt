/*
 * Marker Parcelable type for fragment arguments, with DialogParam and ParcelableArgument as
 * aliases.
 */
package com.ss.android.common.utility.extension

import android.os.Parcelable
import androidx.fragment.app.Fragment

interface FragmentParam<T : Fragment> : Parcelable

typealias DialogParam<T> = FragmentParam<T>

typealias ParcelableArgument<T> = FragmentParam<T>
