/*
 * Looks up a built-in Base64 public key by source type and version and decodes it into an EC
 * PublicKey. Map entries and lookups both go through keyName, so they must share its format. Any
 * failure, including an unknown source/version pair, is logged and then rethrown as a
 * GenericThrowableWrapper.
 */
package cyvidor

import android.util.Base64
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.Locale

class PublicKeyProvider : KeyProvider {

    /**
     * Values are Base64 X.509-encoded keys, and only these four source/version pairs resolve,
     * including version -1.
     */
    private val keys = mapOf(
        keyName(1, SourceType.CONFIG) to "MIGbMBAGByqGSM49AgEGBSuBBAAjA4GGAAQAxFo1oyMNpbeq1yKBadHIp3309E+9WkMQ3c14uQ1f0VC1StQH2Km3LqW6BK8sZgp/e5Ma8VupVQZ744jp6GlTDJIBT6e7slgmmjN4SflA356JnbR4VJYxApgAOFWLD+kFdxAeL9QewGRN6oYYSoyxjrS8azw64W9TgpCe0B+Cfsx76Ns=",
        keyName(1, SourceType.GECKO) to "MIGbMBAGByqGSM49AgEGBSuBBAAjA4GGAAQATO+2xEkp2dMaIVqUBGuhQ7wahmt/M3rFicARpiMqkBnjbWk6rju1qnv94SylUBpdrRt2mXpyMmLrOEhazmgG5k4BZoBrelWOGADr77LGAq8zibOsRIANrYHI6WAI9FTy1h7N2xYM8eqgt2mdMt+xg1L5MU1mqkMaxMqOHDLlcLTcUIs=",
        keyName(0, SourceType.GECKO) to "MIGbMBAGByqGSM49AgEGBSuBBAAjA4GGAAQAU2veU1sitc/e+sceROCLk/d59m8YfdoQmV8JWk9FqBTC07D1x9na/aixaubPH5+qOVmi8dGl8gxixNLS/MAGQuwAUOD+XpU6TR3ODeU9zfER7VUiZhfzZPce33EPKVRy3e3JtsEsBOj/aJv8y6o7rcvRKv6uHHO+TtUqy0eSYkh/31M=",
        keyName(-1, SourceType.GECKO) to "MIGbMBAGByqGSM49AgEGBSuBBAAjA4GGAAQAnW0mVeCch3oUttRp0wzuKjfDlluBQmyXgUIiCIK1VViHBT384Hd8/DPsnywnZ/7+CKOo8zWc0utS7e64BdpXB6kA8d55YZHJTCKNAxjX2AhTU3/pNlFQtCsAxe4rEYJo55kWPExR0IXzERYwYahxb3LbdFJFsBcv4NuYG8Hh+EaLq30="
    )

    /**
     * For example, version 1 with a source value of "Config" gives "config-1". Locale.ROOT keeps
     * the lowercasing the same under any device locale.
     */
    private fun keyName(keyVersion: Int, sourceType: SourceType) =
        "${sourceType.value.lowercase(Locale.ROOT)}-$keyVersion"

    override fun fetchPublicKey(type: SourceType, keyVersion: Int): PublicKey =
        runCatching {
            val key = keys[keyName(keyVersion = keyVersion, sourceType = type)]

            key?.let {
                val spec = X509EncodedKeySpec(Base64.decode(it, Base64.NO_WRAP))
                val keyFactory = KeyFactory.getInstance("EC")
                keyFactory.generatePublic(spec)
            } ?: throw KeyProvider.ThrowableWrapper.GenericThrowableWrapper(NullPointerException())
        }.onFailure {
            SdkLogger.loge("Get public key failure ", appendable = KeyProvider::class.simpleName, t = it)
        }.getOrElse {
            // Rethrows an existing wrapper unchanged, so it is not wrapped twice, and wraps
            // Base64, spec and factory errors.
            throw if (it is KeyProvider.ThrowableWrapper.GenericThrowableWrapper) it else KeyProvider.ThrowableWrapper.GenericThrowableWrapper(it)
        }

}
