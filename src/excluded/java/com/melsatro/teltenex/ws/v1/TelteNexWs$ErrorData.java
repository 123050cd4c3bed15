package com.melsatro.teltenex.ws.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class TelteNexWs$ErrorData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public int code;
    @RpcFieldTag(id = 2)
    public String msg;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TelteNexWs$ErrorData) {
            TelteNexWs$ErrorData other = (TelteNexWs$ErrorData) obj;
            // The int code is compared first. After that, msg matches only an equal string, or
            // null against null.
            if (this.code != other.code) {
                return false;
            }
            String str = this.msg;
            String str2 = other.msg;
            if (str != null ? str.equals(str2) : str2 == null) {
                return true;
            }
            return false;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        int result = ((0 + this.code) * 31) + 0;
        if (this.msg != null) {
            return this.msg.hashCode() + result;
        }
        return 0 + result;
    }
}
