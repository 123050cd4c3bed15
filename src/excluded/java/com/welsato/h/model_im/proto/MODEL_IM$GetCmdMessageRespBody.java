package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Page of messages with two cursors. All four fields must match for equality.
 */
@RpcKeep
public final class MODEL_IM$GetCmdMessageRespBody implements Serializable, Cloneable {

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<MODEL_IM$MessageBody> messages;

    @RpcFieldTag(id = 2)
    @NameAlias("has_more")
    public boolean hasMore;

    @RpcFieldTag(id = 3)
    @NameAlias("next_cmd_index")
    public long nextCmdIndex;

    @RpcFieldTag(id = 4)
    @NameAlias("next_user_message_cursor")
    public long nextUserMessageCursor;
    private static final long serialVersionUID = 0L;

    /**
     * Shallow copy: the clone shares the same messages list with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MODEL_IM$GetCmdMessageRespBody)) {
            return super.equals(obj);
        }
        MODEL_IM$GetCmdMessageRespBody otherValue = (MODEL_IM$GetCmdMessageRespBody) obj;
        // A null list and an empty list are not equal.
        if (this.messages != null ? !this.messages.equals(otherValue.messages) : otherValue.messages != null) {
            return false;
        }
        if (this.hasMore != otherValue.hasMore) {
            return false;
        }
        if (this.nextCmdIndex != otherValue.nextCmdIndex) {
            return false;
        }
        if (this.nextUserMessageCursor != otherValue.nextUserMessageCursor) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (this.messages != null ? this.messages.hashCode() : 0);
        result = result * 31 + (this.hasMore ? 1 : 0);
        // Each long is folded high XOR low. The order of these steps fixes the hash, so reordering
        // them changes every value.
        result = result * 31 + (int) (nextCmdIndex ^ (nextCmdIndex >>> 32));
        return result * 31 + (int) (nextUserMessageCursor ^ (nextUserMessageCursor >>> 32));
    }
}
