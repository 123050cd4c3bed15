package com.welsato.h.user.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * School update carrying numeric ids for school, province, city and district alongside their
 * names, plus the base header under tag 255.
 */
@RpcKeep
public final class PB_User$UpdateSchoolInfoReq implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;

    /**
     * Ids and names are separate fields and equals checks both, so the same ids with different
     * names are unequal.
     */
    @RpcFieldTag(id = 1)
    public int schoolId;

    @RpcFieldTag(id = 2)
    public String schoolName;

    @RpcFieldTag(id = 3)
    public int province;

    @RpcFieldTag(id = 4)
    public int city;

    @RpcFieldTag(id = 5)
    public int district;

    @RpcFieldTag(id = 6)
    public String provinceName;

    @RpcFieldTag(id = 7)
    public String cityName;

    @RpcFieldTag(id = 8)
    public String districtName;

    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    @java.lang.Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @java.lang.Override
    public boolean equals(java.lang.Object that) {
        if (that == this) return true;
        if (!(that instanceof PB_User$UpdateSchoolInfoReq))
            return super.equals(that);
        PB_User$UpdateSchoolInfoReq other = (PB_User$UpdateSchoolInfoReq) that;

        if (schoolId != other.schoolId) return false;

        if (schoolName != null ? !schoolName.equals(other.schoolName) : other.schoolName != null) return false;

        if (province != other.province) return false;

        if (city != other.city) return false;

        if (district != other.district) return false;

        if (provinceName != null ? !provinceName.equals(other.provinceName) : other.provinceName != null) return false;

        if (cityName != null ? !cityName.equals(other.cityName) : other.cityName != null) return false;

        if (districtName != null ? !districtName.equals(other.districtName) : other.districtName != null) return false;

        if (baseReq != null ? !baseReq.equals(other.baseReq) : other.baseReq != null) return false;

        return true;
    }

    @java.lang.Override
    public int hashCode() {
        int result = 0;

        // Nine fields fold in declaration order with 31 as the multiplier. int arithmetic wraps
        // silently, so the hash can go negative without error. With schoolId 1 and every other
        // field 0 or null, the hash is 1 multiplied by 31 eight times.
        result = result * 31 + schoolId;

        result = result * 31 + (schoolName != null ? schoolName.hashCode() : 0);

        result = result * 31 + province;

        result = result * 31 + city;

        result = result * 31 + district;

        result = result * 31 + (provinceName != null ? provinceName.hashCode() : 0);

        result = result * 31 + (cityName != null ? cityName.hashCode() : 0);

        result = result * 31 + (districtName != null ? districtName.hashCode() : 0);

        result = result * 31 + (baseReq != null ? baseReq.hashCode() : 0);

        return result;
    }
}
