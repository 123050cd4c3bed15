package com.welsato.h.ei_chat.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Two messages with the same text differ if only one of them has a userSelectText.
 */
@RpcKeep
public final class PB_EI_CHAT$TextMsg implements Serializable, Cloneable {

    private static final long serialVersionUID = 0;

    @NameAlias("ResourceInfo")
    @RpcFieldTag(id = 3)
    public PB_EI_CHAT$ResourceInfo resourceInfo;

    @NameAlias("Text")
    @RpcFieldTag(id = 1)
    public String text;

    @NameAlias("UserSelectText")
    @RpcFieldTag(id = 2)
    public String userSelectText;

    /**
     * Shallow copy: resourceInfo is shared between original and clone.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        String text;
        String userSelectText;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_EI_CHAT$TextMsg)) {
            return super.equals(obj);
        }
        PB_EI_CHAT$TextMsg other = (PB_EI_CHAT$TextMsg) obj;
        if ((text = this.text) != null ? !text.equals(other.text) : other.text != null) {
            return false;
        }
        if ((userSelectText = this.userSelectText) != null ? !userSelectText.equals(other.userSelectText) : other.userSelectText != null) {
            return false;
        }
        PB_EI_CHAT$ResourceInfo resourceInfo = this.resourceInfo;
        PB_EI_CHAT$ResourceInfo otherResourceInfo = other.resourceInfo;
        // resourceInfo equality rests on its own equals, so hashCode here stays consistent only
        // while its hashCode agrees with it.
        return resourceInfo == null ? otherResourceInfo == null : resourceInfo.equals(otherResourceInfo);
    }

    @Override
    public int hashCode() {
        String text = this.text;
        int resourceInfoHash = 0;
        // Example: with all three fields null the hash is (0 * 31 + 0) * 31 + 0 = 0.
        int result = (0 + (text != null ? text.hashCode() : 0)) * 31;
        String userSelectText = this.userSelectText;
        int combined = (result + (userSelectText != null ? userSelectText.hashCode() : 0)) * 31;
        PB_EI_CHAT$ResourceInfo resourceInfo = this.resourceInfo;
        if (resourceInfo != null) {
            resourceInfoHash = resourceInfo.hashCode();
        }
        return combined + resourceInfoHash;
    }
}
