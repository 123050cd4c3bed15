package com.melsatro.teltenex.ws.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Wire payload compared by value. A null field equals only another null field, so two instances
 * with both fields null are equal.
 */
@RpcKeep
public final class TelteNexWs$ConversationMessageInput implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    /**
     * Field ids fix each tag, not declaration order: audio is declared first but carries id 2.
     */
    @RpcFieldTag(id = 2)
    public TelteNexWs$UploadedAudio audio;
    @RpcFieldTag(id = 1)
    public String text;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TelteNexWs$ConversationMessageInput) {
            TelteNexWs$ConversationMessageInput other = (TelteNexWs$ConversationMessageInput) obj;
            String str = this.text;
            if (str != null ? !str.equals(other.text) : other.text != null) {
                return false;
            }
            TelteNexWs$UploadedAudio uploadedAudio = this.audio;
            TelteNexWs$UploadedAudio uploadedAudio2 = other.audio;
            if (uploadedAudio != null ? !uploadedAudio.equals(uploadedAudio2) : uploadedAudio2 != null) {
                return false;
            }
            return true;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        int i = 0;
        int result = ((this.text != null ? this.text.hashCode() : 0) + 0) * 31;
        if (this.audio != null) {
            i = this.audio.hashCode();
        }
        return i + result;
    }
}
