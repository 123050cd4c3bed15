package com.welsato.h.ei_interactive_card.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT;
import java.io.Serializable;
import java.util.List;

public final class PB_EI_INTERACTIVE_CARD {
    private PB_EI_INTERACTIVE_CARD() {}

    /**
     * Plain data holder with public mutable fields, so equals and hashCode follow the current values.
     * A card used as a map key must not be changed afterwards.
     */
    @RpcKeep
    public static final class FlashCard implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public String frontText;
       @RpcFieldTag(
          id = 2
       )
       public String backText;
       @RpcFieldTag(
          id = 3
       )
       public String contentId;
       @RpcFieldTag(
          id = 10
       )
       public long triedUserNum;

       /**
        * Shallow copy. The clone shares the same String references, which is harmless because strings
        * are immutable.
        */
       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_EI_INTERACTIVE_CARD.FlashCard)) {
             // Object.equals here is an identity check, and o is not this, so any other type gives
             // false.
             return super.equals(o);
          } else {
             PB_EI_INTERACTIVE_CARD.FlashCard card = (PB_EI_INTERACTIVE_CARD.FlashCard)o;
             if (this.frontText == null) {
                if (card.frontText != null) {
                   return false;
                }
             } else if (!this.frontText.equals(card.frontText)) {
                return false;
             }

             if (this.backText == null) {
                if (card.backText != null) {
                   return false;
                }
             } else if (!this.backText.equals(card.backText)) {
                return false;
             }

             if (this.contentId == null) {
                if (card.contentId != null) {
                   return false;
                }
             } else if (!this.contentId.equals(card.contentId)) {
                return false;
             }

             return this.triedUserNum == card.triedUserNum;
          }
       }

       @Override
       public int hashCode() {
          int result = 0 * 31 + (this.frontText == null ? 0 : this.frontText.hashCode());
          result = result * 31 + (this.backText == null ? 0 : this.backText.hashCode());
          result = result * 31 + (this.contentId == null ? 0 : this.contentId.hashCode());
          // The shift binds tighter than the xor, so the long folds as v ^ (v >>> 32). For example, 5
          // gives 5 and 1L << 32 gives 1.
          return result * 31 + (int)(this.triedUserNum ^ this.triedUserNum >>> 32);
       }
    }

    /**
     * Holds up to five card lists. Each list is compared and hashed as a whole, so element order
     * matters and a null list differs from an empty one.
     */
    @RpcKeep
    public static final class InteractiveCard implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public int cardType;
       @RpcFieldTag(
          id = 2,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<PB_EI_CHAT.RecomQuestions> recomQuestions;
       @RpcFieldTag(
          id = 3,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<PB_EI_INTERACTIVE_CARD.FlashCard> flashCards;
       @RpcFieldTag(
          id = 4,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<PB_EI_INTERACTIVE_CARD.QuizCard> quizCards;
       @RpcFieldTag(
          id = 5,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<PB_EI_INTERACTIVE_CARD.JudgeCard> judgeCards;
       @RpcFieldTag(
          id = 6,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<PB_EI_INTERACTIVE_CARD.MatchCard> matchCards;

       /**
        * Shallow copy. The clone points at the same list objects, so adding to or removing from a list
        * in the copy also changes the original.
        */
       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_EI_INTERACTIVE_CARD.InteractiveCard)) {
             return super.equals(o);
          } else {
             PB_EI_INTERACTIVE_CARD.InteractiveCard card = (PB_EI_INTERACTIVE_CARD.InteractiveCard)o;
             // cardType is the cheapest test, so it is checked first. The list comparisons only run
             // when the types agree.
             if (this.cardType != card.cardType) {
                return false;
             } else {
                if (this.recomQuestions == null) {
                   if (card.recomQuestions != null) {
                      return false;
                   }
                } else if (!this.recomQuestions.equals(card.recomQuestions)) {
                   return false;
                }

                if (this.flashCards == null) {
                   if (card.flashCards != null) {
                      return false;
                   }
                } else if (!this.flashCards.equals(card.flashCards)) {
                   return false;
                }

                if (this.quizCards == null) {
                   if (card.quizCards != null) {
                      return false;
                   }
                } else if (!this.quizCards.equals(card.quizCards)) {
                   return false;
                }

                if (this.judgeCards == null) {
                   if (card.judgeCards != null) {
                      return false;
                   }
                } else if (!this.judgeCards.equals(card.judgeCards)) {
                   return false;
                }

                if (this.matchCards == null) {
                   if (card.matchCards != null) {
                      return false;
                   }
                } else if (!this.matchCards.equals(card.matchCards)) {
                   return false;
                }

                return true;
             }
          }
       }

       @Override
       public int hashCode() {
          int result = 0 * 31 + this.cardType;
          // A null list adds 0, but an empty list adds 1, the hash of an empty List. This matches
          // equals, which treats null and empty as different.
          result = result * 31 + (this.recomQuestions == null ? 0 : this.recomQuestions.hashCode());
          result = result * 31 + (this.flashCards == null ? 0 : this.flashCards.hashCode());
          result = result * 31 + (this.quizCards == null ? 0 : this.quizCards.hashCode());
          result = result * 31 + (this.judgeCards == null ? 0 : this.judgeCards.hashCode());
          return result * 31 + (this.matchCards == null ? 0 : this.matchCards.hashCode());
       }
    }

    /**
     * correctAnswer and userChoice are plain ints compared by value. An unset int reads as 0, so a
     * card with no choice equals one whose choice is 0.
     */
    @RpcKeep
    public static final class JudgeCard implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public String contentId;
       @RpcFieldTag(
          id = 2
       )
       public String judgeQuestion;
       @RpcFieldTag(
          id = 3
       )
       public int correctAnswer;
       @RpcFieldTag(
          id = 4
       )
       public int userChoice;
       @RpcFieldTag(
          id = 5
       )
       public String explanation;
       @RpcFieldTag(
          id = 10
       )
       public long triedUserNum;

       /**
        * Shallow copy. All reference fields are Strings, so reassigning a field on the copy leaves the
        * original as it was.
        */
       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_EI_INTERACTIVE_CARD.JudgeCard)) {
             return super.equals(o);
          } else {
             PB_EI_INTERACTIVE_CARD.JudgeCard card = (PB_EI_INTERACTIVE_CARD.JudgeCard)o;
             if (this.contentId == null) {
                if (card.contentId != null) {
                   return false;
                }
             } else if (!this.contentId.equals(card.contentId)) {
                return false;
             }

             if (this.judgeQuestion == null) {
                if (card.judgeQuestion != null) {
                   return false;
                }
             } else if (!this.judgeQuestion.equals(card.judgeQuestion)) {
                return false;
             }

             if (this.correctAnswer != card.correctAnswer) {
                return false;
             } else if (this.userChoice != card.userChoice) {
                return false;
             } else {
                if (this.explanation == null) {
                   if (card.explanation != null) {
                      return false;
                   }
                } else if (!this.explanation.equals(card.explanation)) {
                   return false;
                }

                return this.triedUserNum == card.triedUserNum;
             }
          }
       }

       @Override
       public int hashCode() {
          int result = 0 * 31 + (this.contentId == null ? 0 : this.contentId.hashCode());
          result = result * 31 + (this.judgeQuestion == null ? 0 : this.judgeQuestion.hashCode());
          // Ints enter the hash unchanged and in order, so swapping correctAnswer 1 and userChoice 2
          // changes it (1*31+2 = 33 against 2*31+1 = 63).
          result = result * 31 + this.correctAnswer;
          result = result * 31 + this.userChoice;
          result = result * 31 + (this.explanation == null ? 0 : this.explanation.hashCode());
          // This is the same folding as Long.hashCode. For triedUserNum = -1 both halves are all ones,
          // so the xor gives 0.
          return result * 31 + (int)(this.triedUserNum ^ this.triedUserNum >>> 32);
       }
    }

    /**
     * pairs is compared in list order, so the same pairs in a different order make an unequal card.
     */
    @RpcKeep
    public static final class MatchCard implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public String contentId;
       @RpcFieldTag(
          id = 2,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<PB_EI_INTERACTIVE_CARD.MatchCardPair> pairs;
       @RpcFieldTag(
          id = 10
       )
       public long triedUserNum;
       @RpcFieldTag(
          id = 11
       )
       public String userRanking;
       @RpcFieldTag(
          id = 12
       )
       public int matchFinished;

       /**
        * Shallow copy. The pairs list and the MatchCardPair objects inside it are shared with the
        * original.
        */
       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_EI_INTERACTIVE_CARD.MatchCard)) {
             return super.equals(o);
          } else {
             PB_EI_INTERACTIVE_CARD.MatchCard card = (PB_EI_INTERACTIVE_CARD.MatchCard)o;
             if (this.contentId == null) {
                if (card.contentId != null) {
                   return false;
                }
             } else if (!this.contentId.equals(card.contentId)) {
                return false;
             }

             if (this.pairs == null) {
                if (card.pairs != null) {
                   return false;
                }
             } else if (!this.pairs.equals(card.pairs)) {
                return false;
             }

             // triedUserNum is compared before userRanking, so the string compare is skipped once the
             // counts differ.
             if (this.triedUserNum != card.triedUserNum) {
                return false;
             } else {
                if (this.userRanking == null) {
                   if (card.userRanking != null) {
                      return false;
                   }
                } else if (!this.userRanking.equals(card.userRanking)) {
                   return false;
                }

                return this.matchFinished == card.matchFinished;
             }
          }
       }

       @Override
       public int hashCode() {
          int result = 0 * 31 + (this.contentId == null ? 0 : this.contentId.hashCode());
          result = result * 31 + (this.pairs == null ? 0 : this.pairs.hashCode());
          result = result * 31 + (int)(this.triedUserNum ^ this.triedUserNum >>> 32);
          result = result * 31 + (this.userRanking == null ? 0 : this.userRanking.hashCode());
          // matchFinished is added as is. Its default 0 hashes the same as an explicitly set 0.
          return result * 31 + this.matchFinished;
       }
    }

    /**
     * matchContents is the only field. Two pairs are equal exactly when their lists hold the same
     * strings in the same order.
     */
    @RpcKeep
    public static final class MatchCardPair implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<String> matchContents;

       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_EI_INTERACTIVE_CARD.MatchCardPair)) {
             return super.equals(o);
          } else {
             PB_EI_INTERACTIVE_CARD.MatchCardPair pair = (PB_EI_INTERACTIVE_CARD.MatchCardPair)o;
             if (this.matchContents == null) {
                if (pair.matchContents != null) {
                   return false;
                }
             } else if (!this.matchContents.equals(pair.matchContents)) {
                return false;
             }

             return true;
          }
       }

       @Override
       public int hashCode() {
          // The hash is just the list's hash: null gives 0 and an empty list gives 1.
          int result = 0 * 31 + (this.matchContents == null ? 0 : this.matchContents.hashCode());
          return result;
       }
    }

    /**
     * Request keyed by three string ids. baseReq sits at tag 255, apart from the low ids, and is
     * compared through its own equals and hashCode.
     */
    @RpcKeep
    public static final class MatchInteractiveCardReq implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public String questionId;
       @RpcFieldTag(
          id = 2
       )
       public String solutionId;
       @RpcFieldTag(
          id = 3
       )
       public String answerId;
       /**
        * Tags, not field names or declaration order, mark each value. Changing id 255 changes what
        * this field is matched to.
        */
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseReq")
       public PB_Base.BaseReq baseReq;

       /**
        * Shallow copy. The clone shares the same baseReq object with the original.
        */
       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_EI_INTERACTIVE_CARD.MatchInteractiveCardReq)) {
             return super.equals(o);
          } else {
             PB_EI_INTERACTIVE_CARD.MatchInteractiveCardReq req = (PB_EI_INTERACTIVE_CARD.MatchInteractiveCardReq)o;
             if (this.questionId == null) {
                if (req.questionId != null) {
                   return false;
                }
             } else if (!this.questionId.equals(req.questionId)) {
                return false;
             }

             if (this.solutionId == null) {
                if (req.solutionId != null) {
                   return false;
                }
             } else if (!this.solutionId.equals(req.solutionId)) {
                return false;
             }

             if (this.answerId == null) {
                if (req.answerId != null) {
                   return false;
                }
             } else if (!this.answerId.equals(req.answerId)) {
                return false;
             }

             if (this.baseReq == null) {
                if (req.baseReq != null) {
                   return false;
                }
             } else if (!this.baseReq.equals(req.baseReq)) {
                return false;
             }

             return true;
          }
       }

       @Override
       public int hashCode() {
          // Each null field adds 0, so a request with only questionId set hashes to
          // questionId.hashCode() * 29791, which is 31^3.
          int result = 0 * 31 + (this.questionId == null ? 0 : this.questionId.hashCode());
          result = result * 31 + (this.solutionId == null ? 0 : this.solutionId.hashCode());
          result = result * 31 + (this.answerId == null ? 0 : this.answerId.hashCode());
          return result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
       }
    }

    /**
     * Response carrying one InteractiveCard set plus baseResp at tag 255.
     */
    @RpcKeep
    public static final class MatchInteractiveCardResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public PB_EI_INTERACTIVE_CARD.InteractiveCard cardSet;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseResp")
       public PB_Base.BaseResp baseResp;

       /**
        * Shallow copy. cardSet and baseResp are shared, so changes to the card lists inside cardSet
        * show in both objects.
        */
       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_EI_INTERACTIVE_CARD.MatchInteractiveCardResp)) {
             return super.equals(o);
          } else {
             PB_EI_INTERACTIVE_CARD.MatchInteractiveCardResp resp = (PB_EI_INTERACTIVE_CARD.MatchInteractiveCardResp)o;
             if (this.cardSet == null) {
                if (resp.cardSet != null) {
                   return false;
                }
             } else if (!this.cardSet.equals(resp.cardSet)) {
                return false;
             }

             if (this.baseResp == null) {
                if (resp.baseResp != null) {
                   return false;
                }
             } else if (!this.baseResp.equals(resp.baseResp)) {
                return false;
             }

             return true;
          }
       }

       @Override
       public int hashCode() {
          // Equality and hash descend into cardSet, so comparing two responses walks every card list.
          // A null cardSet adds 0.
          int result = 0 * 31 + (this.cardSet == null ? 0 : this.cardSet.hashCode());
          return result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
       }
    }

    /**
     * correctOptionKeys and userChoiceKeys are ordered lists. The same keys in a different order make
     * the cards unequal.
     */
    @RpcKeep
    public static final class QuizCard implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public String quizQuestion;
       @RpcFieldTag(
          id = 2,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<PB_EI_INTERACTIVE_CARD.QuizCardOption> quizOptions;
       @RpcFieldTag(
          id = 3,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<String> correctOptionKeys;
       @RpcFieldTag(
          id = 4,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<String> userChoiceKeys;
       @RpcFieldTag(
          id = 10
       )
       public long wrongCount;
       @RpcFieldTag(
          id = 11
       )
       public String explanation;
       @RpcFieldTag(
          id = 12
       )
       public String contentId;

       /**
        * Shallow copy. All four lists are shared with the original, so editing userChoiceKeys on the
        * copy also edits it on the source.
        */
       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_EI_INTERACTIVE_CARD.QuizCard)) {
             return super.equals(o);
          } else {
             PB_EI_INTERACTIVE_CARD.QuizCard card = (PB_EI_INTERACTIVE_CARD.QuizCard)o;
             if (this.quizQuestion == null) {
                if (card.quizQuestion != null) {
                   return false;
                }
             } else if (!this.quizQuestion.equals(card.quizQuestion)) {
                return false;
             }

             if (this.quizOptions == null) {
                if (card.quizOptions != null) {
                   return false;
                }
             } else if (!this.quizOptions.equals(card.quizOptions)) {
                return false;
             }

             if (this.correctOptionKeys == null) {
                if (card.correctOptionKeys != null) {
                   return false;
                }
             } else if (!this.correctOptionKeys.equals(card.correctOptionKeys)) {
                return false;
             }

             if (this.userChoiceKeys == null) {
                if (card.userChoiceKeys != null) {
                   return false;
                }
             } else if (!this.userChoiceKeys.equals(card.userChoiceKeys)) {
                return false;
             }

             // wrongCount is compared before explanation and contentId, so those string compares run
             // only when the counts match.
             if (this.wrongCount != card.wrongCount) {
                return false;
             } else {
                if (this.explanation == null) {
                   if (card.explanation != null) {
                      return false;
                   }
                } else if (!this.explanation.equals(card.explanation)) {
                   return false;
                }

                if (this.contentId == null) {
                   if (card.contentId != null) {
                      return false;
                   }
                } else if (!this.contentId.equals(card.contentId)) {
                   return false;
                }

                return true;
             }
          }
       }

       @Override
       public int hashCode() {
          int result = 0 * 31 + (this.quizQuestion == null ? 0 : this.quizQuestion.hashCode());
          result = result * 31 + (this.quizOptions == null ? 0 : this.quizOptions.hashCode());
          result = result * 31 + (this.correctOptionKeys == null ? 0 : this.correctOptionKeys.hashCode());
          result = result * 31 + (this.userChoiceKeys == null ? 0 : this.userChoiceKeys.hashCode());
          // For example, wrongCount 3 adds 3 here. wrongCount 1L << 32 folds to 1, the same as
          // wrongCount 1, so both hash alike while equals still tells them apart.
          result = result * 31 + (int)(this.wrongCount ^ this.wrongCount >>> 32);
          result = result * 31 + (this.explanation == null ? 0 : this.explanation.hashCode());
          return result * 31 + (this.contentId == null ? 0 : this.contentId.hashCode());
       }
    }

    /**
     * An option is identified by both optionKey and optionText. Two options with the same key but
     * different text are unequal.
     */
    @RpcKeep
    public static final class QuizCardOption implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public String optionKey;
       @RpcFieldTag(
          id = 2
       )
       public String optionText;

       /**
        * Shallow copy of two Strings, so reassigning fields on the copy leaves the original unchanged.
        */
       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_EI_INTERACTIVE_CARD.QuizCardOption)) {
             return super.equals(o);
          } else {
             PB_EI_INTERACTIVE_CARD.QuizCardOption option = (PB_EI_INTERACTIVE_CARD.QuizCardOption)o;
             if (this.optionKey == null) {
                if (option.optionKey != null) {
                   return false;
                }
             } else if (!this.optionKey.equals(option.optionKey)) {
                return false;
             }

             if (this.optionText == null) {
                if (option.optionText != null) {
                   return false;
                }
             } else if (!this.optionText.equals(option.optionText)) {
                return false;
             }

             return true;
          }
       }

       @Override
       public int hashCode() {
          // Example: optionKey "A" with a null optionText hashes to 65 * 31 = 2015, since the null
          // text adds 0.
          int result = 0 * 31 + (this.optionKey == null ? 0 : this.optionKey.hashCode());
          result = result * 31 + (this.optionText == null ? 0 : this.optionText.hashCode());
          return result;
       }
    }
}
