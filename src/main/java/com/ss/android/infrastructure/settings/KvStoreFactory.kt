/*
 * Supplies abtest with key-value stores built from the name and mode only; the context goes
 * unused.
 */
package com.ss.android.infrastructure.settings

import android.content.Context
import com.ss.android.common.utility.kv.KevaSharedPreference

class KvStoreFactory : abtest.KvStoreFactory {
  override fun createStore(context: Context, mode: Int, name: String): KevaSharedPreference {
    return KevaSharedPreference(name, mode)
  }
}
