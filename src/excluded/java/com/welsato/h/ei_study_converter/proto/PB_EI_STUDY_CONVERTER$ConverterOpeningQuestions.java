package com.welsato.h.ei_study_converter.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Opening questions with a status and version. Here status is id 1 and version is id 2, not 2 and
 * 3 as in ConverterFlashcard.
 */
@RpcKeep
public final class PB_EI_STUDY_CONVERTER$ConverterOpeningQuestions implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public int status;

    @RpcFieldTag(id = 2)
    public int version;

    @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
    public List<String> questionList;

    public PB_EI_STUDY_CONVERTER$ConverterOpeningQuestions() {
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_STUDY_CONVERTER$ConverterOpeningQuestions)) {
            // Object.equals compares identity, and o is not this here, so any other type yields
            // false.
            return super.equals(o);
        } else {
            PB_EI_STUDY_CONVERTER$ConverterOpeningQuestions other = (PB_EI_STUDY_CONVERTER$ConverterOpeningQuestions)o;
            if (this.status != other.status) {
                return false;
            } else if (this.version != other.version) {
                return false;
            } else {
                if (this.questionList != null) {
                    if (!this.questionList.equals(other.questionList)) {
                        return false;
                    }
                } else if (other.questionList != null) {
                    return false;
                }

                return true;
            }
        }
    }

    /**
     * Uses the same three fields as equals, so equal messages hash alike. Add a new field to both
     * methods or to neither.
     */
    public int hashCode() {
        int result = 0;
        result = result * 31 + this.status;
        result = result * 31 + this.version;
        result = result * 31 + (this.questionList != null ? this.questionList.hashCode() : 0);
        return result;
    }
}
