/*
 * Carries a list of InetAddress values alongside a string, both set once at construction.
 */
package okhttp3.melveren

import java.net.InetAddress

class MelveRenDnsResult(
    val inetAddressList: List<InetAddress>,
    val dnsInfoJson: String
)
