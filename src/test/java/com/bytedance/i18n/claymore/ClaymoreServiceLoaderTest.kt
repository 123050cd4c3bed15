package com.bytedance.i18n.claymore

import com.ss.android.service.jacoco.IJacocoService
import com.ss.android.service.jacoco.JacocoServiceNoop
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ClaymoreServiceLoaderTest {

    @After
    fun forget() {
        listOf(ClaymoreServiceLoader.providers, ClaymoreServiceLoader.providedInstances,
            ClaymoreServiceLoader.createdInstances).forEach { it.remove(IJacocoService::class.java) }
    }

    @Test
    fun aRegisteredEntryComesBeforeTheBuiltInImplementationWhichIsCreatedOnce() {
        val registered = object : IJacocoService {
            override fun run() {}
        }
        ClaymoreServiceLoader.providers[IJacocoService::class.java] =
            linkedSetOf(object : ClaymoreServiceLoader.ServiceEntry<IJacocoService>() {
                override fun getKey(): Any = "test"
                override fun getInstance(): IJacocoService = registered
            })

        assertSame(registered, ClaymoreServiceLoader.loadFirst(IJacocoService::class.java))
        val builtIn = ClaymoreServiceLoader.getOrCreateInstance(IJacocoService::class.java, 1)
        assertTrue(builtIn is JacocoServiceNoop)
        assertSame(builtIn, ClaymoreServiceLoader.getOrCreateInstance(IJacocoService::class.java, 1))
        assertNull(ClaymoreServiceLoader.getOrCreateInstance(IJacocoService::class.java, 2))
    }
}
