package com.melsatro.teltenex.ws.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * A word learned in a session, with its definition and an audio object that may be null.
 */
@RpcKeep
public final class TelteNexWs$SessionFinishedWordItem implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 3)
    public TelteNexWs$Audio audio;
    @RpcFieldTag(id = 1)
    public String word;
    @RpcFieldTag(id = 2)
    public String definition;

    /**
     * Shallow copy: the clone and the original share the same audio object.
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
        if (!(obj instanceof TelteNexWs$SessionFinishedWordItem)) {
            return super.equals(obj);
        }
        TelteNexWs$SessionFinishedWordItem other = (TelteNexWs$SessionFinishedWordItem) obj;
        String word = this.word;
        if (word == null ? other.word != null : !word.equals(other.word)) {
            return false;
        }
        String definition = this.definition;
        if (definition == null ? other.definition != null : !definition.equals(other.definition)) {
            return false;
        }
        // Audio equality is whatever TelteNexWs$Audio.equals defines; two null audios count as
        // equal.
        TelteNexWs$Audio audio = this.audio;
        TelteNexWs$Audio otherAudio = other.audio;
        return audio == null ? otherAudio == null : audio.equals(otherAudio);
    }

    /**
     * Hash chain in tag order: word, then definition, then audio. It must stay in step with the
     * fields compared in equals.
     */
    @Override
    public int hashCode() {
        String word = this.word;
        int upToWord = ((word != null ? word.hashCode() : 0) + 0) * 31;
        String definition = this.definition;
        int upToDefinition = (upToWord + (definition != null ? definition.hashCode() : 0)) * 31;
        TelteNexWs$Audio audio = this.audio;
        return upToDefinition + (audio != null ? audio.hashCode() : 0);
    }
}
