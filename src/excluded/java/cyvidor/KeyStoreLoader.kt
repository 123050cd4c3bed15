package cyvidor

import java.security.KeyStore

internal object KeyStoreLoader : () -> KeyStore {

    override fun invoke(): KeyStore =
        KeyStore.getInstance("AndroidKeyStore")
            .also { it.load(null) }
}
