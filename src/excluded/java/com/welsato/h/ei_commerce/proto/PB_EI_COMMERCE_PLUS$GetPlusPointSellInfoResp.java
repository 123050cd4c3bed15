package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Response with point packages. Here baseResp is declared last, and ids 1 to 3 carry no NameAlias
 * while baseResp does.
 */
@RpcKeep
public final class PB_EI_COMMERCE_PLUS$GetPlusPointSellInfoResp implements Serializable, Cloneable {
    /**
     * equals treats a null list and an empty list as different.
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<PB_EI_COMMERCE_PLUS$PointPackage> pointSellPackages;
    @RpcFieldTag(
            id = 2
    )
    public String defaultSellPackageID;
    @RpcFieldTag(
            id = 3
    )
    public PB_EI_COMMERCE_PLUS$PointPackage basePointPackage;
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    private static final long serialVersionUID = 0L;

    public PB_EI_COMMERCE_PLUS$GetPlusPointSellInfoResp() {
    }

    /**
     * This is a shallow copy, so pointSellPackages and basePointPackage are shared with the
     * original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Fields are compared in declaration order. An object of any other type, null included, yields
     * false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_COMMERCE_PLUS$GetPlusPointSellInfoResp)) {
            return super.equals(o);
        } else {
            PB_EI_COMMERCE_PLUS$GetPlusPointSellInfoResp r = (PB_EI_COMMERCE_PLUS$GetPlusPointSellInfoResp)o;
            if (this.pointSellPackages == null) {
                if (r.pointSellPackages != null) {
                    return false;
                }
            } else if (!this.pointSellPackages.equals(r.pointSellPackages)) {
                return false;
            }

            if (this.defaultSellPackageID == null) {
                if (r.defaultSellPackageID != null) {
                    return false;
                }
            } else if (!this.defaultSellPackageID.equals(r.defaultSellPackageID)) {
                return false;
            }

            if (this.basePointPackage == null) {
                if (r.basePointPackage != null) {
                    return false;
                }
            } else if (!this.basePointPackage.equals(r.basePointPackage)) {
                return false;
            }

            if (this.baseResp == null) {
                if (r.baseResp != null) {
                    return false;
                }
            } else if (!this.baseResp.equals(r.baseResp)) {
                return false;
            }

            return true;
        }
    }

    /**
     * With only defaultSellPackageID set to s, the result is 31 * 31 * s.hashCode(), wrapping on
     * int overflow.
     */
    @Override
    public int hashCode() {
        int r = 0;
        r = 31 * r + (this.pointSellPackages == null ? 0 : this.pointSellPackages.hashCode());
        r = 31 * r + (this.defaultSellPackageID == null ? 0 : this.defaultSellPackageID.hashCode());
        r = 31 * r + (this.basePointPackage == null ? 0 : this.basePointPackage.hashCode());
        r = 31 * r + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return r;
    }
}
