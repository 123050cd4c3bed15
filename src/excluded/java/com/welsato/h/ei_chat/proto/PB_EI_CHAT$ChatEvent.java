package com.welsato.h.ei_chat.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_CHAT$ChatEvent implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 3)
    @NameAlias("Data")
    public String data;

    @RpcFieldTag(id = 1)
    @NameAlias("Event")
    public String event;

    @RpcFieldTag(id = 2)
    @NameAlias("ID")
    public String iD;

    @Override // java.lang.Object
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_EI_CHAT$ChatEvent)) {
            // Any other type falls to Object identity, which was already ruled out, so the result
            // is false.
            return super.equals(obj);
        }
        PB_EI_CHAT$ChatEvent other = (PB_EI_CHAT$ChatEvent) obj;
        String thisEvent = this.event;
        if ((thisEvent == null ? other.event != null : !thisEvent.equals(other.event))) {
            return false;
        }
        String thisID = this.iD;
        if ((thisID == null ? other.iD != null : !thisID.equals(other.iD))) {
            return false;
        }
        String thisData = this.data;
        if (thisData == null) {
            if (other.data != null) {
                return false;
            }
        } else if (!thisData.equals(other.data)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        String thisEvent = this.event;
        // Folds event, iD and data in that order with multiplier 31. For example, event "a" (hash
        // 97) with null iD and data gives 97 * 31 * 31 = 93217.
        int upToEvent = (0 + (thisEvent != null ? thisEvent.hashCode() : 0)) * 31;
        String thisID = this.iD;
        int upToID = (upToEvent + (thisID != null ? thisID.hashCode() : 0)) * 31;
        String thisData = this.data;
        return upToID + (thisData != null ? thisData.hashCode() : 0);
    }
}
