/*
 * A view model subclass carrying one public mutable flag, handled, which starts false.
 */
package com.pribelor.business.glivetutor;

import androidx.lifecycle.s0_2;

public final class ElsaZoTutorViewModel2 extends s0_2 {

    public boolean handled;
}
