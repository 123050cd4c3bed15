package com.welsato.dali.stu_manage.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_user.proto.Model_User$QingbeiAccountInfo;

import e.a.e0.n.e_2;

import java.io.Serializable;
import java.util.List;

/**
 * A student's profile, devices, relations, token and account info. equals and hashCode both cover
 * all seven fields, so a field added later must go into both.
 */
@RpcKeep
public final class PB_Stu_Manage$StudentManageInfo implements Serializable, Cloneable {
    public static final long serialVersionUID = 0L;
    @e_2(id = 1)
    public long studentID;
    @e_2(id = 2)
    public com.welsato.h.model_user.proto.Model_User$UserInfo userInfo;
    @e_2(id = 3,tag = e_2.a.REPEATED)
    public List<com.welsato.h.model_user.proto.Model_User$UserDevice> deviceInfos;
    @e_2(id = 4,tag = e_2.a.REPEATED)
    public List<com.welsato.h.model_user.proto.Model_User$UserDevice> thirdPartyDeviceInfos;
    @e_2(id = 5,tag = e_2.a.REPEATED)
    public List<PB_Stu_Manage$ManageRelationInfo> relationInfos;
    @e_2(id = 6)
    public String studentToken;
    @e_2(id = 7)
    public Model_User$QingbeiAccountInfo qingbeiAccountInfo;

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_Stu_Manage$StudentManageInfo)) {
            // The class is final and extends only Object, so this is identity comparison and
            // returns false.
            return super.equals(o);
        } else {
            PB_Stu_Manage$StudentManageInfo that = (PB_Stu_Manage$StudentManageInfo)o;
            // The primitive id is checked first, so different ids skip the nested comparisons.
            if (this.studentID != that.studentID) {
                return false;
            } else {
                if (this.userInfo == null) {
                    if (that.userInfo != null) {
                        return false;
                    }
                } else if (!this.userInfo.equals(that.userInfo)) {
                    return false;
                }

                // List equality is ordered and element by element. A null list never equals an
                // empty one.
                if (this.deviceInfos == null) {
                    if (that.deviceInfos != null) {
                        return false;
                    }
                } else if (!this.deviceInfos.equals(that.deviceInfos)) {
                    return false;
                }

                if (this.thirdPartyDeviceInfos == null) {
                    if (that.thirdPartyDeviceInfos != null) {
                        return false;
                    }
                } else if (!this.thirdPartyDeviceInfos.equals(that.thirdPartyDeviceInfos)) {
                    return false;
                }

                if (this.relationInfos == null) {
                    if (that.relationInfos != null) {
                        return false;
                    }
                } else if (!this.relationInfos.equals(that.relationInfos)) {
                    return false;
                }

                if (this.studentToken == null) {
                    if (that.studentToken != null) {
                        return false;
                    }
                } else if (!this.studentToken.equals(that.studentToken)) {
                    return false;
                }

                if (this.qingbeiAccountInfo == null) {
                    if (that.qingbeiAccountInfo != null) {
                        return false;
                    }
                } else if (!this.qingbeiAccountInfo.equals(that.qingbeiAccountInfo)) {
                    return false;
                }

                return true;
            }
        }
    }

    public int hashCode() {
        int result = 0;
        // Folds the 64-bit id into an int the same way Long.hashCode does. For example, studentID
        // 1L << 32 gives 1.
        result = result * 31 + (int)(this.studentID ^ this.studentID >>> 32);
        result = result * 31 + (this.userInfo == null ? 0 : this.userInfo.hashCode());
        result = result * 31 + (this.deviceInfos == null ? 0 : this.deviceInfos.hashCode());
        result = result * 31 + (this.thirdPartyDeviceInfos == null ? 0 : this.thirdPartyDeviceInfos.hashCode());
        result = result * 31 + (this.relationInfos == null ? 0 : this.relationInfos.hashCode());
        result = result * 31 + (this.studentToken == null ? 0 : this.studentToken.hashCode());
        result = result * 31 + (this.qingbeiAccountInfo == null ? 0: this.qingbeiAccountInfo.hashCode());
        return result;
    }

    /**
     * Shallow copy: the three lists and the nested objects stay shared, so changing a copy's list
     * also changes the original's.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
