package com.welsato.h.ei_chat.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

/**
 * Chat message kinds keyed by fixed integer wire numbers. Each NameAlias repeats the number as
 * text, so if one is changed without the other, the two forms disagree.
 */
@RpcKeep
public enum PB_EI_CHAT$ChatMessageType {
    @NameAlias("0")
    CMT_Unknown(0),
    @NameAlias("5000001")
    CMT_Free_Text(5000001),
    @NameAlias("5000002")
    CMT_Explain_Solution(5000002),
    @NameAlias("5000003")
    CMT_Translate(5000003),
    @NameAlias("5000004")
    CMT_Grammar(5000004),
    @NameAlias("5000005")
    CMT_Guide_Words(5000005),
    @NameAlias("5000006")
    CMT_Guide_Recom_Question(5000006),
    @NameAlias("5000007")
    CMT_Translate_Response(5000007),
    @NameAlias("5000008")
    CMT_Free_Text_With_Resource(5000008),
    @NameAlias("5010001")
    CMT_SolutionChat_Default_Question(5010001),
    @NameAlias("5010002")
    CMT_SolutionChat_User_Select_Start(5010002),
    @NameAlias("5010003")
    CMT_SolutionChat_Recom_Question(5010003),
    @NameAlias("5010004")
    CMT_SolutionChat_User_Select_Input_Ask(5010004),
    @NameAlias("5010005")
    CMT_SolutionChat_Guide_Words(5010005),
    @NameAlias("5010006")
    CMT_SolutionChat_ShortAnswer(5010006),
    @NameAlias("5010007")
    CMT_SolutionChat_FurtherExplanation(5010007),
    @NameAlias("5010008")
    CMT_SolutionChat_AddInfo(5010008),
    @NameAlias("5010009")
    CMT_SolutionChat_SelectAsk(5010009),
    @NameAlias("5010010")
    CMT_SolutionChat_Query_All_Thing(5010010),
    @NameAlias("5010011")
    CMT_SolutionChat_ExplainKnowledge(5010011),
    @NameAlias("5010012")
    CMT_SolutionChat_AnalyzeCommonMistakes(5010012),
    @NameAlias("5010013")
    CMT_SolutionChat_ProvideMoreDetail(5010013),
    @NameAlias("5010014")
    CMT_SolutionChat_SelectAskV2(5010014),
    @NameAlias("5010016")
    CMT_SolutionChat_Quiz_UserSelect(5010016),
    @NameAlias("5030001")
    CMT_Writing_Generate(5030001),
    @NameAlias("5030002")
    CMT_Writing_Generate_RES(5030002),
    @NameAlias("5030003")
    CMT_Writing_RecomQuestoin(5030003),
    @NameAlias("5040001")
    CMT_Exercise_Chat(5040001),
    @NameAlias("5040002")
    CMT_Exercise_Chat_RES(5040002),
    @NameAlias("5050001")
    CMT_HomePage_User_Query(5050001),
    @NameAlias("5050002")
    CMT_HomePage_Question(5050002),
    @NameAlias("5050003")
    CMT_HomePage_Non_Question(5050003),
    @NameAlias("5050004")
    CMT_HomePage_User_Guide_Query(5050004),
    @NameAlias("5050005")
    CMT_HomePage_User_Select_Ask(5050005),
    @NameAlias("5060001")
    CMT_Review_User_Query(5060001),
    @NameAlias("5070001")
    CMT_LiveTutor(5070001),
    @NameAlias("5090001")
    CMT_QuizPractice_Ask(5090001),
    @NameAlias("5090002")
    CMT_QuizPractice_Answer(5090002),
    @NameAlias("5999999")
    CMT_System_Prompt(5999999),
    /**
     * UNRECOGNIZED has no usable number. findByValue never returns it, and getValue throws for it.
     */
    UNRECOGNIZED(-1);

    private final int value;

    private PB_EI_CHAT$ChatMessageType(int value) {
        this.value = value;
    }

    /**
     * Maps a wire number back to its constant. The values are all distinct, so the order of the
     * checks does not change the result. Any number not listed yields null rather than
     * UNRECOGNIZED, including -1 and gaps such as 5010015, so callers must handle null. A new
     * constant needs its own check here, or it is never decoded.
     */
    public static PB_EI_CHAT$ChatMessageType findByValue(int value) {
        if (value == 5040001)
            return CMT_Exercise_Chat;
        if (value == 5040002)
            return CMT_Exercise_Chat_RES;
        if (value == 5050002)
            return CMT_HomePage_Question;
        if (value == 5050003)
            return CMT_HomePage_Non_Question;
        if (value == 5050001)
            return CMT_HomePage_User_Query;
        if (value == 5050005)
            return CMT_HomePage_User_Select_Ask;
        if (value == 5050004)
            return CMT_HomePage_User_Guide_Query;
        if (value == 5000004)
            return CMT_Grammar;
        if (value == 5000002)
            return CMT_Explain_Solution;
        if (value == 5000005)
            return CMT_Guide_Words;
        if (value == 5000003)
            return CMT_Translate;
        if (value == 5060001)
            return CMT_Review_User_Query;
        if (value == 5010016)
            return CMT_SolutionChat_Quiz_UserSelect;
        if (value == 5010010)
            return CMT_SolutionChat_Query_All_Thing;
        if (value == 5070001)
            return CMT_LiveTutor;
        if (value == 5010013)
            return CMT_SolutionChat_ProvideMoreDetail;
        if (value == 5000008)
            return CMT_Free_Text_With_Resource;
        if (value == 5010009)
            return CMT_SolutionChat_SelectAsk;
        if (value == 5010001)
            return CMT_SolutionChat_Default_Question;
        if (value == 5000006)
            return CMT_Guide_Recom_Question;
        if (value == 5010012)
            return CMT_SolutionChat_AnalyzeCommonMistakes;
        if (value == 5010008)
            return CMT_SolutionChat_AddInfo;
        if (value == 5030002)
            return CMT_Writing_Generate_RES;
        if (value == 5030003)
            return CMT_Writing_RecomQuestoin;
        if (value == 5010014)
            return CMT_SolutionChat_SelectAskV2;
        if (value == 5000001)
            return CMT_Free_Text;
        if (value == 5010007)
            return CMT_SolutionChat_FurtherExplanation;
        if (value == 5010002)
            return CMT_SolutionChat_User_Select_Start;
        if (value == 5010003)
            return CMT_SolutionChat_Recom_Question;
        if (value == 5000007)
            return CMT_Translate_Response;
        if (value == 5030001)
            return CMT_Writing_Generate;
        if (value == 5010004)
            return CMT_SolutionChat_User_Select_Input_Ask;
        if (value == 5010011)
            return CMT_SolutionChat_ExplainKnowledge;
        if (value == 5010006)
            return CMT_SolutionChat_ShortAnswer;
        if (value == 5010005)
            return CMT_SolutionChat_Guide_Words;
        if (value == 5090001)
            return CMT_QuizPractice_Ask;
        if (value == 5090002)
            return CMT_QuizPractice_Answer;
        if (value == 5999999)
            return CMT_System_Prompt;
        // 0 decodes to CMT_Unknown, not null, so a zero field still yields a constant.
        if (value == 0)
            return CMT_Unknown;
        return null;
    }

    /**
     * Returns the declared wire number. Throws IllegalArgumentException for UNRECOGNIZED, so check
     * for it before encoding a value of unknown origin.
     */
    public final int getValue() {
        if (this != UNRECOGNIZED)
            return this.value;
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
