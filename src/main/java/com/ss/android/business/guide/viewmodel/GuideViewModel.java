/*
 * ViewModel holding one public mutable loaded flag, which starts false, and an empty nested Extras
 * class.
 */
package com.ss.android.business.guide.viewmodel;

import androidx.lifecycle.ViewModel;

public final class GuideViewModel extends ViewModel {
    public boolean loaded;

    public static final class Extras {
    }
}
