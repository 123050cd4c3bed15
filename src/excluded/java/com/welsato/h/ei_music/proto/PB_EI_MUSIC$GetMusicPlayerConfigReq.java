package com.welsato.h.ei_music.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Same shape as the music list request: only the base request under tag 255. It is compared and
 * hashed by that field alone.
 */
@RpcKeep
public final class PB_EI_MUSIC$GetMusicPlayerConfigReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @Override // java.lang.Object
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Null or another type falls through to Object.equals, whose identity test already failed,
        // so the result is false.
        if (!(o instanceof PB_EI_MUSIC$GetMusicPlayerConfigReq)) {
            return super.equals(o);
        }
        PB_EI_MUSIC$GetMusicPlayerConfigReq request = (PB_EI_MUSIC$GetMusicPlayerConfigReq) o;
        return this.baseReq == null ? request.baseReq == null : this.baseReq.equals(request.baseReq);
    }

    @Override // java.lang.Object
    public int hashCode() {
        int hash = 0 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return hash;
    }
}
