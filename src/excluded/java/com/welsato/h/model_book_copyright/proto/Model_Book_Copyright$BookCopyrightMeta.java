package com.welsato.h.model_book_copyright.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_book_copyright_people_education.proto.Model_Book_Copyright_People_Education$BookCopyrightMetaPeoplesEducation;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Status travels under tag 1 and peoplesEducationBook under tag 11; the alias names the latter
 * peoples_education_book.
 */
@RpcKeep
public final class Model_Book_Copyright$BookCopyrightMeta
  implements Serializable, Cloneable
{
  private static final long serialVersionUID = 0L;
  
  @RpcFieldTag(id = 1)
  public int status;
  
  @RpcFieldTag(id = 11)
  @NameAlias("peoples_education_book")
  public Model_Book_Copyright_People_Education$BookCopyrightMetaPeoplesEducation peoplesEducationBook;
  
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
    if (!(o instanceof Model_Book_Copyright$BookCopyrightMeta)) {
      return super.equals(o);
    }
    Model_Book_Copyright$BookCopyrightMeta other = (Model_Book_Copyright$BookCopyrightMeta)o;
    if (status != other.status) {
      return false;
    }
    Model_Book_Copyright_People_Education$BookCopyrightMetaPeoplesEducation book = peoplesEducationBook;
    Model_Book_Copyright_People_Education$BookCopyrightMetaPeoplesEducation otherBook = other.peoplesEducationBook;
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
    Model_Book_Copyright_People_Education$BookCopyrightMetaPeoplesEducation book = peoplesEducationBook;
    if (book != null) {
      i = book.hashCode();
    } else {
      i = 0;
    }
    return j + i;
  }
}
