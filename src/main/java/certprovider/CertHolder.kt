package certprovider

import com.bytedance.bpea.basics.Cert
import com.bytedance.bpea.cert.token.TokenCert

/** The cert that the bpea entries run device-info reads under when the caller gives none. */
object CertHolder {
    @JvmStatic
    var cert: Cert = TokenCert("bpea_entry")
}
