/*
 * Implements d0_2 by passing each call to a(bundle, key) on to
 * ElsaZoTutorServiceImpl.invokeSessionEndedChoice, together with the Kotlin callback stored at
 * construction.
 */
package com.pribelor.business.glivetutor;

import android.os.Bundle;

import androidx.fragment.app.d0_2;

import kotlin.jvm.functions.Function1;

public final class FragmentResultForwarder implements d0_2 {
    public final Function1 callback;

    public FragmentResultForwarder(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void a(Bundle bundle, String key) {
        // The service method takes the key before the bundle, the reverse of this method's
        // parameter order.
        ElsaZoTutorServiceImpl.invokeSessionEndedChoice(callback, key, bundle);
    }
}
