package com.welsato.h.ei_chat.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * A null text equals only another null text, and matched must also agree for two segments to be
 * equal.
 */
@RpcKeep
public final class PB_EI_CHAT$SearchTextSegment implements Serializable, Cloneable {

    private static final long serialVersionUID = 0;

    @NameAlias("Matched")
    @RpcFieldTag(id = 2)
    public boolean matched;

    @NameAlias("Text")
    @RpcFieldTag(id = 1)
    public String text;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_EI_CHAT$SearchTextSegment)) {
            return super.equals(obj);
        }
        PB_EI_CHAT$SearchTextSegment other = (PB_EI_CHAT$SearchTextSegment) obj;
        String text = this.text;
        if (text != null ? !text.equals(other.text) : other.text != null) {
            return false;
        }
        return this.matched == other.matched;
    }

    @Override
    public int hashCode() {
        // Example: text null and matched true hashes to 0 * 31 + 1 = 1.
        String text = this.text;
        return ((0 + (text != null ? text.hashCode() : 0)) * 31) + (this.matched ? 1 : 0);
    }
}
