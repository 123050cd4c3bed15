package com.welsato.h.model_book_copyright.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_book_copyright_people_education.proto.Model_Book_Copyright_People_Education$ParagraphCopyrightMetaGGLPictureBook;
import com.welsato.h.model_book_copyright_people_education.proto.Model_Book_Copyright_People_Education$ParagraphCopyrightMetaPeoplesEducation;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Holds a status plus two optional payloads under tags 11 and 12. Either, both or neither payload
 * may be null, and equals treats null as equal only to null.
 */
@RpcKeep
public final class Model_Book_Copyright$ParagraphCopyrightMeta
  implements Serializable, Cloneable
{
  private static final long serialVersionUID = 0L;
  
  @RpcFieldTag(id = 12)
  @NameAlias("ggl_picture_book_paragraph")
  public Model_Book_Copyright_People_Education$ParagraphCopyrightMetaGGLPictureBook gglPictureBookParagraph;
  
  @RpcFieldTag(id = 11)
  @NameAlias("peoples_education_paragraph")
  public Model_Book_Copyright_People_Education$ParagraphCopyrightMetaPeoplesEducation peoplesEducationParagraph;
  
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
    if (!(o instanceof Model_Book_Copyright$ParagraphCopyrightMeta)) {
      return super.equals(o);
    }
    Model_Book_Copyright$ParagraphCopyrightMeta other = (Model_Book_Copyright$ParagraphCopyrightMeta)o;
    if (status != other.status) {
      return false;
    }
    Model_Book_Copyright_People_Education$ParagraphCopyrightMetaPeoplesEducation education = peoplesEducationParagraph;
    Model_Book_Copyright_People_Education$ParagraphCopyrightMetaPeoplesEducation otherEducation = other.peoplesEducationParagraph;
    if (education != null)
    {
      if (!education.equals(otherEducation)) {
        return false;
      }
    }
    else if (otherEducation != null) {
      return false;
    }
    Model_Book_Copyright_People_Education$ParagraphCopyrightMetaGGLPictureBook pictureBook = gglPictureBookParagraph;
    Model_Book_Copyright_People_Education$ParagraphCopyrightMetaGGLPictureBook otherPictureBook = other.gglPictureBookParagraph;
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
    Model_Book_Copyright_People_Education$ParagraphCopyrightMetaPeoplesEducation education = peoplesEducationParagraph;
    int k = 0;
    if (education != null) {
      i = education.hashCode();
    } else {
      i = 0;
    }
    j = (j + i) * 31;
    Model_Book_Copyright_People_Education$ParagraphCopyrightMetaGGLPictureBook pictureBook = gglPictureBookParagraph;
    i = k;
    if (pictureBook != null) {
      i = pictureBook.hashCode();
    }
    return j + i;
  }
}
