package com.welsato.h.ei_reading.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * One character entry. Two entries with the same name but a different intro or content are
 * unequal.
 */
@RpcKeep
public final class PB_EI_READING$bookCharacter implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public String name; // 姓名

    @RpcFieldTag(id = 2)
    public String intro; // 人物简介

    @RpcFieldTag(id = 3)
    public String content; // 人物详情

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_EI_READING$bookCharacter)) {
            // For null or another type the result is false, because Object.equals is identity and
            // that was already checked.
            return super.equals(obj);
        }
        PB_EI_READING$bookCharacter o = (PB_EI_READING$bookCharacter) obj;
        if (this.name != null ? !this.name.equals(o.name) : o.name != null) {
            return false;
        }
        if (this.intro != null ? !this.intro.equals(o.intro) : o.intro != null) {
            return false;
        }
        return this.content != null ? this.content.equals(o.content) : o.content == null;
    }

    @Override
    public int hashCode() {
        int partial = 0 * 31;
        String text = this.name;
        int result = (partial + (text != null ? text.hashCode() : 0)) * 31;
        text = this.intro;
        partial = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.content;
        return partial + (text != null ? text.hashCode() : 0);
    }
}
