/*
 * Receives either a String response through onResponse or an e_2 state through onFailed.
 */
package com.bytedance.android.pipopay.api;

import h.d.d.d.c.e_2;

public interface PipoCallback
{
    void onResponse(final String response);
    
    void onFailed(final e_2 state);
}
