package com.welsato.h.model_ei_video.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import java.io.Serializable;
import java.util.Objects;

// Messages the callers use that the first commit held no file for; fields from the callers' reads and writes.
public final class Model_EI_VIDEO {
    private Model_EI_VIDEO() {}

    @RpcKeep
    public static final class EIAlbum implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long iD;
        @RpcFieldTag(id = 2)
        public String title;
        @RpcFieldTag(id = 3)
        public String coverUrl;
        @RpcFieldTag(id = 4)
        public int videoCount;
        @RpcFieldTag(id = 5)
        public long totalDuration;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_EI_VIDEO.EIAlbum)) {
                return false;
            }
            Model_EI_VIDEO.EIAlbum other = (Model_EI_VIDEO.EIAlbum) o;
            return this.iD == other.iD && java.util.Objects.equals(this.title, other.title)
                    && java.util.Objects.equals(this.coverUrl, other.coverUrl)
                    && this.videoCount == other.videoCount && this.totalDuration == other.totalDuration;
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(this.iD, this.title, this.coverUrl, this.videoCount, this.totalDuration);
        }
    }

    @RpcKeep
    public static final class EIAlbumInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long iD;
        @RpcFieldTag(id = 2)
        public String title;
        @RpcFieldTag(id = 3)
        public String category;
        @RpcFieldTag(id = 4)
        public String coverUrl;
        @RpcFieldTag(id = 5)
        public EIAuthor author;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_EI_VIDEO.EIAlbumInfo)) {
                return false;
            }
            Model_EI_VIDEO.EIAlbumInfo other = (Model_EI_VIDEO.EIAlbumInfo) o;
            return iD == other.iD && Objects.equals(title, other.title) && Objects.equals(category, other.category);
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + Long.hashCode(iD);
            result = result * 31 + Objects.hashCode(title);
            result = result * 31 + Objects.hashCode(category);
            return result;
        }
    }

    @RpcKeep
    public static final class EIVideo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String title;
        @RpcFieldTag(id = 2)
        public String vid;
        @RpcFieldTag(id = 3)
        public String coverUrl;
        /** Seconds. */
        @RpcFieldTag(id = 4)
        public long duration;
        @RpcFieldTag(id = 5)
        public boolean locked;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Model_EI_VIDEO.EIVideo)) {
                return false;
            }
            Model_EI_VIDEO.EIVideo other = (Model_EI_VIDEO.EIVideo) o;
            if (this.title == null ? other.title != null : !this.title.equals(other.title)) {
                return false;
            }
            if (this.vid == null ? other.vid != null : !this.vid.equals(other.vid)) {
                return false;
            }
            if (this.coverUrl == null ? other.coverUrl != null : !this.coverUrl.equals(other.coverUrl)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
            result = result * 31 + (this.vid != null ? this.vid.hashCode() : 0);
            result = result * 31 + (this.coverUrl != null ? this.coverUrl.hashCode() : 0);
            return result;
        }
    }

    /** A course's author: portrait, name and introduction. */
    @RpcKeep
    public static final class EIAuthor implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String portraitUrl;
        @RpcFieldTag(id = 2)
        public String name;
        @RpcFieldTag(id = 3)
        public String intro;
    }
}
