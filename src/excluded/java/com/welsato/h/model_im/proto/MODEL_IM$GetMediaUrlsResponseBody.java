package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Carries uri, mediaType and the four option lists, but no sourceAppid or encrypted field.
 */
@RpcKeep
public final class MODEL_IM$GetMediaUrlsResponseBody implements Serializable, Cloneable {

    private static final long serialVersionUID = 0;

    //  Fields 
    @RpcFieldTag(
    id = 1
    )
    public String uri;

    @NameAlias("media_type")
    @RpcFieldTag(
    id = 2
    )
    public int mediaType;

    @NameAlias("img_options")
    @RpcFieldTag(
    id = 3,
    tag = RpcFieldTag.Tag.REPEATED
    )
    public List<MODEL_IM$ImgOption> imgOptions;

    @NameAlias("video_options")
    @RpcFieldTag(
    id = 4,
    tag = RpcFieldTag.Tag.REPEATED
    )
    public List<MODEL_IM$VideoOption> videoOptions;

    @NameAlias("audio_options")
    @RpcFieldTag(
    id = 5,
    tag = RpcFieldTag.Tag.REPEATED
    )
    public List<MODEL_IM$AudioOption> audioOptions;

    @NameAlias("file_options")
    @RpcFieldTag(
    id = 6,
    tag = RpcFieldTag.Tag.REPEATED
    )
    public List<MODEL_IM$FileOption> fileOptions;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the option lists are shared with the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MODEL_IM$GetMediaUrlsResponseBody)) {
            // Non-instances, including null, fall to Object.equals and compare false.
            return super.equals(other);
        }
        MODEL_IM$GetMediaUrlsResponseBody o = (MODEL_IM$GetMediaUrlsResponseBody)other;
        if (!(this.uri == null ? o.uri == null : this.uri.equals(o.uri))) {
            return false;
        }
        if (this.mediaType != o.mediaType) {
            return false;
        }
        // Lists compare in order and element by element. null differs from an empty list.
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
        // Example: uri null, mediaType 2 and all lists null give 0, 2, 62, 1922, 59582 and then
        // 1847042.
        result = result * 31 + (this.uri == null ? 0 : this.uri.hashCode());
        result = result * 31 + this.mediaType;
        result = result * 31 + (this.imgOptions == null ? 0 : this.imgOptions.hashCode());
        result = result * 31 + (this.videoOptions == null ? 0 : this.videoOptions.hashCode());
        result = result * 31 + (this.audioOptions == null ? 0 : this.audioOptions.hashCode());
        result = result * 31 + (this.fileOptions == null ? 0 : this.fileOptions.hashCode());
        return result;
    }

}
