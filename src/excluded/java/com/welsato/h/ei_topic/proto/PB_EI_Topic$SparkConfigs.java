package com.welsato.h.ei_topic.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Two round counts. Nothing here requires rateRound to stay at or below chatMaxRound.
 */
@RpcKeep
public final class PB_EI_Topic$SparkConfigs implements Serializable, Cloneable {

    @RpcFieldTag(id = 2)
    @NameAlias("ChatMaxRound")
    public int chatMaxRound;

    @RpcFieldTag(id = 1)
    @NameAlias("RateRound")
    public int rateRound;
    private static final long serialVersionUID = 0;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_EI_Topic$SparkConfigs)) {
            // Null or another type falls to Object identity and is never equal.
            return super.equals(obj);
        }
        PB_EI_Topic$SparkConfigs other = (PB_EI_Topic$SparkConfigs) obj;
        if (this.rateRound != other.rateRound) {
            return false;
        }
        return this.chatMaxRound == other.chatMaxRound;
    }

    @Override
    public int hashCode() {
        // With rateRound 3 and chatMaxRound 10, the hash is 3*31+10 = 103.
        return ((0 + this.rateRound) * 31) + this.chatMaxRound;
    }
}
