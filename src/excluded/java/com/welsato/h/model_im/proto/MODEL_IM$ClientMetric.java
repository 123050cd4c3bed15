package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

import app.binding3.NameAlias;

/**
 * Fields are compared and hashed in tag-id order: metricType, k, v, then tags.
 */
@RpcKeep
public final class MODEL_IM$ClientMetric implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 2
    )
    public String k;
    @RpcFieldTag(
            id = 1
    )
    @NameAlias("metric_type")
    public int metricType;
    @RpcFieldTag(
            id = 4
    )
    public Map<String, String> tags;
    @RpcFieldTag(
            id = 3
    )
    public long v;

    public MODEL_IM$ClientMetric() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares the same tags map, so a put on either one is seen by
        // both.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof MODEL_IM$ClientMetric)) {
            return super.equals(o);
        } else {
            MODEL_IM$ClientMetric metric = (MODEL_IM$ClientMetric) o;
            if (this.metricType != metric.metricType) {
                return false;
            } else {
                if (this.k != null) {
                    if (!this.k.equals(metric.k)) {
                        return false;
                    }
                } else if (metric.k != null) {
                    return false;
                }

                if (this.v != metric.v) {
                    return false;
                } else {
                    if (this.tags != null) {
                        // Map equality ignores entry order. A null tags map never equals an empty
                        // one, though both hash to 0.
                        if (!this.tags.equals(metric.tags)) {
                            return false;
                        }
                    } else if (metric.tags != null) {
                        return false;
                    }

                    return true;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        int metricType = this.metricType;
        int keyHash;
        if (this.k != null) {
            keyHash = this.k.hashCode();
        } else {
            keyHash = 0;
        }

        long value = this.v;
        int valueHash = (int) (value ^ value >>> 32);
        int tagsHash = 0;
        if (this.tags != null) {
            tagsHash = this.tags.hashCode();
        }

        // Example: metricType 1, k null, v 0 and tags null give ((1*31+0)*31+0)*31+0 = 29791.
        return ((metricType * 31 + keyHash) * 31 + valueHash) * 31 + tagsHash;
    }
}
