// Stand-in for the Pitaya CEP (complex event processing) engine's manager, an outside SDK with a
// native engine that no registry serves: it keeps the host configuration it is given; no engine runs.
package com.bytedance.pitaya.cep_engine

import android.content.Context
import cep.CepHostConfig

object CepEngineManager {
    @Volatile
    internal var hostConfig: CepHostConfig? = null

    internal fun configEngine(context: Context, config: CepHostConfig) {
        hostConfig = config
    }
}
