package bpea

import org.json.JSONObject

/** The host's certificate authorisation info that the BPEA service checks calls against. */
interface BPEAProxy {
    val certAuthInfo: JSONObject
}
