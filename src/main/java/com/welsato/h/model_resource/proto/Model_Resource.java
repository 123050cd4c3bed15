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
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.fileType;
            result = result * 31 + (this.resourceUri != null ? this.resourceUri.hashCode() : 0);
            result = result * 31 + (this.resourceName != null ? this.resourceName.hashCode() : 0);
            result = result * 31 + this.resourceType;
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
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }
}
