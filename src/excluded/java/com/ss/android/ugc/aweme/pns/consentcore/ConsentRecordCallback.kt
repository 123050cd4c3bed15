package com.ss.android.ugc.aweme.pns.consentcore

import com.ss.android.consent.ConsentUpdateCallback
import app.consent.ConsentCallback
import app.consent.ConsentRecord
import app.consent2.ConsentStatusRecord
import app.consent2.LightConsentRecord

/**
 * Wraps delegate, and on success merges the submitted records into the service cache before
 * forwarding.
 */
class ConsentRecordCallback(private val service: PNSConsentServiceImpl, private val records: List<ConsentRecord>, private val delegate: ConsentUpdateCallback?) :
    ConsentCallback {
    override fun onSuccess(code: Int, statusMsg: String) {
        // Merge the submitted records into the local cache, then persist the whole cache
        records.forEach { record ->
            if (service.loadCache().containsKey(record.entityKey)) {
                /**
                 * An existing entry changes only its status and businessFlow, and keeps its
                 * timestamp. If lightRecord is null, that record is skipped.
                 */
                service.loadCache()[record.entityKey]?.record?.let { light ->
                    light.status = record.status.toString()
                    light.flow = record.businessFlow
                }
            } else {
                // A new key gets a record stamped with the current time.
                service.loadCache()[record.entityKey] =
                    ConsentStatusRecord(
                        key = record.entityKey,
                        record = LightConsentRecord(
                            flow = record.businessFlow,
                            createdAt = System.currentTimeMillis(),
                            status = record.status.toString()
                        ),
                        version = 5,
                        products = 1441791
                    )
            }
        }
        // Saves every cached value, not just the submitted ones.
        service.saveRecords(service.loadCache().values.toList(), false)
        delegate?.onSuccess(code, statusMsg)
    }

    /**
     * Errors are passed straight to delegate, and the cache is left unchanged.
     */
    override fun onFailure(code: Int, errorMsg: String) {
        delegate?.onFailure(code, errorMsg)
    }

}
