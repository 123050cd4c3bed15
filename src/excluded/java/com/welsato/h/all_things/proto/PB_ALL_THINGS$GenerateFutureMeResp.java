package com.welsato.h.all_things.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_comm.proto.Model_Common$Image;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response message carrying futureMeImage, its desc and subTitle text, and baseResp on tag 255.
 */
@RpcKeep
public final class PB_ALL_THINGS$GenerateFutureMeResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 1
    )
    public Model_Common$Image futureMeImage;
    @RpcFieldTag(
        id = 2
    )
    public String desc;
    @RpcFieldTag(
        id = 3
    )
    public String subTitle;
    @RpcFieldTag(
        id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_ALL_THINGS$GenerateFutureMeResp() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy, so futureMeImage and baseResp are shared with the clone. Changing them
        // through one object shows in the other.
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_ALL_THINGS$GenerateFutureMeResp)) {
            // The superclass is Object, so an object of another type is never equal here.
            return super.equals(other);
        } else {
            PB_ALL_THINGS$GenerateFutureMeResp resp = (PB_ALL_THINGS$GenerateFutureMeResp)other;
            Model_Common$Image image = this.futureMeImage;
            Model_Common$Image otherImage = resp.futureMeImage;
            if (image != null) {
                if (!image.equals(otherImage)) {
                    return false;
                }
            } else if (otherImage != null) {
                return false;
            }

            String text = this.desc;
            String otherText = resp.desc;
            if (text != null) {
                if (!text.equals(otherText)) {
                    return false;
                }
            } else if (otherText != null) {
                return false;
            }

            // The names swap roles from here: otherText holds this.subTitle and text holds
            // resp.subTitle. The comparison is still this object against the other.
            otherText = this.subTitle;
            text = resp.subTitle;
            if (otherText != null) {
                if (!otherText.equals(text)) {
                    return false;
                }
            } else if (text != null) {
                return false;
            }

            PB_Base$BaseResp baseResp = this.baseResp;
            PB_Base$BaseResp otherBaseResp = resp.baseResp;
            if (baseResp != null) {
                if (!baseResp.equals(otherBaseResp)) {
                    return false;
                }
            } else if (otherBaseResp != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        Model_Common$Image image = this.futureMeImage;
        int fieldHash;
        if (image != null) {
            fieldHash = image.hashCode();
        } else {
            fieldHash = 0;
        }

        // Fields combine in order as ((image * 31 + desc) * 31 + subTitle) * 31 + baseResp, with
        // null counting as 0. Only desc "a" set gives 97 * 961 = 93217.
        int result = 0 + fieldHash * 31;
        String text = this.desc;
        if (text != null) {
            fieldHash = text.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        text = this.subTitle;
        if (text != null) {
            fieldHash = text.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        PB_Base$BaseResp baseResp = this.baseResp;
        if (baseResp != null) {
            fieldHash = baseResp.hashCode();
        } else {
            fieldHash = 0;
        }

        return result + fieldHash;
    }
}
