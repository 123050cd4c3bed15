package com.welsato.h.model_resource.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import java.io.Serializable;

// Messages the callers use that the first commit held no file for; fields from the callers' reads and writes.
public final class Model_Resource {
    private Model_Resource() {}

    @RpcKeep
    public static final class UserResource implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int fileType;
        @RpcFieldTag(id = 2)
        public String resourceUri;
        @RpcFieldTag(id = 3)
        public String resourceName;
        @RpcFieldTag(id = 4)
        public int resourceType;
        @RpcFieldTag(id = 5)
        public String resourceThumbnailUrl;
        @RpcFieldTag(id = 6)
        public long createTime;
        @RpcFieldTag(id = 7)
        public String resourceUrl;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Resource.UserResource)) {
                return false;
            }
            Model_Resource.UserResource other = (Model_Resource.UserResource) o;
            if (this.fileType != other.fileType) {
                return false;
            }
            if (this.resourceUri == null ? other.resourceUri != null : !this.resourceUri.equals(other.resourceUri)) {
                return false;
            }
            if (this.resourceName == null ? other.resourceName != null : !this.resourceName.equals(other.resourceName)) {
                return false;
            }
            if (this.resourceType != other.resourceType) {
                return false;
            }
            if (this.resourceThumbnailUrl == null ? other.resourceThumbnailUrl != null : !this.resourceThumbnailUrl.equals(other.resourceThumbnailUrl)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.fileType;
            result = result * 31 + (this.resourceUri != null ? this.resourceUri.hashCode() : 0);
            result = result * 31 + (this.resourceName != null ? this.resourceName.hashCode() : 0);
            result = result * 31 + this.resourceType;
            result = result * 31 + (this.resourceThumbnailUrl != null ? this.resourceThumbnailUrl.hashCode() : 0);
            return result;
        }
    }

    public enum UserResourceType {
        @NameAlias("0")
        ResourceType_Image(0),
        @NameAlias("1")
        ResourceType_NonImage(1),
        UNRECOGNIZED(-1);

        private final int value;

        UserResourceType(int value) {
            this.value = value;
        }

        public static Model_Resource.UserResourceType findByValue(int value) {
            switch (value) {
                case 0:
                    return ResourceType_Image;
                case 1:
                    return ResourceType_NonImage;
                default:
                    return null;
            }
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }

    @RpcKeep
    public static final class WebPageResource implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String title;
        @RpcFieldTag(id = 2)
        public String thumbnailUrl;
        @RpcFieldTag(id = 3)
        public String url;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_Resource.WebPageResource)) {
                return false;
            }
            Model_Resource.WebPageResource other = (Model_Resource.WebPageResource) o;
            if (this.title == null ? other.title != null : !this.title.equals(other.title)) {
                return false;
            }
            if (this.thumbnailUrl == null ? other.thumbnailUrl != null : !this.thumbnailUrl.equals(other.thumbnailUrl)) {
                return false;
            }
            if (this.url == null ? other.url != null : !this.url.equals(other.url)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
            result = result * 31 + (this.thumbnailUrl != null ? this.thumbnailUrl.hashCode() : 0);
            result = result * 31 + (this.url != null ? this.url.hashCode() : 0);
            return result;
        }
    }
}
