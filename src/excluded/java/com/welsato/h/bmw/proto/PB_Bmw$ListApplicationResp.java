package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * Response listing applications. Unlike the activity responses, it carries no search info.
 */
@RpcKeep
public final class PB_Bmw$ListApplicationResp implements Serializable, Cloneable {
    /**
     * Held at zero so the serialized class identity stays the same across field changes.
     */
    private static final long serialVersionUID = 0L;
    /**
     * This has no initializer, so it stays null until assigned, which is distinct from an empty
     * list.
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Bmw$Application> applications;
    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    /**
     * A shallow copy: the application list is shared with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Compares the application list, then the base response, both null-safely. A null list never
     * equals an empty one, and a non-matching type yields false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            boolean result;
            if (o instanceof PB_Bmw$ListApplicationResp) {
                PB_Bmw$ListApplicationResp resp = (PB_Bmw$ListApplicationResp)o;
                Object left;
                Object right;
                applicationsMatch: {
                    if (this.applications != null) {
                        left = this.applications;
                        right = resp.applications;
                        if (left.equals(right)) {
                            break applicationsMatch;
                        }
                    } else if (resp.applications == null) {
                        break applicationsMatch;
                    }

                    result = false;
                    return result;
                }

                if (this.baseResp != null) {
                    if (this.baseResp.equals(resp.baseResp)) {
                        return true;
                    }
                } else if (resp.baseResp == null) {
                    return true;
                }

                result = false;
                return result;
            } else {
                result = super.equals(o);
                return result;
            }
        }
    }

    /**
     * This stays consistent with equals. List hashes depend on element order, so reordered lists
     * produce different hashes and are unequal.
     */
    @Override
    public int hashCode() {
        byte seed = 0;
        int hash = seed + (this.applications != null ? this.applications.hashCode() : 0);
        hash *= 31;
        hash += this.baseResp != null ? this.baseResp.hashCode() : 0;
        return hash;
    }
}
