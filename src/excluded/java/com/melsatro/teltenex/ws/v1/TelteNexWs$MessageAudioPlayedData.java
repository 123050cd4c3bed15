package com.melsatro.teltenex.ws.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Reports that a message's audio was played. Both fields take part in equality and hash.
 */
@RpcKeep
public final class TelteNexWs$MessageAudioPlayedData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    @NameAlias("message_id")
    public String messageId;
    @RpcFieldTag(id = 2)
    @NameAlias("playback_source")
    public String playbackSource;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TelteNexWs$MessageAudioPlayedData) {
            TelteNexWs$MessageAudioPlayedData other = (TelteNexWs$MessageAudioPlayedData) obj;
            String str = this.messageId;
            if (str != null ? !str.equals(other.messageId) : other.messageId != null) {
                return false;
            }
            String str2 = this.playbackSource;
            String str3 = other.playbackSource;
            if (str2 != null ? !str2.equals(str3) : str3 != null) {
                return false;
            }
            return true;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        int result = ((this.messageId != null ? this.messageId.hashCode() : 0) + 0) * 31;
        if (this.playbackSource != null) {
            return this.playbackSource.hashCode() + result;
        }
        return 0 + result;
    }
}
