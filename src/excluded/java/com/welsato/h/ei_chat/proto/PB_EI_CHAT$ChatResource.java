package com.welsato.h.ei_chat.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Resource attached to a chat message. The string fields may be null, and equals and hashCode
 * treat a null string as equal only to another null.
 */
@RpcKeep
public final class PB_EI_CHAT$ChatResource implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @NameAlias("ResourceId")
    @RpcFieldTag(id = 1)
    public String resourceId;

    @NameAlias("ResourceUri")
    @RpcFieldTag(id = 2)
    public String resourceUri;

    @NameAlias("ResourceText")
    @RpcFieldTag(id = 3)
    public String resourceText;

    @NameAlias("ResourceFileType")
    @RpcFieldTag(id = 4)
    public int resourceFileType;

    @NameAlias("ResourceUrl")
    @RpcFieldTag(id = 5)
    public String resourceUrl;

    @NameAlias("ResourceThumbnailUrl")
    @RpcFieldTag(id = 6)
    public String resourceThumbnailUrl;

    @NameAlias("ImageWidth")
    @RpcFieldTag(id = 7)
    public int imageWidth;

    @NameAlias("ImageHeight")
    @RpcFieldTag(id = 8)
    public int imageHeight;

    /**
     * Object.clone copies fields shallowly. Every field is a String or an int, so the copy shares
     * nothing mutable.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Compares all eight fields in declaration order and returns at the first difference.
     * Arguments of another type fall through to Object.equals, which is identity and so false
     * here.
     */
    public boolean equals(Object obj) {
        boolean bool;
        if (obj == this)
            return true;
        if (!(obj instanceof PB_EI_CHAT$ChatResource))
            return super.equals(obj);
        PB_EI_CHAT$ChatResource other = (PB_EI_CHAT$ChatResource) obj;
        if (this.resourceId != null) {
            bool = this.resourceId.equals(other.resourceId);
        } else {
            bool = other.resourceId == null;
        }
        if (!bool)
            return false;
        if (this.resourceUri != null) {
            bool = this.resourceUri.equals(other.resourceUri);
        } else {
            bool = other.resourceUri == null;
        }
        if (!bool)
            return false;
        if (this.resourceText != null) {
            bool = this.resourceText.equals(other.resourceText);
        } else {
            bool = other.resourceText == null;
        }
        if (!bool)
            return false;
        if (this.resourceFileType != other.resourceFileType)
            return false;
        if (this.resourceUrl != null) {
            bool = this.resourceUrl.equals(other.resourceUrl);
        } else {
            bool = other.resourceUrl == null;
        }
        if (!bool)
            return false;
        if (this.resourceThumbnailUrl != null) {
            bool = this.resourceThumbnailUrl.equals(other.resourceThumbnailUrl);
        } else {
            bool = other.resourceThumbnailUrl == null;
        }
        if (!bool)
            return false;
        if (this.imageWidth != other.imageWidth)
            return false;
        if (this.imageHeight != other.imageHeight)
            return false;
        return true;
    }

    /**
     * Folds the same fields equals uses with multiplier 31, counting null as 0, so equal objects
     * hash equally. Example: all strings null, file type 0, width 1 and height 2 give
     * (0*31+1)*31+2 = 33.
     */
    public int hashCode() {
        byte b = 0;
        int i = 0 * 31;
        int k = b;
        if (this.resourceId != null)
            k = this.resourceId.hashCode();
        i = (i + k) * 31;
        if (this.resourceUri != null) {
            k = this.resourceUri.hashCode();
        } else {
            k = 0;
        }
        i = ((((i + k) * 31 + ((this.resourceText != null) ? this.resourceText.hashCode() : 0)) * 31 + this.resourceFileType) * 31 + ((this.resourceUrl != null) ? this.resourceUrl.hashCode() : 0)) * 31 + ((this.resourceThumbnailUrl != null) ? this.resourceThumbnailUrl.hashCode() : 0);
        k = this.imageWidth;
        return (i * 31 + k) * 31 + this.imageHeight;
    }
}
