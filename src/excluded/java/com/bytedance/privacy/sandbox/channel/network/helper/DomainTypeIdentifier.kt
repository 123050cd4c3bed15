package com.bytedance.privacy.sandbox.channel.network.helper

import com.bytedance.helios.network.pipeline.recognize.NetworkDomainRecognize
import com.jalnemex.core.api.IDomainTypeIdentifier

object DomainTypeIdentifier : IDomainTypeIdentifier {
    /**
     * A null domain gives null. Any exception from recognition is printed and also gives null, so
     * callers never see a throw.
     */
    override fun identify(domain: String?): String? = if (domain == null) {
        null
    } else {
        kotlin.runCatching {
            NetworkDomainRecognize.domainIdentityRecognize(domain)
        }.onFailure { it.printStackTrace() }.getOrNull()
    }

    override fun matchAgSchema(url: String?): Boolean {
        // TODO: 暂时不支持区分agLink
        return false
    }
}
