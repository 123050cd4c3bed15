package com.welsato.h.ei_errno.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcKeep;

public final class PB_EI_Errno {
    private PB_EI_Errno() {}

    /**
     * 错误码
     */
    @RpcKeep
    public enum EIAPIErrorNo {
       /**
        * Each alias is the code written as decimal text and must match the constructor argument.
        * findByValue also hard-codes these numbers, so a new or changed code needs all three places
        * updated.
        */
       @NameAlias("0")
       API_ERROR_RESERVED(0),

       /**
        * 优惠券不可用
        */
       @NameAlias("39010001")
       API_ERROR_TICKET_NOT_AVAILABLE(39010001),

       /**
        * Seo url 解析失败
        */
       @NameAlias("39010002")
       API_ERROR_SEO_URL_PARSE_FAILED(39010002),

       /**
        * 意外事件
        */
       @NameAlias("39010003")
       API_ERROR_UNEXPECTED_EVENT(39010003),

       @NameAlias("101000005")
       API_ERROR_QUESTION_NOT_AVAILABLE(101000005),

       /**
        * 活动已结束
        */
       @NameAlias("39010100")
       API_ERROR_ACTIVITY_FINISHED(39010100),

       /**
        * 无效邀请码
        */
       @NameAlias("39010101")
       API_ERROR_INVALID_INVITATION_CODE(39010101),

       /**
        * 邀请码已用完
        */
       @NameAlias("39010102")
       API_ERROR_INVITATION_CODE_LIMIT(39010102),

       /**
        * 重复兑换
        */
       @NameAlias("39010103")
       API_ERROR_REPEAT_REDEEM_TICKET(39010103),

       /**
        * 未购买专辑
        */
       @NameAlias("39010104")
       API_ERROR_UNPAID_ALBUM(39010104),

       /**
        * chat app 版本过低
        */
       @NameAlias("39010200")
       API_ERROR_CHAT_APP_VERSION_TOO_LOW(39010200),

       /**
        * 试听 TutorPro 不可用
        */
       @NameAlias("39010300")
       API_ERROR_TUTOR_PRO_TRIAL_UNAVAILABLE(39010300),

       /**
        * TutorPro 中断服务
        */
       @NameAlias("39010301")
       API_ERROR_TUTOR_PRO_OUT_OF_SERVICE_TIME(39010301),

       /**
        * 广告奖励次数耗尽
        */
       @NameAlias("390112004")
       API_ERROR_AD_AWARD_EXHAUSTED(390112004),

       /**
        * 广告账户余额不足
        */
       @NameAlias("390112005")
       API_ERROR_AD_BALANCE_NOT_AVAILABLE(390112005),

       /**
        * 答题卡不足
        */
       @NameAlias("390112006")
       API_ERROR_ANSWER_CARD_NOT_AVAILABLE(390112006),

       /**
        * application 请求被 shark 拦截
        */
       @NameAlias("100000453")
       API_ERROR_APP_REQUEST_SHARK_BLOCKED(100000453),
       /**
        * Has no alias and no code of its own. getValue throws for it, and findByValue never returns
        * it.
        */
       UNRECOGNIZED(-1);

       private final int value;

       private EIAPIErrorNo(int value) {
          this.value = value;
       }

       /**
        * Maps a wire code to its constant. It returns null for any unknown code, including -1, so
        * callers must handle null rather than expect UNRECOGNIZED.
        */
       public static PB_EI_Errno.EIAPIErrorNo findByValue(int value) {
          PB_EI_Errno.EIAPIErrorNo result;
          // The four codes outside the contiguous runs are tested first. The nested switches then
          // cover 39010001-39010003, 39010100-39010104, 39010300-39010301 and 390112004-390112006, and
          // any other value ends as null.
          if (value != 0) {
             if (value != 39010200) {
                if (value != 100000453) {
                   if (value != 101000005) {
                      switch(value) {
                      case 39010001:
                         result = API_ERROR_TICKET_NOT_AVAILABLE;
                         break;
                      case 39010002:
                         result = API_ERROR_SEO_URL_PARSE_FAILED;
                         break;
                      case 39010003:
                         result = API_ERROR_UNEXPECTED_EVENT;
                         break;
                      default:
                         switch(value) {
                         case 39010100:
                            result = API_ERROR_ACTIVITY_FINISHED;
                            break;
                         case 39010101:
                            result = API_ERROR_INVALID_INVITATION_CODE;
                            break;
                         case 39010102:
                            result = API_ERROR_INVITATION_CODE_LIMIT;
                            break;
                         case 39010103:
                            result = API_ERROR_REPEAT_REDEEM_TICKET;
                            break;
                         case 39010104:
                            result = API_ERROR_UNPAID_ALBUM;
                            break;
                         default:
                            switch(value) {
                            case 39010300:
                               result = API_ERROR_TUTOR_PRO_TRIAL_UNAVAILABLE;
                               break;
                            case 39010301:
                               result = API_ERROR_TUTOR_PRO_OUT_OF_SERVICE_TIME;
                               break;
                            default:
                               switch(value) {
                               case 390112004:
                                  result = API_ERROR_AD_AWARD_EXHAUSTED;
                                  break;
                               case 390112005:
                                  result = API_ERROR_AD_BALANCE_NOT_AVAILABLE;
                                  break;
                               case 390112006:
                                  result = API_ERROR_ANSWER_CARD_NOT_AVAILABLE;
                                  break;
                               default:
                                  result = null;
                               }
                            }
                         }
                      }
                   } else {
                      result = API_ERROR_QUESTION_NOT_AVAILABLE;
                   }
                } else {
                   result = API_ERROR_APP_REQUEST_SHARK_BLOCKED;
                }
             } else {
                result = API_ERROR_CHAT_APP_VERSION_TOO_LOW;
             }
          } else {
             result = API_ERROR_RESERVED;
          }

          return result;
       }

       /**
        * Throws IllegalArgumentException for UNRECOGNIZED, so a value that may be unknown must be
        * tested before calling this.
        */
       public final int getValue() {
          if (this == UNRECOGNIZED) {
             throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
          } else {
             return this.value;
          }
       }
    }
}
