package cyvidor

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import ttp.orbu.sdk.configuration.model.ConfigType
import ttp.orbu.sdk.configuration.model.GeneralConfig
import ttp.orbu.sdk.configuration.model.OrbuCodeConfig

/**
 * The SDK keeps the general and orbu code configs it applies in shared stores; each starts from
 * the built-in default config and publishes a new version only when refreshed.
 */
class ConfigStoreTest {
    private val defaultGeneral = DefaultConfigProvider.getConfig(ConfigType.General) as GeneralConfig
    private val defaultOrbu = DefaultConfigProvider.getConfig(ConfigType.OrbuCode) as OrbuCodeConfig

    @After
    fun tearDown() {
        GeneralConfigManager().clear()
        OrbuCodeHolder().clear()
    }

    @Test
    fun theGeneralConfigStoreAppliesANewConfigAndItsVersionOnReset() {
        val store = GeneralConfigStore(GeneralConfigManager())
        assertSame(defaultGeneral, store.get())
        assertEquals("-1", store.getVersion())

        val newer = defaultGeneral.copy(version = 12)
        store.save(newer)
        assertSame(newer, store.get())
        // Another store sees the same config: the state is shared.
        assertSame(newer, GeneralConfigStore(GeneralConfigManager()).get())
        assertEquals("-1", store.getVersion())
        store.reset()
        assertEquals("12", store.getVersion())

        val wrongKind = assertThrows(StoredConfigRepository.ConfigError.SaveError::class.java) { store.save(defaultOrbu) }
        assertEquals(ConfigType.General, wrongKind.type)
        assertSame(newer, store.get())
    }

    @Test
    fun theOrbuCodeStoreVersionIsTheHashOfTheRefreshedConfig() {
        val store = OrbuCodeConfigRepository(OrbuCodeHolder())
        assertEquals(defaultOrbu.orbuHash, store.getVersion())

        store.save(defaultOrbu.copy(orbuHash = "1234abcd"))
        assertEquals(defaultOrbu.orbuHash, store.getVersion())
        store.reset()
        assertEquals("1234abcd", store.getVersion())

        val wrongKind = assertThrows(StoredConfigRepository.ConfigError.SaveError::class.java) { store.save(defaultGeneral) }
        assertEquals(ConfigType.OrbuCode, wrongKind.type)
    }
}
