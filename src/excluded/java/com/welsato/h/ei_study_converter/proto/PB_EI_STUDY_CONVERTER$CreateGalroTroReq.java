package com.welsato.h.ei_study_converter.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT$AITutorFromChatSource;
import com.welsato.h.ei_resource.proto.PB_EI_RESOURCE$CreateUserResource;

import java.io.Serializable;
import java.util.List;

/**
 * Create request carrying resourceList, a chatSource and four independent enable flags. This class
 * does not require any flag to be true or either source to be set.
 */
@RpcKeep
public final class PB_EI_STUDY_CONVERTER$CreateGalroTroReq implements Serializable,
        Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<PB_EI_RESOURCE$CreateUserResource> resourceList;

    @RpcFieldTag(id = 2)
    public PB_EI_CHAT$AITutorFromChatSource chatSource;

    @RpcFieldTag(id = 3)
    public boolean enableSummary;

    @RpcFieldTag(id = 4)
    public boolean enableQuiz;

    @RpcFieldTag(id = 5)
    public boolean enableFlashcard;

    @RpcFieldTag(id = 6)
    public boolean enableOpeningQuestions;

    /**
     * baseReq sits at id 255, apart from payload ids 1 to 6, so payload fields added later can
     * take 7 upward without meeting it.
     */
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    public PB_EI_STUDY_CONVERTER$CreateGalroTroReq() {
    }

    /**
     * Shallow copy: resourceList, chatSource and baseReq are shared with the clone, not
     * duplicated.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_STUDY_CONVERTER$CreateGalroTroReq)) {
            return super.equals(o);
        } else {
            PB_EI_STUDY_CONVERTER$CreateGalroTroReq other = (PB_EI_STUDY_CONVERTER$CreateGalroTroReq)o;
            if (this.resourceList != null) {
                if (!this.resourceList.equals(other.resourceList)) {
                    return false;
                }
            } else if (other.resourceList != null) {
                return false;
            }

            if (this.chatSource != null) {
                if (!this.chatSource.equals(other.chatSource)) {
                    return false;
                }
            } else if (other.chatSource != null) {
                return false;
            }

            if (this.enableSummary != other.enableSummary) {
                return false;
            } else if (this.enableQuiz != other.enableQuiz) {
                return false;
            } else if (this.enableFlashcard != other.enableFlashcard) {
                return false;
            } else if (this.enableOpeningQuestions != other.enableOpeningQuestions) {
                return false;
            } else {
                if (this.baseReq != null) {
                    if (!this.baseReq.equals(other.baseReq)) {
                        return false;
                    }
                } else if (other.baseReq != null) {
                    return false;
                }

                return true;
            }
        }
    }

    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.resourceList != null ? this.resourceList.hashCode() : 0);
        result = result * 31 + (this.chatSource != null ? this.chatSource.hashCode() : 0);
        // Each flag adds 1 when true. Example: with only enableQuiz true and every reference null,
        // the result runs 1, then 31, 961 and 29791 after the last three fields.
        result = result * 31 + (this.enableSummary ? 1 : 0);
        result = result * 31 + (this.enableQuiz ? 1 : 0);
        result = result * 31 + (this.enableFlashcard ? 1 : 0);
        result = result * 31 + (this.enableOpeningQuestions ? 1 : 0);
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
