/*
 * Creates a KevaSharedPreference from a context, an integer type and a key.
 */
package abtest;

import android.content.Context;

import com.ss.android.common.utility.kv.KevaSharedPreference;

public interface KvStoreFactory {
    KevaSharedPreference createStore(Context context, int kevaType, String key);
}
