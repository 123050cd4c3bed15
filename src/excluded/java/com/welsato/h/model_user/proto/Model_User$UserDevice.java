package com.welsato.h.model_user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_User$UserDevice implements Serializable, Cloneable {
    /**
     * Because the serialVersionUID is fixed, Java serialization never reports a version mismatch
     * for this class, so adding or removing fields is not caught by a UID check.
     */
    private static final long serialVersionUID = 0;
    /**
     * Tag ids are unique within this class but do not follow declaration order. Moving a
     * declaration leaves its id unchanged.
     */
    @RpcFieldTag(
            id = 12
    )
    public String modelType;
    @RpcFieldTag(
            id = 13
    )
    public String modelTypeDisplayStr;
    @RpcFieldTag(
            id = 9
    )
    public int appId;
    @RpcFieldTag(
            id = 11
    )
    public long deviceId;
    @RpcFieldTag(
            id = 10
    )
    public String deviceType;
    @RpcFieldTag(
            id = 8
    )
    public String icon;
    @RpcFieldTag(
            id = 4
    )
    public long deviceUserId;
    @RpcFieldTag(
            id = 3
    )
    public boolean homeworkPermission;
    @RpcFieldTag(
            id = 2
    )
    public String deviceNickName;
    @RpcFieldTag(
            id = 1
    )
    public String deviceUniqCode;

    public Model_User$UserDevice() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof Model_User$UserDevice)) {
            // Object.equals compares identity, which the first check already ruled out. A null
            // argument or any other type therefore returns false.
            return super.equals(o);
        } else {
            Model_User$UserDevice other = (Model_User$UserDevice)o;
            // A null field equals only another null. Null and "" are unequal, and the comparison
            // is case-sensitive.
            if (this.deviceUniqCode != null) {
                if (!this.deviceUniqCode.equals(other.deviceUniqCode)) {
                    return false;
                }
            } else if (other.deviceUniqCode != null) {
                return false;
            }

            if (this.deviceNickName != null) {
                if (!this.deviceNickName.equals(other.deviceNickName)) {
                    return false;
                }
            } else if (other.deviceNickName != null) {
                return false;
            }

            if (this.homeworkPermission != other.homeworkPermission) {
                return false;
            } else if (this.deviceUserId != other.deviceUserId) {
                return false;
            } else {
                if (this.icon != null) {
                    if (!this.icon.equals(other.icon)) {
                        return false;
                    }
                } else if (other.icon != null) {
                    return false;
                }

                if (this.appId != other.appId) {
                    return false;
                } else {
                    if (this.deviceType != null) {
                        if (!this.deviceType.equals(other.deviceType)) {
                            return false;
                        }
                    } else if (other.deviceType != null) {
                        return false;
                    }

                    if (this.deviceId != other.deviceId) {
                        return false;
                    } else {
                        if (this.modelType != null) {
                            if (!this.modelType.equals(other.modelType)) {
                                return false;
                            }
                        } else if (other.modelType != null) {
                            return false;
                        }

                        if (this.modelTypeDisplayStr != null) {
                            if (!this.modelTypeDisplayStr.equals(other.modelTypeDisplayStr)) {
                                return false;
                            }
                        } else if (other.modelTypeDisplayStr != null) {
                            return false;
                        }

                        return true;
                    }
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order that equals checks them. A field added to one method
        // must be added to the other.
        int seed = 0;
        int result = seed * 31 + (this.deviceUniqCode != null ? this.deviceUniqCode.hashCode() : 0);
        result = result * 31 + (this.deviceNickName != null ? this.deviceNickName.hashCode() : 0);
        result = result * 31 + (this.homeworkPermission ? 1 : 0);
        // Each long folds to an int as low word XOR high word. For example, deviceUserId
        // 0x100000002 gives 2 ^ 1 = 3.
        result = result * 31 + (int)(this.deviceUserId ^ this.deviceUserId >>> 32);
        result = result * 31 + (this.icon != null ? this.icon.hashCode() : 0);
        result = result * 31 + this.appId;
        result = result * 31 + (this.deviceType != null ? this.deviceType.hashCode() : 0);
        result = result * 31 + (int)(this.deviceId ^ this.deviceId >>> 32);
        result = result * 31 + (this.modelType != null ? this.modelType.hashCode() : 0);
        result = result * 31 + (this.modelTypeDisplayStr != null ? this.modelTypeDisplayStr.hashCode() : 0);
        return result;
    }
}
