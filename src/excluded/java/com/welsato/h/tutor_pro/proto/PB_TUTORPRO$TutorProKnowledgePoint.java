package com.welsato.h.tutor_pro.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Key/value pair of a long knowledgeKey and a String knowledgeValue, and both decide equality.
 */
@RpcKeep
public final class PB_TUTORPRO$TutorProKnowledgePoint implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public long knowledgeKey;
    @RpcFieldTag(id = 2)
    public String knowledgeValue;

    public PB_TUTORPRO$TutorProKnowledgePoint() {
    }

    /**
     * Shallow copy, but the String is immutable, so the copy is independent in practice.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_TUTORPRO$TutorProKnowledgePoint)) {
            return super.equals(other);
        } else {
            PB_TUTORPRO$TutorProKnowledgePoint another = (PB_TUTORPRO$TutorProKnowledgePoint)other;
            if (this.knowledgeKey != another.knowledgeKey) {
                return false;
            } else {
                String knowledgeValue = this.knowledgeValue;
                if (knowledgeValue != null) {
                    if (!knowledgeValue.equals(another.knowledgeValue)) {
                        return false;
                    }
                } else if (another.knowledgeValue != null) {
                    return false;
                }

                return true;
            }
        }
    }

    public int hashCode() {
        int result = 0;
        // For example, key 7 with a null value hashes to 7*31 + 0 = 217.
        result = result * 31 + (int)(this.knowledgeKey ^ this.knowledgeKey >>> 32);
        int ret;
        ret=0;
        if (this.knowledgeValue != null) {
            ret= this.knowledgeValue.hashCode();
        }
        result = result * 31 + ret;
        return result;
    }
}
