/*
 * Supplies a Gson Type for List<Model_Common.Image>, because generic list types are erased at
 * runtime.
 */
package com.pribelor.business.concurrent_solving.requester

import com.google.gson.reflect.TypeToken
import com.welsato.h.model_comm.proto.Model_Common
import java.lang.reflect.Type

object CyroTorCreateRequestRecoveryCodec {
    @JvmField
    val imageListType: Type = object : TypeToken<List<Model_Common.Image>>() {}.getType()
}
