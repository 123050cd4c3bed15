package com.ss.ttvideoengine.configcenter

import org.junit.Assert.assertNull
import org.junit.Test

/** The wrapper hands each call to the config it wraps. */
class EngineConfigTest {

    @Test
    fun anEmptyConfigsItemMapComesBackAsNull() {
        assertNull(EngineConfig(IConfig.EMPTY).getItemMap())
    }
}
