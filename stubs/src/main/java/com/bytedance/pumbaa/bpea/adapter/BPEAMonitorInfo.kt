// Stand-in for the privacy SDK's BPEA monitor info (not served): the guarded call being monitored.
package com.bytedance.pumbaa.bpea.adapter

import kb.CertContext

class BPEAMonitorInfo(val certContext: CertContext?)
