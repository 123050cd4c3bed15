package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Four payload fields plus the base request. All five take part in equals and hashCode, so
 * mutating any of them changes the hash.
 */
@RpcKeep
final public class PB_Bmw$SaveWhitelistReq implements Serializable, Cloneable {

    private final static long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String id;

    @RpcFieldTag(id = 2)
    public String name;

    /**
     * Compared through List.equals, so element order and duplicates matter. A null list never
     * equals an empty one.
     */
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
    public List<String> idList;

    /**
     * Primitive, so it reads 0 when never set, cannot be null, and is compared by value.
     */
    @RpcFieldTag(id = 4)
    public int whitelistType;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals( Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_Bmw$SaveWhitelistReq)) {
            return super.equals(obj);
        }
        PB_Bmw$SaveWhitelistReq dest = (PB_Bmw$SaveWhitelistReq) obj;
        boolean equals = true;

        String id;
        String destid;
        id = this.id;
        destid = dest.id;
        if (!(id != null ? id.equals(destid) : destid == null)) {
            equals = false;
        }

        String name;
        String destname;
        name = this.name;
        destname = dest.name;
        if (!(name != null ? name.equals(destname) : destname == null)) {
            equals = false;
        }

        List<String> idList;
        List<String> destidList;
        idList = this.idList;
        destidList = dest.idList;
        if (!(idList != null ? idList.equals(destidList) : destidList == null)) {
            equals = false;
        }

        if (!(this.whitelistType == dest.whitelistType)) {
            equals = false;
        }

        PB_Base$BaseReq baseReq;
        PB_Base$BaseReq destbaseReq;
        baseReq = this.baseReq;
        destbaseReq = dest.baseReq;
        if (!(baseReq != null ? baseReq.equals(destbaseReq) : destbaseReq == null)) {
            equals = false;
        }
        return equals;
    }

    @Override
    public int hashCode() {
        int result = 0;
        String id = this.id;
        result = result * 31 + (id != null ? id.hashCode() : 0);
        String name = this.name;
        result = result * 31 + (name != null ? name.hashCode() : 0);
        List<String> idList = this.idList;
        result = result * 31 + (idList != null ? idList.hashCode() : 0);
        // whitelistType enters the hash as its raw value. With every other field null and
        // whitelistType 2, the result is 2*31 = 62.
        result = result * 31 + whitelistType;
        PB_Base$BaseReq baseReq = this.baseReq;
        result = result * 31 + (baseReq != null ? baseReq.hashCode() : 0);
        return result;
    }
}
