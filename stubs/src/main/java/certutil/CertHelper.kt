// Stand-in for the third-party SDK call wrapper (a privacy SDK no registry serves): the cert an SDK
// call runs under, made from the data flow it belongs to (a data flow id is itself a cert).
package certutil

import com.bytedance.bpea.basics.Cert
import com.bytedance.bpea.basics.DataflowID

object CertHelper {
    @JvmStatic
    fun wrap(dataflowID: DataflowID): Cert = dataflowID
}
