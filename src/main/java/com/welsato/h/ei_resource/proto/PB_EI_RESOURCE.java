package com.welsato.h.ei_resource.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_question.proto.MODEL_QUESTION;
import java.io.Serializable;
import java.util.List;

public final class PB_EI_RESOURCE {
    private PB_EI_RESOURCE() {}

    /**
     * Request for one resource's fields plus the common base request. Equality and hash cover all six
     * fields, so two requests match only when every field agrees.
     */
    @RpcKeep
    public static final class CreateResourceReq  implements Serializable, Cloneable {
      /**
       * Java serialization checks this number. Changing it makes instances serialized earlier
       * unreadable.
       */
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 1
      )
      public String resourceUri;

      @RpcFieldTag(
          id = 2
      )
      public String resourceName;

      @RpcFieldTag(
          id = 3
      )
      public int resourceType;

      @RpcFieldTag(
          id = 4
      )
      public int fileType;

      @RpcFieldTag(
          id = 5
      )
      public int bizType;

      /**
       * The base request uses tag 255, well apart from the payload tags 1 to 5.
       */
      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;

      public CreateResourceReq() {
      }

      /**
       * Object.clone copies field references only, so a clone shares its baseReq instance with the
       * original.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object other) {
        if (other == this) {
          return true;
        } else if (!(other instanceof PB_EI_RESOURCE.CreateResourceReq)) {
          // Object.equals is identity, which the first check already ruled out, so any other type
          // gives false.
          return super.equals(other);
        } else {
          PB_EI_RESOURCE.CreateResourceReq another=(PB_EI_RESOURCE.CreateResourceReq) other;
          if (this.resourceUri == null) {
            if (another.resourceUri != null) {
              return false;
            }
          } else if (!this.resourceUri.equals(another.resourceUri)) {
            return false;
          }

          if (this.resourceName == null) {
            if (another.resourceName != null) {
              return false;
            }
          } else if (!this.resourceName.equals(another.resourceName)) {
            return false;
          }

          if (this.resourceType != another.resourceType) {
            return false;
          } else if (this.fileType != another.fileType) {
            return false;
          } else if (this.bizType != another.bizType) {
            return false;
          } else {
            if (this.baseReq == null) {
              if (another.baseReq != null) {
                return false;
              }
            } else if (!this.baseReq.equals(another.baseReq)) {
              return false;
            }

            return true;
          }
        }
      }

      public int hashCode() {
        // A null field counts as 0 and the sum wraps on int overflow. With only resourceType = 2 set,
        // the result is 2 * 31^3 = 59582.
        int hashCode = 0;
        hashCode *= 31;
        hashCode += (this.resourceUri == null) ? 0 : this.resourceUri.hashCode();
        hashCode *= 31;
        hashCode += (this.resourceName == null) ? 0 : this.resourceName.hashCode();
        hashCode *= 31;
        hashCode += this.resourceType;
        hashCode *= 31;
        hashCode += this.fileType;
        hashCode *= 31;
        hashCode += this.bizType;
        hashCode *= 31;
        hashCode += (this.baseReq == null) ? 0 : this.baseReq.hashCode();
        return hashCode;
      }
    }

    /**
     * Response with the created resource's id and URL. A null field matches only another null, and is
     * never equal to a set value.
     */
    @RpcKeep
    public static final class CreateResourceResp  implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 1
      )
      public String resourceId;

      @RpcFieldTag(
          id = 2
      )
      public String resourceUrl;

      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      public CreateResourceResp() {
      }

      /**
       * This is a shallow copy, so both objects point at the same baseResp.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object other) {
        if (other == this) {
          return true;
        } else if (!(other instanceof PB_EI_RESOURCE.CreateResourceResp)) {
          // Object.equals is identity, which is already excluded here, so a different type always
          // gives false.
          return super.equals(other);
        } else {
          PB_EI_RESOURCE.CreateResourceResp another=(PB_EI_RESOURCE.CreateResourceResp) other;
          if (this.resourceId == null) {
            if (another.resourceId != null) {
              return false;
            }
          } else if (!this.resourceId.equals(another.resourceId)) {
            return false;
          }

          if (this.resourceUrl == null) {
            if (another.resourceUrl != null) {
              return false;
            }
          } else if (!this.resourceUrl.equals(another.resourceUrl)) {
            return false;
          }

          if (this.baseResp == null) {
            if (another.baseResp != null) {
              return false;
            }
          } else if (!this.baseResp.equals(another.baseResp)) {
            return false;
          }

          return true;
        }
      }

      public int hashCode() {
        // Multiplying zero by 31 first has no effect. With resourceId "a" (hash 97) and the rest null,
        // the result is 97 * 31 * 31 = 93217.
        int hashCode = 0;
        hashCode *= 31;
        hashCode += (this.resourceId == null) ? 0 : this.resourceId.hashCode();
        hashCode *= 31;
        hashCode += (this.resourceUrl == null) ? 0 : this.resourceUrl.hashCode();
        hashCode *= 31;
        hashCode += (this.baseResp == null) ? 0 : this.baseResp.hashCode();
        return hashCode;
      }
    }

    /**
     * One entry of a batch create. It has no base request, its tags start at 2, and it adds
     * resourceContent at tag 6.
     */
    @RpcKeep
    public static final class CreateUserResource  implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 2
      )
      public String resourceUri;

      @RpcFieldTag(
          id = 3
      )
      public String resourceName;

      @RpcFieldTag(
          id = 4
      )
      public int resourceType;

      @RpcFieldTag(
          id = 5
      )
      public int fileType;

      @RpcFieldTag(
          id = 6
      )
      public String resourceContent;

      public CreateUserResource() {
      }

      /**
       * Every field is a String or an int, so the shallow copy shares nothing that can be modified.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object other) {
        if (other == this) {
          return true;
        } else if (!(other instanceof PB_EI_RESOURCE.CreateUserResource)) {
          return super.equals(other);
        } else {
          PB_EI_RESOURCE.CreateUserResource another=(PB_EI_RESOURCE.CreateUserResource) other;
          if (this.resourceUri == null) {
            if (another.resourceUri != null) {
              return false;
            }
          } else if (!this.resourceUri.equals(another.resourceUri)) {
            return false;
          }

          if (this.resourceName == null) {
            if (another.resourceName != null) {
              return false;
            }
          } else if (!this.resourceName.equals(another.resourceName)) {
            return false;
          }

          // The int fields are compared directly. The order of checks only decides how soon a mismatch
          // returns, not the result.
          if (this.resourceType != another.resourceType) {
            return false;
          } else if (this.fileType != another.fileType) {
            return false;
          } else {
            if (this.resourceContent == null) {
              if (another.resourceContent != null) {
                return false;
              }
            } else if (!this.resourceContent.equals(another.resourceContent)) {
              return false;
            }

            return true;
          }
        }
      }

      public int hashCode() {
        // With resourceType 1, fileType 2 and the rest null: ((1 * 31) + 2) * 31 = 1023.
        int hashCode = 0;
        hashCode *= 31;
        hashCode += (this.resourceUri == null) ? 0 : this.resourceUri.hashCode();
        hashCode *= 31;
        hashCode += (this.resourceName == null) ? 0 : this.resourceName.hashCode();
        hashCode *= 31;
        hashCode += this.resourceType;
        hashCode *= 31;
        hashCode += this.fileType;
        hashCode *= 31;
        hashCode += (this.resourceContent == null) ? 0 : this.resourceContent.hashCode();
        return hashCode;
      }
    }

    /**
     * Request naming the resources to delete by id.
     */
    @RpcKeep
    public static final class DeleteUserResourceReq  implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      /**
       * Compared with List.equals, so order and duplicates count: [a, b] and [b, a] are different
       * requests. A null list and an empty list also differ in equals and in hash, because an empty
       * list hashes to 1.
       */
      @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
      )
      public List<String> resourceIdList;

      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;

      public DeleteUserResourceReq() {
      }

      /**
       * The clone holds the same list instance, so changes made through either object show in both.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object other) {
        if (other == this) {
          return true;
        } else if (!(other instanceof PB_EI_RESOURCE.DeleteUserResourceReq)) {
          return super.equals(other);
        } else {
          PB_EI_RESOURCE.DeleteUserResourceReq another=(PB_EI_RESOURCE.DeleteUserResourceReq) other;
          if (this.resourceIdList == null) {
            if (another.resourceIdList != null) {
              return false;
            }
          } else if (!this.resourceIdList.equals(another.resourceIdList)) {
            return false;
          }

          if (this.baseReq == null) {
            if (another.baseReq != null) {
              return false;
            }
          } else if (!this.baseReq.equals(another.baseReq)) {
            return false;
          }

          return true;
        }
      }

      public int hashCode() {
        int hashCode = 0;
        hashCode *= 31;
        hashCode += (this.resourceIdList == null) ? 0 : this.resourceIdList.hashCode();
        hashCode *= 31;
        hashCode += (this.baseReq == null) ? 0 : this.baseReq.hashCode();
        return hashCode;
      }
    }

    /**
     * Holds only the common base response, so equality and hash rest entirely on it.
     */
    @RpcKeep
    public static final class DeleteUserResourceResp  implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      public DeleteUserResourceResp() {
      }

      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object other) {
        if (other == this) {
          return true;
        } else if (!(other instanceof PB_EI_RESOURCE.DeleteUserResourceResp)) {
          return super.equals(other);
        } else {
          PB_EI_RESOURCE.DeleteUserResourceResp another=(PB_EI_RESOURCE.DeleteUserResourceResp) other;
          if (this.baseResp == null) {
            if (another.baseResp != null) {
              return false;
            }
          } else if (!this.baseResp.equals(another.baseResp)) {
            return false;
          }

          return true;
        }
      }

      public int hashCode() {
        // With baseResp null the hash is 0. Otherwise the hash equals baseResp.hashCode(), because 0 *
        // 31 adds nothing.
        int hashCode = 0;
        hashCode *= 31;
        hashCode += (this.baseResp == null) ? 0 : this.baseResp.hashCode();
        return hashCode;
      }
    }

    /**
     * Numbers 0 to 10, and each alias string repeats its number.
     */
    @RpcKeep
    public enum FileType {
      @NameAlias("0")
      FileType_Unknown(0),
      @NameAlias("1")
      FileType_Image(1),
      @NameAlias("2")
      FileType_PDF(2),
      @NameAlias("3")
      FileType_TXT(3),
      @NameAlias("4")
      FileType_WORD(4),
      @NameAlias("5")
      FileType_String(5),
      @NameAlias("6")
      FileType_Word_DOCX(6),
      @NameAlias("7")
      FileType_PPT(7),
      @NameAlias("8")
      FileType_Audio(8),
      @NameAlias("9")
      FileType_YoutubeURL(9),
      @NameAlias("10")
      FileType_WebPageURL(10),
      /**
       * UNRECOGNIZED has no number of its own, and findByValue never returns it.
       */
      UNRECOGNIZED(-1);

      private final int value;

      private FileType(int value) {
        this.value = value;
      }

      /**
       * Returns null, not UNRECOGNIZED, for any number outside 0 to 10, such as -1 or 11. Callers must
       * check for null.
       */
      public static PB_EI_RESOURCE.FileType findByValue(int value) {
        switch(value) {
        case 0:
          return FileType_Unknown;
        case 1:
          return FileType_Image;
        case 2:
          return FileType_PDF;
        case 3:
          return FileType_TXT;
        case 4:
          return FileType_WORD;
        case 5:
          return FileType_String;
        case 6:
          return FileType_Word_DOCX;
        case 7:
          return FileType_PPT;
        case 8:
          return FileType_Audio;
        case 9:
          return FileType_YoutubeURL;
        case 10:
          return FileType_WebPageURL;
        default:
          return null;
        }
      }

      /**
       * Throws IllegalArgumentException for UNRECOGNIZED instead of exposing its internal -1.
       */
      public final int getValue() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        } else {
          return this.value;
        }
      }
    }

    /**
     * One file, with id, MIME type and name, plus resourceType and fileType ints under the same names
     * used in the create messages. It has no base request.
     */
    @RpcKeep
    public static final class GoogleDriveFileItem  implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 1
      )
      public String fileID;

      @RpcFieldTag(
          id = 2
      )
      public String mimeType;

      @RpcFieldTag(
          id = 3
      )
      public String fileName;

      @RpcFieldTag(
          id = 4
      )
      public int resourceType;

      @RpcFieldTag(
          id = 5
      )
      public int fileType;

      public GoogleDriveFileItem() {
      }

      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object other) {
        if (other == this) {
          return true;
        } else if (!(other instanceof PB_EI_RESOURCE.GoogleDriveFileItem)) {
          return super.equals(other);
        } else {
          PB_EI_RESOURCE.GoogleDriveFileItem another=(PB_EI_RESOURCE.GoogleDriveFileItem) other;
          if (this.fileID == null) {
            if (another.fileID != null) {
              return false;
            }
          } else if (!this.fileID.equals(another.fileID)) {
            return false;
          }

          if (this.mimeType == null) {
            if (another.mimeType != null) {
              return false;
            }
          } else if (!this.mimeType.equals(another.mimeType)) {
            return false;
          }

          if (this.fileName == null) {
            if (another.fileName != null) {
              return false;
            }
          } else if (!this.fileName.equals(another.fileName)) {
            return false;
          }

          if (this.resourceType != another.resourceType) {
            return false;
          } else {
            // fileType is the last field, so its comparison is the result.
            return this.fileType == another.fileType;
          }
        }
      }

      public int hashCode() {
        // With only fileType 3 set the hash is 3. With resourceType 1 and fileType 3 it is 1 * 31 + 3
        // = 34.
        int hashCode = 0;
        hashCode *= 31;
        hashCode += (this.fileID == null) ? 0 : this.fileID.hashCode();
        hashCode *= 31;
        hashCode += (this.mimeType == null) ? 0 : this.mimeType.hashCode();
        hashCode *= 31;
        hashCode += (this.fileName == null) ? 0 : this.fileName.hashCode();
        hashCode *= 31;
        hashCode += this.resourceType;
        hashCode *= 31;
        hashCode += this.fileType;
        return hashCode;
      }
    }

    /**
     * Keyword match request. limit is a plain int, so 0 and negative values are carried and compared
     * like any other value.
     */
    @RpcKeep
    public static final class KeywordsCorpusMatchReq  implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 1
      )
      public String keyWords;

      @RpcFieldTag(
          id = 2
      )
      public int limit;

      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;

      public KeywordsCorpusMatchReq() {
      }

      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object other) {
        if (other == this) {
          return true;
        } else if (!(other instanceof PB_EI_RESOURCE.KeywordsCorpusMatchReq)) {
          return super.equals(other);
        } else {
          PB_EI_RESOURCE.KeywordsCorpusMatchReq another=(PB_EI_RESOURCE.KeywordsCorpusMatchReq) other;
          if (this.keyWords == null) {
            if (another.keyWords != null) {
              return false;
            }
          } else if (!this.keyWords.equals(another.keyWords)) {
            return false;
          }

          // limit is compared before baseReq. A differing limit returns before baseReq.equals runs.
          if (this.limit != another.limit) {
            return false;
          } else {
            if (this.baseReq == null) {
              if (another.baseReq != null) {
                return false;
              }
            } else if (!this.baseReq.equals(another.baseReq)) {
              return false;
            }

            return true;
          }
        }
      }

      public int hashCode() {
        // With keyWords null, limit 10 and baseReq null: 10 * 31 = 310.
        int hashCode = 0;
        hashCode *= 31;
        hashCode += (this.keyWords == null) ? 0 : this.keyWords.hashCode();
        hashCode *= 31;
        hashCode += this.limit;
        hashCode *= 31;
        hashCode += (this.baseReq == null) ? 0 : this.baseReq.hashCode();
        return hashCode;
      }
    }

    /**
     * Response listing matched corpus entries. The list is compared element by element, in order,
     * through MODEL_QUESTION.QueryCorpus.equals.
     */
    @RpcKeep
    public static final class KeywordsCorpusMatchResp  implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
      )
      public List<MODEL_QUESTION.QueryCorpus> corpusList;

      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      public KeywordsCorpusMatchResp() {
      }

      /**
       * The shallow copy shares corpusList, so adding to or removing from either list affects both
       * objects.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object other) {
        if (other == this) {
          return true;
        } else if (!(other instanceof PB_EI_RESOURCE.KeywordsCorpusMatchResp)) {
          return super.equals(other);
        } else {
          PB_EI_RESOURCE.KeywordsCorpusMatchResp another=(PB_EI_RESOURCE.KeywordsCorpusMatchResp) other;
          if (this.corpusList == null) {
            if (another.corpusList != null) {
              return false;
            }
          } else if (!this.corpusList.equals(another.corpusList)) {
            return false;
          }

          if (this.baseResp == null) {
            if (another.baseResp != null) {
              return false;
            }
          } else if (!this.baseResp.equals(another.baseResp)) {
            return false;
          }

          return true;
        }
      }

      public int hashCode() {
        int hashCode = 0;
        hashCode *= 31;
        // A null list adds 0 and an empty list adds 1, so "no list" and "empty list" hash differently.
        hashCode += (this.corpusList == null) ? 0 : this.corpusList.hashCode();
        hashCode *= 31;
        hashCode += (this.baseResp == null) ? 0 : this.baseResp.hashCode();
        return hashCode;
      }
    }

    /**
     * Batch create: several CreateUserResource entries sharing one bizType and one base request.
     * bizType keeps tag 5, as in CreateResourceReq.
     */
    @RpcKeep
    public static final class MCreateResourceReq  implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
      )
      public List<PB_EI_RESOURCE.CreateUserResource> resourceList;

      @RpcFieldTag(
          id = 5
      )
      public int bizType;

      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;

      public MCreateResourceReq() {
      }

      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object other) {
        if (other == this) {
          return true;
        } else if (!(other instanceof PB_EI_RESOURCE.MCreateResourceReq)) {
          return super.equals(other);
        } else {
          PB_EI_RESOURCE.MCreateResourceReq another=(PB_EI_RESOURCE.MCreateResourceReq) other;
          // Entry order matters. Lists holding the same resources in a different order are not equal.
          if (this.resourceList == null) {
            if (another.resourceList != null) {
              return false;
            }
          } else if (!this.resourceList.equals(another.resourceList)) {
            return false;
          }

          if (this.bizType != another.bizType) {
            return false;
          } else {
            if (this.baseReq == null) {
              if (another.baseReq != null) {
                return false;
              }
            } else if (!this.baseReq.equals(another.baseReq)) {
              return false;
            }

            return true;
          }
        }
      }

      public int hashCode() {
        // With an empty resourceList, bizType 2 and baseReq null: (1 * 31 + 2) * 31 = 1023.
        int hashCode = 0;
        hashCode *= 31;
        hashCode += (this.resourceList == null) ? 0 : this.resourceList.hashCode();
        hashCode *= 31;
        hashCode += this.bizType;
        hashCode *= 31;
        hashCode += (this.baseReq == null) ? 0 : this.baseReq.hashCode();
        return hashCode;
      }
    }

    /**
     * Batch create response with two independent lists. Nothing here ties their sizes or order to each
     * other.
     */
    @RpcKeep
    public static final class MCreateResourceResp  implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
      )
      public List<MODEL_QUESTION.QueryCorpus> resourceList;

      @RpcFieldTag(
          id = 2,
          tag = RpcFieldTag.Tag.REPEATED
      )
      public List<String> resourceIDList;

      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      public MCreateResourceResp() {
      }

      /**
       * Both lists are shared between the original and the clone.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object other) {
        if (other == this) {
          return true;
        } else if (!(other instanceof PB_EI_RESOURCE.MCreateResourceResp)) {
          return super.equals(other);
        } else {
          PB_EI_RESOURCE.MCreateResourceResp another=(PB_EI_RESOURCE.MCreateResourceResp) other;
          // Each list is compared in order, and a null list equals only another null list, never an
          // empty one.
          if (this.resourceList == null) {
            if (another.resourceList != null) {
              return false;
            }
          } else if (!this.resourceList.equals(another.resourceList)) {
            return false;
          }

          if (this.resourceIDList == null) {
            if (another.resourceIDList != null) {
              return false;
            }
          } else if (!this.resourceIDList.equals(another.resourceIDList)) {
            return false;
          }

          if (this.baseResp == null) {
            if (another.baseResp != null) {
              return false;
            }
          } else if (!this.baseResp.equals(another.baseResp)) {
            return false;
          }

          return true;
        }
      }

      public int hashCode() {
        // With both lists empty and baseResp null: (1 * 31 + 1) * 31 = 992.
        int hashCode = 0;
        hashCode *= 31;
        hashCode += (this.resourceList == null) ? 0 : this.resourceList.hashCode();
        hashCode *= 31;
        hashCode += (this.resourceIDList == null) ? 0 : this.resourceIDList.hashCode();
        hashCode *= 31;
        hashCode += (this.baseResp == null) ? 0 : this.baseResp.hashCode();
        return hashCode;
      }
    }

    @RpcKeep
    public static final class SyncDriveFileReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_RESOURCE.GoogleDriveFileItem> fileItemList;

        /**
         * Shallow copy through Object.clone: the copy shares the same list and BaseReq instances.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Any other type falls back to Object identity, which the check above already ruled out,
            // so the result is false.
            if (!(obj instanceof PB_EI_RESOURCE.SyncDriveFileReq)) {
                return super.equals(obj);
            }
            PB_EI_RESOURCE.SyncDriveFileReq other = (PB_EI_RESOURCE.SyncDriveFileReq) obj;
            List<PB_EI_RESOURCE.GoogleDriveFileItem> list = this.fileItemList;
            if (list != null ? !list.equals(other.fileItemList) : other.fileItemList != null) {
                return false;
            }
            PB_Base.BaseReq thisBaseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = other.baseReq;
            if (thisBaseReq != null ? thisBaseReq.equals(otherBaseReq) : otherBaseReq == null) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Hashes the same two fields that equals compares, with null counting as 0. The result is
            // 31 * listHash + baseReqHash, so two nulls give 0.
            List<PB_EI_RESOURCE.GoogleDriveFileItem> list = this.fileItemList;
            int hashCode = 0;
            int i = (((list != null ? list.hashCode() : 0) + 0) * 31) + 0;
            PB_Base.BaseReq thisBaseReq = this.baseReq;
            if (thisBaseReq != null) {
                hashCode = thisBaseReq.hashCode();
            }
            return i + hashCode;
        }
    }

    @RpcKeep
    public static final class SyncDriveFileResp implements Serializable, Cloneable {
        /**
         * Changing this value makes previously serialized instances fail to deserialize.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<MODEL_QUESTION.QueryCorpus> resourceList;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow copy: the clone shares the resourceList and BaseResp references.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Other types fall back to Object identity, which is already false here, so they never
            // compare equal.
            if (!(obj instanceof PB_EI_RESOURCE.SyncDriveFileResp)) {
                return super.equals(obj);
            }
            PB_EI_RESOURCE.SyncDriveFileResp other = (PB_EI_RESOURCE.SyncDriveFileResp) obj;
            List<MODEL_QUESTION.QueryCorpus> list = this.resourceList;
            if (list != null ? !list.equals(other.resourceList) : other.resourceList != null) {
                return false;
            }
            PB_Base.BaseResp thisBaseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = other.baseResp;
            if (thisBaseResp != null ? thisBaseResp.equals(otherBaseResp) : otherBaseResp == null) {
                return true;
            }
            return false;
        }

        /**
         * Null fields count as 0. The result is 31 * listHash + baseRespHash, covering exactly the
         * fields that equals checks.
         */
        @Override
        public int hashCode() {
            List<MODEL_QUESTION.QueryCorpus> list = this.resourceList;
            int hashCode = 0;
            int i = (((list != null ? list.hashCode() : 0) + 0) * 31) + 0;
            PB_Base.BaseResp thisBaseResp = this.baseResp;
            if (thisBaseResp != null) {
                hashCode = thisBaseResp.hashCode();
            }
            return i + hashCode;
        }
    }

    @RpcKeep
    public static final class ToolsResource implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String resourceId;

        @RpcFieldTag(id = 2)
        public String resourceName;

        @RpcFieldTag(id = 3)
        public int resourceType;

        @RpcFieldTag(id = 4)
        public int fileType;

        @RpcFieldTag(id = 5)
        public int bizType;

        @RpcFieldTag(id = 6)
        public String resourceUri;

        @RpcFieldTag(id = 7)
        public String resourceUrl;

        @RpcFieldTag(id = 8)
        public String resourceThumbnailUrl;

        /**
         * Shallow copy: the string fields are shared references.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Falls back to Object identity. Since identity was already checked, any other type yields
            // false.
            if (!(obj instanceof PB_EI_RESOURCE.ToolsResource)) {
                return super.equals(obj);
            }
            PB_EI_RESOURCE.ToolsResource other = (PB_EI_RESOURCE.ToolsResource) obj;
            String id = this.resourceId;
            if (id != null ? !id.equals(other.resourceId) : other.resourceId != null) {
                return false;
            }
            String name = this.resourceName;
            if (name != null ? !name.equals(other.resourceName) : other.resourceName != null) {
                return false;
            }
            // The int fields compare by value, and 0 is matched like any other value rather than
            // treated as unset.
            if (this.resourceType != other.resourceType || this.fileType != other.fileType || this.bizType != other.bizType) {
                return false;
            }
            String uri = this.resourceUri;
            if (uri != null ? !uri.equals(other.resourceUri) : other.resourceUri != null) {
                return false;
            }
            String url = this.resourceUrl;
            if (url != null ? !url.equals(other.resourceUrl) : other.resourceUrl != null) {
                return false;
            }
            String thumbnailUrl = this.resourceThumbnailUrl;
            String otherThumbnailUrl = other.resourceThumbnailUrl;
            if (thumbnailUrl != null ? thumbnailUrl.equals(otherThumbnailUrl) : otherThumbnailUrl == null) {
                return true;
            }
            return false;
        }

        /**
         * Folds the fields in declaration order, multiplying by 31 between each one. Nulls add 0, and
         * int overflow wraps. With only resourceType = 1 and everything else null or 0, the result is
         * 31^5 = 28629151. All null or zero gives 0.
         */
        @Override
        public int hashCode() {
            String id = this.resourceId;
            int hashCode = 0;
            int idHash = (((id != null ? id.hashCode() : 0) + 0) * 31) + 0;
            String name = this.resourceName;
            int typesHash = (((((((idHash + (name != null ? name.hashCode() : 0)) * 31) + this.resourceType) * 31) + this.fileType) * 31) + this.bizType) * 31;
            String uri = this.resourceUri;
            int uriHash = (typesHash + (uri != null ? uri.hashCode() : 0)) * 31;
            String url = this.resourceUrl;
            int urlHash = (uriHash + (url != null ? url.hashCode() : 0)) * 31;
            String thumbnailUrl = this.resourceThumbnailUrl;
            if (thumbnailUrl != null) {
                hashCode = thumbnailUrl.hashCode();
            }
            return urlHash + hashCode;
        }
    }

    // Written from the callers' use: the first commit held no file for these.
    @RpcKeep
    public static final class MCreateWebPageResourceReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_RESOURCE.MCreateWebPageResourceReq)) {
                return false;
            }
            PB_EI_RESOURCE.MCreateWebPageResourceReq other = (PB_EI_RESOURCE.MCreateWebPageResourceReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class MCreateWebPageResourceResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_RESOURCE.MCreateWebPageResourceResp)) {
                return false;
            }
            PB_EI_RESOURCE.MCreateWebPageResourceResp other = (PB_EI_RESOURCE.MCreateWebPageResourceResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class MGetResourceReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> resourceUriList;
        @RpcFieldTag(id = 2)
        public boolean onlyURL;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_RESOURCE.MGetResourceReq)) {
                return false;
            }
            PB_EI_RESOURCE.MGetResourceReq other = (PB_EI_RESOURCE.MGetResourceReq) o;
            if (this.resourceUriList == null ? other.resourceUriList != null : !this.resourceUriList.equals(other.resourceUriList)) {
                return false;
            }
            if (this.onlyURL != other.onlyURL) {
                return false;
            }
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.resourceUriList != null ? this.resourceUriList.hashCode() : 0);
            result = result * 31 + (this.onlyURL ? 1 : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class MGetResourceResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_RESOURCE.ToolsResource> resourceList;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_RESOURCE.MGetResourceResp)) {
                return false;
            }
            PB_EI_RESOURCE.MGetResourceResp other = (PB_EI_RESOURCE.MGetResourceResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class QueryResourceWorkflowStatusReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_RESOURCE.QueryResourceWorkflowStatusReq)) {
                return false;
            }
            PB_EI_RESOURCE.QueryResourceWorkflowStatusReq other = (PB_EI_RESOURCE.QueryResourceWorkflowStatusReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class QueryResourceWorkflowStatusResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_RESOURCE.QueryResourceWorkflowStatusResp)) {
                return false;
            }
            PB_EI_RESOURCE.QueryResourceWorkflowStatusResp other = (PB_EI_RESOURCE.QueryResourceWorkflowStatusResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class QueryUserResourceReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_RESOURCE.QueryUserResourceReq)) {
                return false;
            }
            PB_EI_RESOURCE.QueryUserResourceReq other = (PB_EI_RESOURCE.QueryUserResourceReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class QueryUserResourceResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_RESOURCE.QueryUserResourceResp)) {
                return false;
            }
            PB_EI_RESOURCE.QueryUserResourceResp other = (PB_EI_RESOURCE.QueryUserResourceResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }
}
