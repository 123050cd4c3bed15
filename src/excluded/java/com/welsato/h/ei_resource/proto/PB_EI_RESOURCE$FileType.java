package com.welsato.h.ei_resource.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcKeep;

/**
 * Numbers 0 to 10, and each alias string repeats its number.
 */
@RpcKeep
public enum PB_EI_RESOURCE$FileType {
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

  private PB_EI_RESOURCE$FileType(int value) {
    this.value = value;
  }

  /**
   * Returns null, not UNRECOGNIZED, for any number outside 0 to 10, such as -1 or 11. Callers must
   * check for null.
   */
  public static PB_EI_RESOURCE$FileType findByValue(int value) {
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
