/*
 * Supplies the Android keystore, loaded with no parameters, as a factory function.
 */
package cyvidor

import java.security.KeyStore

object KeyStoreLoader : () -> KeyStore {

    override fun invoke(): KeyStore =
        KeyStore.getInstance("AndroidKeyStore")
            .also { it.load(null) }
}
