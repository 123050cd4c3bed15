package com.welsato.h.user.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_area.proto.Model_Area$AreaBase;

import java.io.Serializable;
import java.util.List;

/**
 * Response with an area list and three int codes. equals and hashCode cover all five fields.
 */
@RpcKeep
public final class PB_User$LoadAreaListResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Area$AreaBase> areas;
    @RpcFieldTag(id = 2)
    public int provinceCode;
    @RpcFieldTag(id = 3)
    public int cityCode;
    @RpcFieldTag(id = 4)
    public int districtCode;

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof PB_User$LoadAreaListResp)) {
            // super is Object, whose equals is identity. Identity already failed above, so this is
            // always false.
            return super.equals(object);
        } else {
            PB_User$LoadAreaListResp _temp = (PB_User$LoadAreaListResp)object;
            // Null matches only null, so a null list never equals an empty one.
            if (this.areas != null) {
                if (!this.areas.equals(_temp.areas)) {
                    return false;
                }
            } else if (_temp.areas != null) {
                return false;
            }

            if (this.provinceCode != _temp.provinceCode) {
                return false;
            } else if (this.cityCode != _temp.cityCode) {
                return false;
            } else if (this.districtCode != _temp.districtCode) {
                return false;
            } else {
                if (this.baseResp != null) {
                    if (!this.baseResp.equals(_temp.baseResp)) {
                        return false;
                    }
                } else if (_temp.baseResp != null) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int initial = 0;
        // Any field added to equals must also be added to this hash, or equal objects could hash
        // differently.
        int result = initial * 31 + (this.areas != null ? this.areas.hashCode() : 0);
        result = result * 31 + this.provinceCode;
        result = result * 31 + this.cityCode;
        result = result * 31 + this.districtCode;
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares the same areas list and baseResp.
        return super.clone();
    }
}
