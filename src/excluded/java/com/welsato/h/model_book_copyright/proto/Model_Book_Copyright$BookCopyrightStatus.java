package com.welsato.h.model_book_copyright.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

@RpcKeep
public enum Model_Book_Copyright$BookCopyrightStatus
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
  
  private Model_Book_Copyright$BookCopyrightStatus(int value)
  {
    this.value = value;
  }
  
  /**
   * Maps a wire number to its constant. Any unlisted number returns null, never UNRECOGNIZED, so
   * callers must handle null.
   */
  public static Model_Book_Copyright$BookCopyrightStatus findByValue(int value)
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
