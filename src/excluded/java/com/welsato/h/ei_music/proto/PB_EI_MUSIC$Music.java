package com.welsato.h.ei_music.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_comm.proto.Model_Common$Image;

import java.io.Serializable;

/**
 * One track entry in the music list response. musicId is the 64-bit field under tag 1; the rest
 * are strings and a cover image.
 */
@RpcKeep
public final class PB_EI_MUSIC$Music implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 3)
    public String musicAuthor;
    @RpcFieldTag(id = 8)
    public String musicCopyRightDesc;
    @RpcFieldTag(id = 7)
    public Model_Common$Image musicCover;
    @RpcFieldTag(id = 1)
    public long musicId;
    @RpcFieldTag(id = 2)
    public String musicName;
    @RpcFieldTag(id = 6)
    public String musicPlayLink;
    @RpcFieldTag(id = 4)
    public String musicSourceLink;
    @RpcFieldTag(id = 5)
    public String musicUri;

    /**
     * Shallow copy: musicCover is the same Image instance in both objects. It is the only shared
     * field that is not a String or a primitive.
     */
    @Override // java.lang.Object
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Null or another type compares false through the identity test in Object.equals.
        if (!(o instanceof PB_EI_MUSIC$Music)) {
            return super.equals(o);
        }
        PB_EI_MUSIC$Music music = (PB_EI_MUSIC$Music) o;
        if (this.musicId == music.musicId && (this.musicName == null ? music.musicName == null : this.musicName.equals(music.musicName)) && (this.musicAuthor == null ? music.musicAuthor == null : this.musicAuthor.equals(music.musicAuthor)) && (this.musicSourceLink == null ? music.musicSourceLink == null : this.musicSourceLink.equals(music.musicSourceLink)) && (this.musicUri == null ? music.musicUri == null : this.musicUri.equals(music.musicUri)) && (this.musicPlayLink == null ? music.musicPlayLink == null : this.musicPlayLink.equals(music.musicPlayLink)) && (this.musicCover == null ? music.musicCover == null : this.musicCover.equals(music.musicCover)) && (this.musicCopyRightDesc == null ? music.musicCopyRightDesc == null : this.musicCopyRightDesc.equals(music.musicCopyRightDesc))) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR of its high and low halves, the same value
        // Long.hashCode gives. Example: id 4294967297 (2^32 + 1) gives 1 ^ 1 = 0.
        int hash = 0 + ((int) (this.musicId ^ (this.musicId >>> 32)));
        int hash2 = (hash * 31) + (this.musicName != null ? this.musicName.hashCode() : 0);
        int hash3 = (hash2 * 31) + (this.musicAuthor != null ? this.musicAuthor.hashCode() : 0);
        int hash4 = (hash3 * 31) + (this.musicSourceLink != null ? this.musicSourceLink.hashCode() : 0);
        int hash5 = (hash4 * 31) + (this.musicUri != null ? this.musicUri.hashCode() : 0);
        int hash6 = (hash5 * 31) + (this.musicPlayLink != null ? this.musicPlayLink.hashCode() : 0);
        int hash7 = (hash6 * 31) + (this.musicCover != null ? this.musicCover.hashCode() : 0);
        return (hash7 * 31) + (this.musicCopyRightDesc != null ? this.musicCopyRightDesc.hashCode() : 0);
    }
}
