/*
 * Chooses TLS socket adapters once, at construction, and hands per-socket TLS work to them, while
 * certificate checks and cleartext policy use Android platform classes. configureTlsExtensions and
 * getSelectedProtocol both scan socketAdapters in list order and use the first adapter whose
 * matchesSocket accepts the socket, so list order decides precedence. A socket that no adapter
 * matches gets no extensions and a null selected protocol.
 */
package tls

import android.annotation.SuppressLint
import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol
import adapters.AndroidCertificateChainCleaner
import adapters.ConscryptSocketAdapterFactory
import adapters.Jdk8SocketAdapterFactory
import adapters.PlatformSocketAdapter
import adapters.ReflectionAdapterFactory
import adapters.ReflectionSocketAdapter
import adapters.SocketAdapter
import certificates.CertificateChainCleaner

class AndroidSocketAdapter : BasePlatform() {

    @JvmField
    val socketAdapters: List<SocketAdapter>

    init {
        // List order is precedence order: on Android API 29 or newer, the platform adapter is
        // tried before the three reflection-based ones. Elsewhere its null entry is dropped, and
        // any adapter whose isSupported returns false is filtered out.
        socketAdapters = listOfNotNull(
            if (BasePlatform.isAndroid && Build.VERSION.SDK_INT >= 29) PlatformSocketAdapter() else null,
            ReflectionSocketAdapter(ReflectionAdapterFactory.factory),
            ReflectionSocketAdapter(ConscryptSocketAdapterFactory.factory),
            ReflectionSocketAdapter(Jdk8SocketAdapterFactory.factory)
        ).filter { it.isSupported() }
    }

    override fun buildCertificateChainCleaner(
        trustManager: X509TrustManager
    ): CertificateChainCleaner {
        // The wrapper constructor throws IllegalArgumentException for trust managers it can't
        // handle; that case becomes null and falls through to the superclass cleaner below.
        val extensions = try {
            X509TrustManagerExtensions(trustManager)
        } catch (e: IllegalArgumentException) {
            null
        }
        val cleaner = if (extensions != null) {
            AndroidCertificateChainCleaner(trustManager, extensions)
        } else {
            null
        }
        return cleaner ?: super.buildCertificateChainCleaner(trustManager)
    }

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // No TLS extensions if the socket class is custom.
        socketAdapters.firstOrNull { it.matchesSocket(sslSocket) }
            ?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        socketAdapters.firstOrNull { it.matchesSocket(sslSocket) }
            ?.getSelectedProtocol(sslSocket)

    @SuppressLint("NewApi")
    override fun isCleartextTrafficPermitted(hostname: String): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }

    companion object {
        /** Whether this platform can be used: Android with API level 29 or newer. */
        @JvmField
        val isPlatformSupported: Boolean = BasePlatform.isAndroid && Build.VERSION.SDK_INT >= 29
    }
}
