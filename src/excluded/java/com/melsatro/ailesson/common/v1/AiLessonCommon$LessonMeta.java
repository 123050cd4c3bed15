package com.melsatro.ailesson.common.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class AiLessonCommon$LessonMeta implements Serializable, Cloneable {
    /**
     * Fixed at 0 so Java serialization does not derive an ID from the class shape. Changing it
     * stops previously serialized instances from loading.
     */
    private static final long serialVersionUID = 0;

    @NameAlias("lesson_type")
    @RpcFieldTag(id = 1)
    public int lessonType;

    @NameAlias("lesson_state")
    @RpcFieldTag(id = 2)
    public int lessonState;

    @NameAlias("lesson_style")
    @RpcFieldTag(id = 3)
    public int lessonStyle;

    @RpcFieldTag(id = 4)
    public String title;

    @NameAlias("sub_title")
    @RpcFieldTag(id = 5)
    public String subTitle;

    /**
     * subject and language are longs, so equals compares them by value and hashCode folds their
     * high and low 32 bits together.
     */
    @RpcFieldTag(id = 6)
    public long subject;

    @RpcFieldTag(id = 7)
    public long language;

    @NameAlias("cover_url")
    @RpcFieldTag(id = 8)
    public String coverUrl;

    @NameAlias("preview_video_url")
    @RpcFieldTag(id = 9)
    public String previewVideoUrl;

    @NameAlias("cover_uri")
    @RpcFieldTag(id = 10)
    public String coverUri;

    @NameAlias("preview_video_vid")
    @RpcFieldTag(id = 11)
    public String previewVideoVid;

    @NameAlias("closing_quote_image_url")
    @RpcFieldTag(id = 12)
    public String closingQuoteImageUrl;

    @NameAlias("closing_quote_image_uri")
    @RpcFieldTag(id = 13)
    public String closingQuoteImageUri;

    @NameAlias("html_url")
    @RpcFieldTag(id = 14)
    public String htmlUrl;

    @NameAlias("manifest_url")
    @RpcFieldTag(id = 15)
    public String manifestUrl;

    @NameAlias("timing_url")
    @RpcFieldTag(id = 16)
    public String timingUrl;

    @NameAlias("lesson_runtime_url")
    @RpcFieldTag(id = 17)
    public String lessonRuntimeUrl;

    @NameAlias("tutor_manifest_url")
    @RpcFieldTag(id = 18)
    public String tutorManifestUrl;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // This is a shallow copy, but every field is a primitive or an immutable String, so the
        // copy shares nothing that can change.
        return super.clone();
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof AiLessonCommon$LessonMeta)) {
            // With no declared superclass this is Object.equals, an identity test that already
            // failed above, so null and any other type give false.
            return super.equals(object);
        }
        AiLessonCommon$LessonMeta another = (AiLessonCommon$LessonMeta) object;
        if (this.lessonType != another.lessonType) {
            return false;
        }
        if (this.lessonState != another.lessonState) {
            return false;
        }
        if (this.lessonStyle != another.lessonStyle) {
            return false;
        }
        // The null-safe compare treats two nulls as equal, while null and "" are unequal.
        if (this.title == null ? another.title != null : !this.title.equals(another.title)) {
            return false;
        }
        if (this.subTitle == null ? another.subTitle != null : !this.subTitle.equals(another.subTitle)) {
            return false;
        }
        if (this.subject != another.subject) {
            return false;
        }
        if (this.language != another.language) {
            return false;
        }
        if (this.coverUrl == null ? another.coverUrl != null : !this.coverUrl.equals(another.coverUrl)) {
            return false;
        }
        if (this.previewVideoUrl == null ? another.previewVideoUrl != null : !this.previewVideoUrl.equals(another.previewVideoUrl)) {
            return false;
        }
        if (this.coverUri == null ? another.coverUri != null : !this.coverUri.equals(another.coverUri)) {
            return false;
        }
        if (this.previewVideoVid == null ? another.previewVideoVid != null : !this.previewVideoVid.equals(another.previewVideoVid)) {
            return false;
        }
        if (this.closingQuoteImageUrl == null ? another.closingQuoteImageUrl != null : !this.closingQuoteImageUrl.equals(another.closingQuoteImageUrl)) {
            return false;
        }
        if (this.closingQuoteImageUri == null ? another.closingQuoteImageUri != null : !this.closingQuoteImageUri.equals(another.closingQuoteImageUri)) {
            return false;
        }
        if (this.htmlUrl == null ? another.htmlUrl != null : !this.htmlUrl.equals(another.htmlUrl)) {
            return false;
        }
        if (this.manifestUrl == null ? another.manifestUrl != null : !this.manifestUrl.equals(another.manifestUrl)) {
            return false;
        }
        if (this.timingUrl == null ? another.timingUrl != null : !this.timingUrl.equals(another.timingUrl)) {
            return false;
        }
        if (this.lessonRuntimeUrl == null ? another.lessonRuntimeUrl != null : !this.lessonRuntimeUrl.equals(another.lessonRuntimeUrl)) {
            return false;
        }
        if (this.tutorManifestUrl == null ? another.tutorManifestUrl != null : !this.tutorManifestUrl.equals(another.tutorManifestUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step is result * 31 + field hash, over exactly the fields equals compares. A field
        // added to one method must be added to the other, or equal objects can hash differently.
        int result = 0;
        result = result * 31 + lessonType;
        result = result * 31 + lessonState;
        result = result * 31 + lessonStyle;
        result = result * 31 + (title == null ? 0 : title.hashCode());
        result = result * 31 + (subTitle == null ? 0 : subTitle.hashCode());
        // This is the same fold as Long.hashCode. For subject = 1L << 32, subject >>> 32 is 1, and
        // (int) (0x1_0000_0001) gives a term of 1.
        result = result * 31 + (int) (subject ^ (subject >>> 32));
        result = result * 31 + (int) (language ^ (language >>> 32));
        result = result * 31 + (coverUrl == null ? 0 : coverUrl.hashCode());
        result = result * 31 + (previewVideoUrl == null ? 0 : previewVideoUrl.hashCode());
        result = result * 31 + (coverUri == null ? 0 : coverUri.hashCode());
        result = result * 31 + (previewVideoVid == null ? 0 : previewVideoVid.hashCode());
        result = result * 31 + (closingQuoteImageUrl == null ? 0 : closingQuoteImageUrl.hashCode());
        result = result * 31 + (closingQuoteImageUri == null ? 0 : closingQuoteImageUri.hashCode());
        result = result * 31 + (htmlUrl == null ? 0 : htmlUrl.hashCode());
        result = result * 31 + (manifestUrl == null ? 0 : manifestUrl.hashCode());
        result = result * 31 + (timingUrl == null ? 0 : timingUrl.hashCode());
        result = result * 31 + (lessonRuntimeUrl == null ? 0 : lessonRuntimeUrl.hashCode());
        result = result * 31 + (tutorManifestUrl == null ? 0 : tutorManifestUrl.hashCode());
        return result;
    }
}
