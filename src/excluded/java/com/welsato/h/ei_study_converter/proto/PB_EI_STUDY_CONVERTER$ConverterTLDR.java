package com.welsato.h.ei_study_converter.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_EI_STUDY_CONVERTER$ConverterTLDR implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public String content;

    @RpcFieldTag(id = 2)
    public int status;

    /**
     * version carries id 4 and webChapterSummaryJson below carries id 3, so ids do not follow
     * field order. Keep each id with its field when moving code.
     */
    @RpcFieldTag(id = 4)
    public int version;

    /**
     * Held as a raw string. equals compares the text, so differently formatted JSON with the same
     * content is unequal.
     */
    @RpcFieldTag(id = 3)
    public String webChapterSummaryJson;

    public PB_EI_STUDY_CONVERTER$ConverterTLDR() {
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_STUDY_CONVERTER$ConverterTLDR)) {
            return super.equals(o);
        } else {
            PB_EI_STUDY_CONVERTER$ConverterTLDR other = (PB_EI_STUDY_CONVERTER$ConverterTLDR)o;
            if (this.content != null) {
                if (!this.content.equals(other.content)) {
                    return false;
                }
            } else if (other.content != null) {
                return false;
            }

            if (this.status != other.status) {
                return false;
            } else {
                if (this.webChapterSummaryJson != null) {
                    if (!this.webChapterSummaryJson.equals(other.webChapterSummaryJson)) {
                        return false;
                    }
                } else if (other.webChapterSummaryJson != null) {
                    return false;
                }

                return this.version == other.version;
            }
        }
    }

    /**
     * The fold follows field order, not id order: content, status, webChapterSummaryJson, version.
     */
    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.content != null ? this.content.hashCode() : 0);
        result = result * 31 + this.status;
        result = result * 31 + (this.webChapterSummaryJson != null ? this.webChapterSummaryJson.hashCode() : 0);
        result = result * 31 + this.version;
        return result;
    }
}
