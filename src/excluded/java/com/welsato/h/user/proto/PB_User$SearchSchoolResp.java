package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_school.proto.Model_School$SchoolBase;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * equals compares total and schools independently, so two responses match only when both the count
 * and the list agree.
 */
@RpcKeep
public final class PB_User$SearchSchoolResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_School$SchoolBase> schools;
    @RpcFieldTag(id = 1)
    public int total;

    /**
     * This is a shallow copy, so the clone shares the schools list and the baseResp object.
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
        if (!(obj instanceof PB_User$SearchSchoolResp)) {
            return super.equals(obj);
        }
        PB_User$SearchSchoolResp other = (PB_User$SearchSchoolResp) obj;
        if (this.total != other.total) {
            return false;
        }
        // Comparison is ordered and element-wise, as List.equals defines it. A null list and an
        // empty list are not equal.
        List<Model_School$SchoolBase> list = this.schools;
        if (list != null) {
            if (!list.equals(other.schools)) {
                return false;
            }
        } else if (other.schools != null) {
            return false;
        }
        PB_Base$BaseResp baseResp = this.baseResp;
        PB_Base$BaseResp otherBaseResp = other.baseResp;
        if (baseResp != null) {
            if (!baseResp.equals(otherBaseResp)) {
                return false;
            }
        } else if (otherBaseResp != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int baseRespHash;
        int total = this.total;
        List<Model_School$SchoolBase> list = this.schools;
        // For example, total 2 with null schools and a null baseResp gives 2 * 31 = 62, and the
        // return is 62 * 31 = 1922.
        int i = ((total + 0) * 31) + (list == null ? 0 : list.hashCode());
        PB_Base$BaseResp baseResp = this.baseResp;
        if (baseResp != null) {
            baseRespHash = baseResp.hashCode();
        } else {
            baseRespHash = 0;
        }
        return (i * 31) + baseRespHash;
    }
}
