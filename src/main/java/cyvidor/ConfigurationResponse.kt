package cyvidor

import ttp.orbu.sdk.network.model.ConfigurationResponse

/**
 * Map from [ConfigurationResponse] to the [SignedArtefact].
 */
fun ConfigurationResponse.toSignedArtefact(): SignedArtefact {
    // valueOf throws IllegalArgumentException unless type exactly matches a SourceType constant
    // name.
    return SignedArtefact(payload, signature,
        SourceType.valueOf(type), version)
}
