package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$OnlineResourceMaterialReq implements Serializable, Cloneable {
    /**
     * Changing this value stops older serialized requests from being read back.
     */
    private static final long serialVersionUID = 0;

    /**
     * 上架素材
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED)
    public List<String> ids;

    @RpcFieldTag(
            id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the ids list is shared, so adding an id through either object shows in
        // both.
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_Bmw$OnlineResourceMaterialReq)) {
            return super.equals(obj);
        } else {
            // The cast is safe here because the instanceof check above already passed.
            PB_Bmw$OnlineResourceMaterialReq other = (PB_Bmw$OnlineResourceMaterialReq)obj;
            return (this.ids == null ? other.ids == null : this.ids.equals(other.ids))
                    && (this.baseReq == null ? other.baseReq == null : this.baseReq.equals(other.baseReq))
                    ;
        }
    }

    @Override
    public int hashCode() {
        int i = 0;
        // The result is 31*h(ids) + h(baseReq). A null list adds 0 but an empty list adds 1.
        i = i * 31 + (this.ids == null ? 0 : this.ids.hashCode());
        i = i * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return i;
    }
}
