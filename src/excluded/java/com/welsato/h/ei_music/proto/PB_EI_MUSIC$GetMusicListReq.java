package com.welsato.h.ei_music.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request that carries only the shared base request, under tag 255. Equality and hash depend on
 * that one field alone.
 */
@RpcKeep
public final class PB_EI_MUSIC$GetMusicListReq implements Serializable, Cloneable {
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
        // Object.equals only tests identity, and that check already failed above, so null or any
        // other type gives false.
        if (!(o instanceof PB_EI_MUSIC$GetMusicListReq)) {
            return super.equals(o);
        }
        PB_EI_MUSIC$GetMusicListReq request = (PB_EI_MUSIC$GetMusicListReq) o;
        return this.baseReq == null ? request.baseReq == null : this.baseReq.equals(request.baseReq);
    }

    @Override // java.lang.Object
    public int hashCode() {
        int hash = 0 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return hash;
    }
}
