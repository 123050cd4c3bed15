package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class MODEL_IM$CheckInBlockListResponseBody implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    @NameAlias("in_blocklist")
    public boolean inBlocklist;

    public MODEL_IM$CheckInBlockListResponseBody() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof MODEL_IM$CheckInBlockListResponseBody)) {
            return super.equals(o);
        } else {
            MODEL_IM$CheckInBlockListResponseBody body = (MODEL_IM$CheckInBlockListResponseBody) o;
            // Equality rests on the one boolean alone, so every instance holding true equals every
            // other.
            return this.inBlocklist == body.inBlocklist;
        }
    }

    @Override
    public int hashCode() {
        // The hash is 1 for true and 0 for false, so equal instances always hash alike.
        return 0 + (this.inBlocklist ? 1 : 0);
    }
}
