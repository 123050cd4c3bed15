package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.Map;

import app.binding3.NameAlias;

/**
 * 获取数据看板链接
 */
@RpcKeep
public final class PB_Bmw$GetDataBoardLinkReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Primitives default to 0 when unset, so equals cannot tell 0 from unset.
     */
    @RpcFieldTag(id = 1)
    public int appId;

    @RpcFieldTag(id = 2)
    public long userId;

    @RpcFieldTag(id = 3)
    public int type;

    @RpcFieldTag(id = 4)
    public long startTime;

    @RpcFieldTag(id = 5)
    public long endTime;

    /**
     * Map equality ignores entry order, but a null map differs from an empty one.
     */
    @RpcFieldTag(id = 6)
    public Map<String, String> paramMap;

    @RpcFieldTag(id = 20)
    public String metaKey;

    @RpcFieldTag(id = 21)
    public long materialId;

    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares paramMap and baseReq, so edits to the map show in both.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PB_Bmw$GetDataBoardLinkReq)) return super.equals(o);
        PB_Bmw$GetDataBoardLinkReq other = (PB_Bmw$GetDataBoardLinkReq) o;
        // Cheap primitive checks run first; every field compared here also feeds hashCode.
        if (this.appId != other.appId) return false;
        if (this.userId != other.userId) return false;
        if (this.type != other.type) return false;
        if (this.startTime != other.startTime) return false;
        if (this.endTime != other.endTime) return false;
        if (this.paramMap != null ? !this.paramMap.equals(other.paramMap) : other.paramMap != null) return false;
        if (this.metaKey != null ? !this.metaKey.equals(other.metaKey) : other.metaKey != null) return false;
        if (this.materialId != other.materialId) return false;
        if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + appId;
        // Folds 64 bits into 32 as Long.hashCode does: 0x100000005 gives high 1 ^ low 5 = 4.
        result = result * 31 + (int)(userId ^ (userId >>> 32));
        result = result * 31 + type;
        result = result * 31 + (int)(startTime ^ (startTime >>> 32));
        result = result * 31 + (int)(endTime ^ (endTime >>> 32));
        result = result * 31 + (paramMap != null ? paramMap.hashCode() : 0);
        result = result * 31 + (metaKey != null ? metaKey.hashCode() : 0);
        result = result * 31 + (int)(materialId ^ (materialId >>> 32));
        result = result * 31 + (baseReq != null ? baseReq.hashCode() : 0);
        return result;
    }
}
