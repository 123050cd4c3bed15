package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Request carrying one repeated option list per media kind. The lists are independent, and each
 * may be null.
 */
@RpcKeep
public final class MODEL_IM$GetMediaUrlsRequestBody implements Serializable, Cloneable {

    private static final long serialVersionUID = 0;

    //  Fields 
    @NameAlias("source_appid")
    @RpcFieldTag(
    id = 1
    )
    public int sourceAppid;

    @RpcFieldTag(
    id = 2
    )
    public String uri;

    @NameAlias("media_type")
    @RpcFieldTag(
    id = 3
    )
    public int mediaType;

    @RpcFieldTag(
    id = 4
    )
    public boolean encrypted;

    @NameAlias("img_options")
    @RpcFieldTag(
    id = 5,
    tag = RpcFieldTag.Tag.REPEATED
    )
    public List<MODEL_IM$ImgOption> imgOptions;

    @NameAlias("video_options")
    @RpcFieldTag(
    id = 6,
    tag = RpcFieldTag.Tag.REPEATED
    )
    public List<MODEL_IM$VideoOption> videoOptions;

    @NameAlias("audio_options")
    @RpcFieldTag(
    id = 7,
    tag = RpcFieldTag.Tag.REPEATED
    )
    public List<MODEL_IM$AudioOption> audioOptions;

    @NameAlias("file_options")
    @RpcFieldTag(
    id = 8,
    tag = RpcFieldTag.Tag.REPEATED
    )
    public List<MODEL_IM$FileOption> fileOptions;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: all four option lists are shared with the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MODEL_IM$GetMediaUrlsRequestBody)) {
            return super.equals(other);
        }
        MODEL_IM$GetMediaUrlsRequestBody o = (MODEL_IM$GetMediaUrlsRequestBody)other;
        // Every field must match. The comparison order only decides how early a mismatch returns,
        // not the result.
        if (this.sourceAppid != o.sourceAppid) {
            return false;
        }
        if (!(this.uri == null ? o.uri == null : this.uri.equals(o.uri))) {
            return false;
        }
        if (this.mediaType != o.mediaType) {
            return false;
        }
        if (this.encrypted != o.encrypted) {
            return false;
        }
        // Each option list compares element-wise and in order. The same options reordered, or null
        // against empty, make unequal requests.
        if (!(this.imgOptions == null ? o.imgOptions == null : this.imgOptions.equals(o.imgOptions))) {
            return false;
        }
        if (!(this.videoOptions == null ? o.videoOptions == null : this.videoOptions.equals(o.videoOptions))) {
            return false;
        }
        if (!(this.audioOptions == null ? o.audioOptions == null : this.audioOptions.equals(o.audioOptions))) {
            return false;
        }
        if (!(this.fileOptions == null ? o.fileOptions == null : this.fileOptions.equals(o.fileOptions))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Line order in this chain sets the hash value. Reordering changes hashes but stays
        // consistent as long as equals covers the same fields.
        result = result * 31 + this.sourceAppid;
        result = result * 31 + (this.uri == null ? 0 : this.uri.hashCode());
        result = result * 31 + this.mediaType;
        // The boolean adds 1 or 0, not Boolean.hashCode's 1231 or 1237. Either choice keeps equal
        // objects hashing equally.
        result = result * 31 + (this.encrypted ? 1 : 0);
        result = result * 31 + (this.imgOptions == null ? 0 : this.imgOptions.hashCode());
        result = result * 31 + (this.videoOptions == null ? 0 : this.videoOptions.hashCode());
        result = result * 31 + (this.audioOptions == null ? 0 : this.audioOptions.hashCode());
        result = result * 31 + (this.fileOptions == null ? 0 : this.fileOptions.hashCode());
        return result;
    }

}
