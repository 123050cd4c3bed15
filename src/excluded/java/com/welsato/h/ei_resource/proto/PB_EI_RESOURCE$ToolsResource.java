package com.welsato.h.ei_resource.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_EI_RESOURCE$ToolsResource implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String resourceId;

    @RpcFieldTag(id = 2)
    public String resourceName;

    @RpcFieldTag(id = 3)
    public int resourceType;

    @RpcFieldTag(id = 4)
    public int fileType;

    @RpcFieldTag(id = 5)
    public int bizType;

    @RpcFieldTag(id = 6)
    public String resourceUri;

    @RpcFieldTag(id = 7)
    public String resourceUrl;

    @RpcFieldTag(id = 8)
    public String resourceThumbnailUrl;

    /**
     * Shallow copy: the string fields are shared references.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Falls back to Object identity. Since identity was already checked, any other type yields
        // false.
        if (!(obj instanceof PB_EI_RESOURCE$ToolsResource)) {
            return super.equals(obj);
        }
        PB_EI_RESOURCE$ToolsResource other = (PB_EI_RESOURCE$ToolsResource) obj;
        String id = this.resourceId;
        if (id != null ? !id.equals(other.resourceId) : other.resourceId != null) {
            return false;
        }
        String name = this.resourceName;
        if (name != null ? !name.equals(other.resourceName) : other.resourceName != null) {
            return false;
        }
        // The int fields compare by value, and 0 is matched like any other value rather than
        // treated as unset.
        if (this.resourceType != other.resourceType || this.fileType != other.fileType || this.bizType != other.bizType) {
            return false;
        }
        String uri = this.resourceUri;
        if (uri != null ? !uri.equals(other.resourceUri) : other.resourceUri != null) {
            return false;
        }
        String url = this.resourceUrl;
        if (url != null ? !url.equals(other.resourceUrl) : other.resourceUrl != null) {
            return false;
        }
        String thumbnailUrl = this.resourceThumbnailUrl;
        String otherThumbnailUrl = other.resourceThumbnailUrl;
        if (thumbnailUrl != null ? thumbnailUrl.equals(otherThumbnailUrl) : otherThumbnailUrl == null) {
            return true;
        }
        return false;
    }

    /**
     * Folds the fields in declaration order, multiplying by 31 between each one. Nulls add 0, and
     * int overflow wraps. With only resourceType = 1 and everything else null or 0, the result is
     * 31^5 = 28629151. All null or zero gives 0.
     */
    @Override
    public int hashCode() {
        String id = this.resourceId;
        int hashCode = 0;
        int idHash = (((id != null ? id.hashCode() : 0) + 0) * 31) + 0;
        String name = this.resourceName;
        int typesHash = (((((((idHash + (name != null ? name.hashCode() : 0)) * 31) + this.resourceType) * 31) + this.fileType) * 31) + this.bizType) * 31;
        String uri = this.resourceUri;
        int uriHash = (typesHash + (uri != null ? uri.hashCode() : 0)) * 31;
        String url = this.resourceUrl;
        int urlHash = (uriHash + (url != null ? url.hashCode() : 0)) * 31;
        String thumbnailUrl = this.resourceThumbnailUrl;
        if (thumbnailUrl != null) {
            hashCode = thumbnailUrl.hashCode();
        }
        return urlHash + hashCode;
    }
}
