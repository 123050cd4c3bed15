package com.welsato.h.ei_h_tools.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

/**
 * Unknown (0) is a real wire value. It is separate from UNRECOGNIZED, which has no wire number and
 * no NameAlias.
 */
@RpcKeep
public enum PB_EI_H_TOOLS$HomeItemType {
  @NameAlias("0")
  HomeItemType_Unknown(0),

  @NameAlias("1")
  HomeItemType_LiveTutor(1),

  @NameAlias("2")
  HomeItemType_Quiz(2),

  @NameAlias("3")
  HomeItemType_Flashcard(3),

  @NameAlias("4")
  HomeItemType_Calculator(4),

  @NameAlias("5")
  HomeItemType_Summarize(5),

  @NameAlias("6")
  HomeItemType_Writing(6),

  @NameAlias("7")
  HomeItemType_QuizPractice(7),

  @NameAlias("8")
  HomeItemType_RealTutor(8),

  UNRECOGNIZED(-1);

  private final int value;

  private PB_EI_H_TOOLS$HomeItemType(int value) {
    this.value = value;
  }

  /**
   * UNRECOGNIZED has no number to return, so this throws for it. Check for it first.
   */
  public final int getValue() {
    if (this == UNRECOGNIZED) throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    return this.value;
  }

  /**
   * Numbers outside 0 to 8, including -1, return null rather than UNRECOGNIZED. Callers must
   * handle null.
   */
  public static PB_EI_H_TOOLS$HomeItemType findByValue(int value) {
    switch(value) {
      case 0: return HomeItemType_Unknown;
      case 1: return HomeItemType_LiveTutor;
      case 2: return HomeItemType_Quiz;
      case 3: return HomeItemType_Flashcard;
      case 4: return HomeItemType_Calculator;
      case 5: return HomeItemType_Summarize;
      case 6: return HomeItemType_Writing;
      case 7: return HomeItemType_QuizPractice;
      case 8: return HomeItemType_RealTutor;
      default: return null;
    }
  }
}
