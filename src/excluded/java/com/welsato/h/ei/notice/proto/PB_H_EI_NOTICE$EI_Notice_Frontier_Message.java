package com.welsato.h.ei.notice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Message with group, type and an info string. Two messages are equal only when all three match,
 * and a null info equals only a null info.
 */
@RpcKeep
public final class PB_H_EI_NOTICE$EI_Notice_Frontier_Message implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(

            id = 1
    )
    @NameAlias("Group")
    public int group;

    @RpcFieldTag(

            id = 2
    )
    @NameAlias("Type")
    public int type;

    @RpcFieldTag(

            id = 3
    )
    @NameAlias("Info")
    public String info;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_H_EI_NOTICE$EI_Notice_Frontier_Message)) {
            return super.equals(other);
        } else {
            PB_H_EI_NOTICE$EI_Notice_Frontier_Message otherInstance = (PB_H_EI_NOTICE$EI_Notice_Frontier_Message)other;
            if (this.group != otherInstance.group) {
                return false;
            } else if (this.type != otherInstance.type) {
                return false;
            } else {
                String thisInfo = this.info;
                String otherInfo = otherInstance.info;
                if (thisInfo == null) {
                    if (otherInfo != null) {
                        return false;
                    }
                } else if (!thisInfo.equals(otherInfo)) {
                    return false;
                }
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Int fields enter the hash unchanged. For group 2, type 3 and null info: (2 * 31 + 3) *
        // 31 + 0 = 2015.
        int result = 0 * 31 + this.group;
        result = result * 31 + this.type;
        String infoValue = this.info;
        result = result * 31 + (infoValue == null ? 0 : infoValue.hashCode());
        return result;
    }
}
