package com.welsato.h.ei_music.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_comm.proto.Model_Common$Image;

import java.io.Serializable;

/**
 * One page of a guide, numbered by pageNumber under tag 1. Equality covers every field, including
 * the page number, so two pages differing only in number are unequal.
 */
@RpcKeep
public final class PB_EI_MUSIC$GuidePage implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 3)
    public String guideWords;
    @RpcFieldTag(id = 1)
    public int pageNumber;
    @RpcFieldTag(id = 5)
    public Model_Common$Image placeholderImg;
    @RpcFieldTag(id = 4)
    public String placeholderVideo;
    @RpcFieldTag(id = 6)
    public String placeholderVideoUri;
    @RpcFieldTag(id = 2)
    public String title;

    @Override // java.lang.Object
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Null or another type compares false, since Object.equals only tests identity.
        if (!(o instanceof PB_EI_MUSIC$GuidePage)) {
            return super.equals(o);
        }
        PB_EI_MUSIC$GuidePage page = (PB_EI_MUSIC$GuidePage) o;
        if (this.pageNumber == page.pageNumber && (this.title == null ? page.title == null : this.title.equals(page.title)) && (this.guideWords == null ? page.guideWords == null : this.guideWords.equals(page.guideWords)) && (this.placeholderVideo == null ? page.placeholderVideo == null : this.placeholderVideo.equals(page.placeholderVideo)) && (this.placeholderImg == null ? page.placeholderImg == null : this.placeholderImg.equals(page.placeholderImg)) && (this.placeholderVideoUri == null ? page.placeholderVideoUri == null : this.placeholderVideoUri.equals(page.placeholderVideoUri))) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The page number itself seeds the hash. Example: page 2 with every other field null gives
        // 2 × 31^5 = 57,258,302.
        int hash = 0 + this.pageNumber;
        int hash2 = (hash * 31) + (this.title != null ? this.title.hashCode() : 0);
        int hash3 = (hash2 * 31) + (this.guideWords != null ? this.guideWords.hashCode() : 0);
        int hash4 = (hash3 * 31) + (this.placeholderVideo != null ? this.placeholderVideo.hashCode() : 0);
        int hash5 = (hash4 * 31) + (this.placeholderImg != null ? this.placeholderImg.hashCode() : 0);
        return (hash5 * 31) + (this.placeholderVideoUri != null ? this.placeholderVideoUri.hashCode() : 0);
    }
}
