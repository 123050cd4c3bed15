package com.welsato.h.ei_music.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Response listing tracks under tag 1. Tag numbers name fields on the wire, so an existing id must
 * not be renumbered or reused.
 */
@RpcKeep
public final class PB_EI_MUSIC$GetMusicListResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<PB_EI_MUSIC$Music> musics;

    /**
     * Object.clone is shallow, so the copy shares the same musics list and baseResp instance with
     * the original.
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
        if (!(o instanceof PB_EI_MUSIC$GetMusicListResp)) {
            return super.equals(o);
        }
        PB_EI_MUSIC$GetMusicListResp response = (PB_EI_MUSIC$GetMusicListResp) o;
        // A null list and an empty list are not equal here, so a response without musics never
        // equals one with an empty list.
        if (!(this.musics == null ? response.musics == null : this.musics.equals(response.musics)) || !(this.baseResp == null ? response.baseResp == null : this.baseResp.equals(response.baseResp))) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        int hash = 0 + (this.musics != null ? this.musics.hashCode() : 0);
        return (hash * 31) + (this.baseResp != null ? this.baseResp.hashCode() : 0);
    }
}
