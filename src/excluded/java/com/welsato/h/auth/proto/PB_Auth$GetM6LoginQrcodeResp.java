package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response with qrCodeContent (id 1) and the base header (id 255); equals and hashCode use both.
 */
@RpcKeep
public final class PB_Auth$GetM6LoginQrcodeResp implements Serializable, Cloneable {

    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(
            id = 1
    )
    public String qrCodeContent;
    private static final long serialVersionUID = 0L;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: baseResp is shared.
        return super.clone();
    }

    @Override
    public int hashCode() {
        int result = 0;
        String qrCodeContent = this.qrCodeContent;
        // qrCodeContent is weighted by 31, e.g. a content hash of 3 with null baseResp gives 93.
        result = 31 * result + (qrCodeContent != null ? qrCodeContent.hashCode() : 0);
        PB_Base$BaseResp baseResp = this.baseResp;
        result = 31 * result + (baseResp != null ? baseResp.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_Auth$GetM6LoginQrcodeResp)) {
            return super.equals(obj);
        } else {
            PB_Auth$GetM6LoginQrcodeResp other = (PB_Auth$GetM6LoginQrcodeResp) obj;
            String qrCodeContent = this.qrCodeContent;
            String otherQrCodeContent = other.qrCodeContent;
            boolean same;
            // Null content matches only null content; otherwise String.equals compares the
            // characters.
            if (qrCodeContent != null) {
                same = qrCodeContent.equals(otherQrCodeContent);
            } else {
                same = otherQrCodeContent == null;
            }

            // A content mismatch returns false before baseResp is compared.
            if (!same) {
                return false;
            } else {
                PB_Base$BaseResp baseResp = this.baseResp;
                PB_Base$BaseResp otherBaseResp = other.baseResp;
                if (baseResp != null) {
                    same = baseResp.equals(otherBaseResp);
                } else {
                    same = otherBaseResp == null;
                }

                return same;
            }
        }
    }
}
