package com.welsato.h.ei_music.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_comm.proto.Model_Common;
import java.io.Serializable;
import java.util.List;

public final class PB_EI_MUSIC {
    private PB_EI_MUSIC() {}

    /**
     * Request that carries only the shared base request, under tag 255. Equality and hash depend on
     * that one field alone.
     */
    @RpcKeep
    public static final class GetMusicListReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override // java.lang.Object
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override // java.lang.Object
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Object.equals only tests identity, and that check already failed above, so null or any
            // other type gives false.
            if (!(o instanceof PB_EI_MUSIC.GetMusicListReq)) {
                return super.equals(o);
            }
            PB_EI_MUSIC.GetMusicListReq request = (PB_EI_MUSIC.GetMusicListReq) o;
            return this.baseReq == null ? request.baseReq == null : this.baseReq.equals(request.baseReq);
        }

        @Override // java.lang.Object
        public int hashCode() {
            int hash = 0 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return hash;
        }
    }

    /**
     * Response listing tracks under tag 1. Tag numbers name fields on the wire, so an existing id must
     * not be renumbered or reused.
     */
    @RpcKeep
    public static final class GetMusicListResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_MUSIC.Music> musics;

        /**
         * Object.clone is shallow, so the copy shares the same musics list and baseResp instance with
         * the original.
         */
        @Override // java.lang.Object
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override // java.lang.Object
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_MUSIC.GetMusicListResp)) {
                return super.equals(o);
            }
            PB_EI_MUSIC.GetMusicListResp response = (PB_EI_MUSIC.GetMusicListResp) o;
            // A null list and an empty list are not equal here, so a response without musics never
            // equals one with an empty list.
            if (!(this.musics == null ? response.musics == null : this.musics.equals(response.musics)) || !(this.baseResp == null ? response.baseResp == null : this.baseResp.equals(response.baseResp))) {
                return false;
            }
            return true;
        }

        @Override // java.lang.Object
        public int hashCode() {
            int hash = 0 + (this.musics != null ? this.musics.hashCode() : 0);
            return (hash * 31) + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        }
    }

    /**
     * Same shape as the music list request: only the base request under tag 255. It is compared and
     * hashed by that field alone.
     */
    @RpcKeep
    public static final class GetMusicPlayerConfigReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override // java.lang.Object
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override // java.lang.Object
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Null or another type falls through to Object.equals, whose identity test already failed,
            // so the result is false.
            if (!(o instanceof PB_EI_MUSIC.GetMusicPlayerConfigReq)) {
                return super.equals(o);
            }
            PB_EI_MUSIC.GetMusicPlayerConfigReq request = (PB_EI_MUSIC.GetMusicPlayerConfigReq) o;
            return this.baseReq == null ? request.baseReq == null : this.baseReq.equals(request.baseReq);
        }

        @Override // java.lang.Object
        public int hashCode() {
            int hash = 0 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return hash;
        }
    }

    /**
     * Player configuration: a switch, background media, two guide page lists and interaction words.
     * Fields are declared alphabetically, not by tag, so a new field needs an unused id rather than
     * the next position.
     */
    @RpcKeep
    public static final class GetMusicPlayerConfigResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 3)
        public Model_Common.Image backgroundImg;
        @RpcFieldTag(id = 2)
        public String backgroundVideo;
        @RpcFieldTag(id = 7)
        public String backgroundVideoUri;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_MUSIC.GuidePage> focusGuidePages;
        @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> interactionWords;
        @RpcFieldTag(id = 1)
        public boolean musicPlayerSwitch;
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_MUSIC.GuidePage> widgetGuidePages;

        /**
         * Shallow copy: both guide page lists, the words list and the background image are shared with
         * the original.
         */
        @Override // java.lang.Object
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override // java.lang.Object
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_MUSIC.GetMusicPlayerConfigResp)) {
                return super.equals(o);
            }
            PB_EI_MUSIC.GetMusicPlayerConfigResp response = (PB_EI_MUSIC.GetMusicPlayerConfigResp) o;
            // Every field takes part here. A field added to the class must be added both here and in
            // hashCode, or equal objects could hash differently.
            if (this.musicPlayerSwitch == response.musicPlayerSwitch && (this.backgroundVideo == null ? response.backgroundVideo == null : this.backgroundVideo.equals(response.backgroundVideo)) && (this.backgroundImg == null ? response.backgroundImg == null : this.backgroundImg.equals(response.backgroundImg)) && (this.focusGuidePages == null ? response.focusGuidePages == null : this.focusGuidePages.equals(response.focusGuidePages)) && (this.widgetGuidePages == null ? response.widgetGuidePages == null : this.widgetGuidePages.equals(response.widgetGuidePages)) && (this.interactionWords == null ? response.interactionWords == null : this.interactionWords.equals(response.interactionWords)) && (this.backgroundVideoUri == null ? response.backgroundVideoUri == null : this.backgroundVideoUri.equals(response.backgroundVideoUri)) && (this.baseResp == null ? response.baseResp == null : this.baseResp.equals(response.baseResp))) {
                return true;
            }
            return false;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // A true switch seeds the hash with 1 and false with 0. Each later field multiplies by 31
            // and adds its own hash, wrapping on int overflow.
            int hash = 0 + (this.musicPlayerSwitch ? 1 : 0);
            int hash2 = (hash * 31) + (this.backgroundVideo != null ? this.backgroundVideo.hashCode() : 0);
            int hash3 = (hash2 * 31) + (this.backgroundImg != null ? this.backgroundImg.hashCode() : 0);
            int hash4 = (hash3 * 31) + (this.focusGuidePages != null ? this.focusGuidePages.hashCode() : 0);
            int hash5 = (hash4 * 31) + (this.widgetGuidePages != null ? this.widgetGuidePages.hashCode() : 0);
            int hash6 = (hash5 * 31) + (this.interactionWords != null ? this.interactionWords.hashCode() : 0);
            int hash7 = (hash6 * 31) + (this.backgroundVideoUri != null ? this.backgroundVideoUri.hashCode() : 0);
            return (hash7 * 31) + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        }
    }

    /**
     * One page of a guide, numbered by pageNumber under tag 1. Equality covers every field, including
     * the page number, so two pages differing only in number are unequal.
     */
    @RpcKeep
    public static final class GuidePage implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 3)
        public String guideWords;
        @RpcFieldTag(id = 1)
        public int pageNumber;
        @RpcFieldTag(id = 5)
        public Model_Common.Image placeholderImg;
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
            if (!(o instanceof PB_EI_MUSIC.GuidePage)) {
                return super.equals(o);
            }
            PB_EI_MUSIC.GuidePage page = (PB_EI_MUSIC.GuidePage) o;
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

    /**
     * One track entry in the music list response. musicId is the 64-bit field under tag 1; the rest
     * are strings and a cover image.
     */
    @RpcKeep
    public static final class Music implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 3)
        public String musicAuthor;
        @RpcFieldTag(id = 8)
        public String musicCopyRightDesc;
        @RpcFieldTag(id = 7)
        public Model_Common.Image musicCover;
        @RpcFieldTag(id = 1)
        public long musicId;
        @RpcFieldTag(id = 2)
        public String musicName;
        @RpcFieldTag(id = 6)
        public String musicPlayLink;
        @RpcFieldTag(id = 4)
        public String musicSourceLink;
        @RpcFieldTag(id = 5)
        public String musicUri;

        /**
         * Shallow copy: musicCover is the same Image instance in both objects. It is the only shared
         * field that is not a String or a primitive.
         */
        @Override // java.lang.Object
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override // java.lang.Object
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Null or another type compares false through the identity test in Object.equals.
            if (!(o instanceof PB_EI_MUSIC.Music)) {
                return super.equals(o);
            }
            PB_EI_MUSIC.Music music = (PB_EI_MUSIC.Music) o;
            if (this.musicId == music.musicId && (this.musicName == null ? music.musicName == null : this.musicName.equals(music.musicName)) && (this.musicAuthor == null ? music.musicAuthor == null : this.musicAuthor.equals(music.musicAuthor)) && (this.musicSourceLink == null ? music.musicSourceLink == null : this.musicSourceLink.equals(music.musicSourceLink)) && (this.musicUri == null ? music.musicUri == null : this.musicUri.equals(music.musicUri)) && (this.musicPlayLink == null ? music.musicPlayLink == null : this.musicPlayLink.equals(music.musicPlayLink)) && (this.musicCover == null ? music.musicCover == null : this.musicCover.equals(music.musicCover)) && (this.musicCopyRightDesc == null ? music.musicCopyRightDesc == null : this.musicCopyRightDesc.equals(music.musicCopyRightDesc))) {
                return true;
            }
            return false;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Folds the 64-bit id into an int by XOR of its high and low halves, the same value
            // Long.hashCode gives. Example: id 4294967297 (2^32 + 1) gives 1 ^ 1 = 0.
            int hash = 0 + ((int) (this.musicId ^ (this.musicId >>> 32)));
            int hash2 = (hash * 31) + (this.musicName != null ? this.musicName.hashCode() : 0);
            int hash3 = (hash2 * 31) + (this.musicAuthor != null ? this.musicAuthor.hashCode() : 0);
            int hash4 = (hash3 * 31) + (this.musicSourceLink != null ? this.musicSourceLink.hashCode() : 0);
            int hash5 = (hash4 * 31) + (this.musicUri != null ? this.musicUri.hashCode() : 0);
            int hash6 = (hash5 * 31) + (this.musicPlayLink != null ? this.musicPlayLink.hashCode() : 0);
            int hash7 = (hash6 * 31) + (this.musicCover != null ? this.musicCover.hashCode() : 0);
            return (hash7 * 31) + (this.musicCopyRightDesc != null ? this.musicCopyRightDesc.hashCode() : 0);
        }
    }
}
