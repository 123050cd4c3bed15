package com.welsato.h.ei_teacher.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Request with public, mutable fields. equals and hashCode both cover all seven fields, so a new
 * field has to be added to both.
 */
@RpcKeep
public final class PB_EI_Teacher$EIChangeTeacherReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    /**
     * Id 255 carries the shared base header. The payload fields use ids 1 to 6.
     */
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1)
    public long questionId;
    /**
     * Nothing here ties the sizes of options, optionList and optionIdList together.
     */
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
    public List<Integer> options;
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
    public List<String> optionList;
    @RpcFieldTag(id = 4)
    public long solutionId;
    @RpcFieldTag(id = 5)
    public String otherReason;
    @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
    public List<Long> optionIdList;

    public PB_EI_Teacher$EIChangeTeacherReq() {
    }

    /**
     * Shallow copy: the clone shares the same lists and baseReq with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_Teacher$EIChangeTeacherReq)) {
            // Any other type reaches Object.equals, which compares identity and is already known
            // to be false here.
            return super.equals(o);
        } else {
            PB_EI_Teacher$EIChangeTeacherReq req = (PB_EI_Teacher$EIChangeTeacherReq)o;
            if (this.questionId != req.questionId) {
                return false;
            } else {
                // Breaking out of this block means the options lists match, and falling through
                // returns false. A null list never equals an empty one, and List.equals is
                // order-sensitive.
                optionsEqual: {
                    if (this.options == null) {
                        if (req.options == null) {
                            break optionsEqual;
                        }
                    } else if (this.options.equals(req.options)) {
                        break optionsEqual;
                    }

                    return false;
                }

                if (this.optionList == null) {
                    if (req.optionList != null) {
                        return false;
                    }
                } else if (!this.optionList.equals(req.optionList)) {
                    return false;
                }

                if (this.solutionId != req.solutionId) {
                    return false;
                } else {
                    otherReasonEqual: {
                        if (this.otherReason == null) {
                            if (req.otherReason == null) {
                                break otherReasonEqual;
                            }
                        } else if (this.otherReason.equals(req.otherReason)) {
                            break otherReasonEqual;
                        }

                        return false;
                    }

                    if (this.optionIdList == null) {
                        if (req.optionIdList != null) {
                            return false;
                        }
                    } else if (!this.optionIdList.equals(req.optionIdList)) {
                        return false;
                    }

                    if (this.baseReq == null) {
                        if (req.baseReq != null) {
                            return false;
                        }
                    } else if (!this.baseReq.equals(req.baseReq)) {
                        return false;
                    }

                    return true;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the long into an int, high word XOR low word. For questionId 4294967298 (2^32 + 2)
        // that is 1 ^ 2, giving 3.
        int longHash = (int)(this.questionId ^ this.questionId >>> 32);
        // Fields are mixed in a fixed order, so reordering these steps changes every hash value.
        int result = 0 * 31 + longHash;
        int fieldHash = this.options != null ? this.options.hashCode() : 0;
        result = result * 31 + fieldHash;
        fieldHash = this.optionList != null ? this.optionList.hashCode() : 0;
        result = result * 31 + fieldHash;
        longHash = (int)(this.solutionId ^ this.solutionId >>> 32);
        result = result * 31 + longHash;
        fieldHash = this.otherReason != null ? this.otherReason.hashCode() : 0;
        result = result * 31 + fieldHash;
        fieldHash = this.optionIdList != null ? this.optionIdList.hashCode() : 0;
        result = result * 31 + fieldHash;
        int baseReqHash = this.baseReq != null ? this.baseReq.hashCode() : 0;
        result = result * 31 + baseReqHash;
        return result;
    }
}
