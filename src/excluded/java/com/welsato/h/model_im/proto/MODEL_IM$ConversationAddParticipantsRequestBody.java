package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import app.binding3.NameAlias;

/**
 * Fields are compared and hashed in tag-id order: conversationId, conversationShortId,
 * conversationType, participants, then bizExt.
 */
@RpcKeep
public final class MODEL_IM$ConversationAddParticipantsRequestBody implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
        id = 5
    )
    @NameAlias("biz_ext")
    public Map<String, String> bizExt;
    @RpcFieldTag(
        id = 1
    )
    @NameAlias("conversation_id")
    public String conversationId;
    @RpcFieldTag(
        id = 2
    )
    @NameAlias("conversation_short_id")
    public long conversationShortId;
    @RpcFieldTag(
        id = 3
    )
    @NameAlias("conversation_type")
    public int conversationType;
    @RpcFieldTag(
        id = 4,
        tag = RpcFieldTag.Tag.REPEATED
    )
    public List<Long> participants;

    public MODEL_IM$ConversationAddParticipantsRequestBody() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone holds the same participants list and bizExt map objects.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof MODEL_IM$ConversationAddParticipantsRequestBody)) {
            return super.equals(o);
        } else {
            MODEL_IM$ConversationAddParticipantsRequestBody body = (MODEL_IM$ConversationAddParticipantsRequestBody)o;
            if (this.conversationId != null) {
                if (!this.conversationId.equals(body.conversationId)) {
                    return false;
                }
            } else if (body.conversationId != null) {
                return false;
            }

            if (this.conversationShortId != body.conversationShortId) {
                return false;
            } else if (this.conversationType != body.conversationType) {
                return false;
            } else {
                if (this.participants != null) {
                    // Order matters, so participants [1, 2] and [2, 1] are unequal. A null list
                    // and an empty list are unequal too.
                    if (!this.participants.equals(body.participants)) {
                        return false;
                    }
                } else if (body.participants != null) {
                    return false;
                }

                if (this.bizExt != null) {
                    if (!this.bizExt.equals(body.bizExt)) {
                        return false;
                    }
                } else if (body.bizExt != null) {
                    return false;
                }

                return true;
            }
        }
    }

    /**
     * The fields are public and mutable, and the hash changes with them. An instance altered after
     * being put into a hash-based collection can no longer be found there.
     */
    @Override
    public int hashCode() {
        int result;
        if (this.conversationId != null) {
            result = this.conversationId.hashCode();
        } else {
            result = 0;
        }

        long shortId = this.conversationShortId;
        // The trailing *31 makes room for participants. A null list leaves the sum untouched, the
        // same as adding 0.
        result = ((result * 31 + (int)(shortId ^ shortId >>> 32)) * 31 + this.conversationType) * 31;
        if (this.participants != null) {
            result += this.participants.hashCode();
        }

        // This shift makes room for bizExt. An empty map hashes to 0 like a null one, but equals
        // still tells them apart.
        result = result * 31;
        int bizExtHash = 0;
        if (this.bizExt != null) {
            bizExtHash = this.bizExt.hashCode();
        }

        return result + bizExtHash;
    }
}
