package com.welsato.h.ei_lingo.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Element type of the phrase and keyword lists. Fields are declared alphabetically, while tags run
 * id, mainKey, start, end, keyPointId (1 to 5).
 */
@RpcKeep
public final class PB_EI_LINGO$Phrases implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 4)
    public long end;

    @RpcFieldTag(id = 1)
    public String id;

    @RpcFieldTag(id = 5)
    public String keyPointId;

    @RpcFieldTag(id = 2)
    public String mainKey;

    @RpcFieldTag(id = 3)
    public long start;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PB_EI_LINGO$Phrases)) {
            return super.equals(o);
        }
        PB_EI_LINGO$Phrases phrases = (PB_EI_LINGO$Phrases) o;
        String id = this.id;
        if (id == null ? phrases.id != null : !id.equals(phrases.id)) {
            return false;
        }
        String mainKey = this.mainKey;
        if (mainKey == null ? phrases.mainKey != null : !mainKey.equals(phrases.mainKey)) {
            return false;
        }
        // Primitive longs default to 0 and have no null state, so they are compared directly.
        if (this.start != phrases.start) {
            return false;
        }
        if (this.end != phrases.end) {
            return false;
        }
        String keyPointId = this.keyPointId;
        String otherKeyPointId = phrases.keyPointId;
        return keyPointId == null ? otherKeyPointId == null : keyPointId.equals(otherKeyPointId);
    }

    @Override
    public int hashCode() {
        String id = this.id;
        int initial = 0 * 31;
        int afterId = (initial + (id != null ? id.hashCode() : 0)) * 31;
        String mainKey = this.mainKey;
        int afterMainKey = (afterId + (mainKey != null ? mainKey.hashCode() : 0)) * 31;
        long start = this.start;
        // Each long is folded as Long.hashCode does. start = -1 folds to 0xFFFFFFFF00000000, whose
        // low int is 0, so it adds the same as start = 0.
        int afterStart = (afterMainKey + ((int) (start ^ (start >>> 32)))) * 31;
        long end = this.end;
        int afterEnd = (afterStart + ((int) (end ^ (end >>> 32)))) * 31;
        String keyPointId = this.keyPointId;
        return afterEnd + (keyPointId != null ? keyPointId.hashCode() : 0);
    }
}
