package com.welsato.h.model_book_copyright.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_book_copyright_people_education.proto.Model_Book_Copyright_People_Education;
import java.io.Serializable;

public final class Model_Book_Copyright {
    private Model_Book_Copyright() {}

    /**
     * Status travels under tag 1 and peoplesEducationBook under tag 11; the alias names the latter
     * peoples_education_book.
     */
    @RpcKeep
    public static final class BookCopyrightMeta
      implements Serializable, Cloneable
    {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(id = 1)
      public int status;

      @RpcFieldTag(id = 11)
      @NameAlias("peoples_education_book")
      public Model_Book_Copyright_People_Education.BookCopyrightMetaPeoplesEducation peoplesEducationBook;

      @Override
      public Object clone()
        throws CloneNotSupportedException
      {
        // Shallow copy: the clone and the original share one peoplesEducationBook instance.
        return super.clone();
      }

      @Override
      public boolean equals(Object o)
      {
        if (o == this) {
          return true;
        }
        if (!(o instanceof Model_Book_Copyright.BookCopyrightMeta)) {
          return super.equals(o);
        }
        Model_Book_Copyright.BookCopyrightMeta other = (Model_Book_Copyright.BookCopyrightMeta)o;
        if (status != other.status) {
          return false;
        }
        Model_Book_Copyright_People_Education.BookCopyrightMetaPeoplesEducation book = peoplesEducationBook;
        Model_Book_Copyright_People_Education.BookCopyrightMetaPeoplesEducation otherBook = other.peoplesEducationBook;
        if (book != null)
        {
          if (!book.equals(otherBook)) {
            return false;
          }
        }
        else if (otherBook != null) {
          return false;
        }
        return true;
      }

      @Override
      public int hashCode()
      {
        int i;
        // Hash is status * 31 plus the book hash, with a null book adding 0. For example, status 1
        // with no book gives 31.
        int j = (status + 0) * 31;
        Model_Book_Copyright_People_Education.BookCopyrightMetaPeoplesEducation book = peoplesEducationBook;
        if (book != null) {
          i = book.hashCode();
        } else {
          i = 0;
        }
        return j + i;
      }
    }

    @RpcKeep
    public enum BookCopyrightStatus
    {
      @NameAlias("0")
      Reserved(0),
      @NameAlias("1")
      UGCSafe(1),
      @NameAlias("10")
      PeoplesEducationUGC(10),
      @NameAlias("11")
      PeoplesEducationCopyright(11),
      @NameAlias("20")
      GGLPictureBook(20),
      UNRECOGNIZED(-1);

      private final int value;

      private BookCopyrightStatus(int value)
      {
        this.value = value;
      }

      /**
       * Maps a wire number to its constant. Any unlisted number returns null, never UNRECOGNIZED, so
       * callers must handle null.
       */
      public static Model_Book_Copyright.BookCopyrightStatus findByValue(int value)
      {
        if (value != 0)
        {
          if (value != 1)
          {
            if (value != 10)
            {
              if (value != 11)
              {
                if (value != 20) {
                  return null;
                }
                return GGLPictureBook;
              }
              return PeoplesEducationCopyright;
            }
            return PeoplesEducationUGC;
          }
          return UGCSafe;
        }
        return Reserved;
      }

      /**
       * UNRECOGNIZED holds -1 only as a marker; asking for its number throws IllegalArgumentException.
       */
      public final int getValue()
      {
        if (this != UNRECOGNIZED) {
          return value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
    }

    /**
     * Holds a status plus two optional payloads under tags 11 and 12. Either, both or neither payload
     * may be null, and equals treats null as equal only to null.
     */
    @RpcKeep
    public static final class ParagraphCopyrightMeta
      implements Serializable, Cloneable
    {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(id = 12)
      @NameAlias("ggl_picture_book_paragraph")
      public Model_Book_Copyright_People_Education.ParagraphCopyrightMetaGGLPictureBook gglPictureBookParagraph;

      @RpcFieldTag(id = 11)
      @NameAlias("peoples_education_paragraph")
      public Model_Book_Copyright_People_Education.ParagraphCopyrightMetaPeoplesEducation peoplesEducationParagraph;

      @RpcFieldTag(id = 1)
      public int status;

      @Override
      public Object clone()
        throws CloneNotSupportedException
      {
        // Shallow copy: both payload objects are shared with the original.
        return super.clone();
      }

      @Override
      public boolean equals(Object o)
      {
        if (o == this) {
          return true;
        }
        // Any other type falls to Object.equals, which is identity, so the result is false here.
        if (!(o instanceof Model_Book_Copyright.ParagraphCopyrightMeta)) {
          return super.equals(o);
        }
        Model_Book_Copyright.ParagraphCopyrightMeta other = (Model_Book_Copyright.ParagraphCopyrightMeta)o;
        if (status != other.status) {
          return false;
        }
        Model_Book_Copyright_People_Education.ParagraphCopyrightMetaPeoplesEducation education = peoplesEducationParagraph;
        Model_Book_Copyright_People_Education.ParagraphCopyrightMetaPeoplesEducation otherEducation = other.peoplesEducationParagraph;
        if (education != null)
        {
          if (!education.equals(otherEducation)) {
            return false;
          }
        }
        else if (otherEducation != null) {
          return false;
        }
        Model_Book_Copyright_People_Education.ParagraphCopyrightMetaGGLPictureBook pictureBook = gglPictureBookParagraph;
        Model_Book_Copyright_People_Education.ParagraphCopyrightMetaGGLPictureBook otherPictureBook = other.gglPictureBookParagraph;
        if (pictureBook != null)
        {
          if (!pictureBook.equals(otherPictureBook)) {
            return false;
          }
        }
        else if (otherPictureBook != null) {
          return false;
        }
        return true;
      }

      @Override
      public int hashCode()
      {
        int i;
        // Fields combine in tag order: status, then tag 11, then tag 12, times 31 per step, with null
        // counting as 0. Status 11 with both payloads null gives 11 * 31 * 31 = 10571. Reordering
        // these steps changes every hash value.
        int j = (status + 0) * 31;
        Model_Book_Copyright_People_Education.ParagraphCopyrightMetaPeoplesEducation education = peoplesEducationParagraph;
        int k = 0;
        if (education != null) {
          i = education.hashCode();
        } else {
          i = 0;
        }
        j = (j + i) * 31;
        Model_Book_Copyright_People_Education.ParagraphCopyrightMetaGGLPictureBook pictureBook = gglPictureBookParagraph;
        i = k;
        if (pictureBook != null) {
          i = pictureBook.hashCode();
        }
        return j + i;
      }
    }
}
