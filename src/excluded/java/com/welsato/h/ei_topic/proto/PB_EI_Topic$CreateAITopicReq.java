package com.welsato.h.ei_topic.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_comm.proto.Model_Common$Image;

import java.io.Serializable;

/**
 * Request carrying inputText, coverImage and aITopicType. baseReq sits at id 255, apart from the
 * body ids 1 to 3.
 */
@RpcKeep
public final class PB_EI_Topic$CreateAITopicReq implements Serializable, Cloneable {

    @RpcFieldTag(id = 3)
    @NameAlias("AITopicType")
    public int aITopicType;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(id = 2)
    @NameAlias("CoverImage")
    public Model_Common$Image coverImage;

    @RpcFieldTag(id = 1)
    @NameAlias("InputText")
    public String inputText;
    private static final long serialVersionUID = 0;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: baseReq and coverImage are shared with the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_EI_Topic$CreateAITopicReq)) {
            // Null or another type falls to Object identity and is never equal.
            return super.equals(obj);
        }
        PB_EI_Topic$CreateAITopicReq other = (PB_EI_Topic$CreateAITopicReq) obj;
        String inputText = this.inputText;
        if (inputText == null ? other.inputText != null : !inputText.equals(other.inputText)) {
            return false;
        }
        Model_Common$Image coverImage = this.coverImage;
        if (coverImage == null ? other.coverImage != null : !coverImage.equals(other.coverImage)) {
            return false;
        }
        if (this.aITopicType != other.aITopicType) {
            return false;
        }
        PB_Base$BaseReq baseReq = this.baseReq;
        PB_Base$BaseReq otherBaseReq = other.baseReq;
        // Two null baseReq values compare equal. A null against a set value does not.
        return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
    }

    @Override
    public int hashCode() {
        String inputText = this.inputText;
        int result = (inputText != null ? inputText.hashCode() : 0) * 31;
        Model_Common$Image coverImage = this.coverImage;
        result = (((result + (coverImage != null ? coverImage.hashCode() : 0)) * 31) + this.aITopicType) * 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        // baseReq is added last with no trailing *31, so its hash enters unmultiplied.
        return result + (baseReq != null ? baseReq.hashCode() : 0);
    }
}
