/*
 * Generic callback where onSuccess receives a value of type T and onFailed receives an e_2 state.
 */
package com.bytedance.android.pipopay.impl.net;

import h.d.d.d.c.e_2;

public interface PayApiCallback<T>
{
    void onSuccess(final T result);
    
    void onFailed(final e_2 state);
}
