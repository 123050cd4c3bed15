package com.melsatro.teltenex.ws.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class TelteNexWs$KnowledgeCardSection implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 2)
    public String content;
    /**
     * Title has id 1 and content id 2, although content is declared first.
     */
    @RpcFieldTag(id = 1)
    public String title;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TelteNexWs$KnowledgeCardSection) {
            TelteNexWs$KnowledgeCardSection other = (TelteNexWs$KnowledgeCardSection) obj;
            String str = this.title;
            if (str != null ? !str.equals(other.title) : other.title != null) {
                return false;
            }
            String str2 = this.content;
            String str3 = other.content;
            if (str2 != null ? !str2.equals(str3) : str3 != null) {
                return false;
            }
            return true;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        int result = ((this.title != null ? this.title.hashCode() : 0) + 0) * 31;
        if (this.content != null) {
            return this.content.hashCode() + result;
        }
        return 0 + result;
    }
}
