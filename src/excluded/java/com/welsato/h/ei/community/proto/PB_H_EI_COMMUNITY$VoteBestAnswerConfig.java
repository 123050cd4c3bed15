package com.welsato.h.ei.community.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Three int settings. This class enforces no ordering between start and end.
 */
@RpcKeep
public final class PB_H_EI_COMMUNITY$VoteBestAnswerConfig implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @NameAlias("Start")
    @RpcFieldTag(id = 1)
    public int start;
    @NameAlias("End")
    @RpcFieldTag(id = 2)
    public int end;
    @NameAlias("PointAmount")
    @RpcFieldTag(id = 3)
    public int pointAmount;

    /**
     * All fields are primitive, so clone gives an independent copy.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PB_H_EI_COMMUNITY$VoteBestAnswerConfig)) {
            return super.equals(other);
        }
        PB_H_EI_COMMUNITY$VoteBestAnswerConfig another = (PB_H_EI_COMMUNITY$VoteBestAnswerConfig) other;
        if (this.start != another.start) {
            return false;
        }
        if (this.end != another.end) {
            return false;
        }
        if (this.pointAmount != another.pointAmount) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With start 1, end 2 and pointAmount 3, the hash is (1*31 + 2)*31 + 3 = 1026.
        int result = 0;
        result += this.start;
        result *= 31;
        result += this.end;
        result *= 31;
        result += this.pointAmount;
        return result;
    }
}
