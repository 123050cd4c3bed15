package com.welsato.h.share.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

/**
 * Each constant carries its wire number, which is not its ordinal. The numbers have gaps (6 to 9,
 * 11 to 19 and so on), so map through getValue and findByValue, never ordinal(). The NameAlias
 * string repeats that same number.
 */
@RpcKeep
public enum PB_Share$ShareType {
    @NameAlias("0")
    ShareType_UNKNOW(0),
    @NameAlias("1")
    ShareType_Solution(1),
    @NameAlias("2")
    ShareType_LibraryVideo(2),
    @NameAlias("3")
    ShareType_FormulaSolution(3),
    @NameAlias("4")
    ShareType_ManualSolve(4),
    @NameAlias("5")
    ShareType_PDF(5),
    @NameAlias("10")
    ShareType_DailyQuiz(10),
    @NameAlias("20")
    ShareType_MockTest(20),
    @NameAlias("30")
    ShareType_Question(30),
    @NameAlias("110")
    ShareType_ConceptVideo(110),
    @NameAlias("120")
    ShareType_ChapterVideo(120),
    @NameAlias("130")
    ShareType_SimilarSolution(130),
    @NameAlias("160")
    ShareType_MasterClasses(160),
    @NameAlias("1000")
    ShareType_InvitationCode(1000),
    @NameAlias("1001")
    ShareType_TeamGrouping(1001),
    @NameAlias("1002")
    ShareType_CommunityPost(1002),
    @NameAlias("1003")
    ShareType_QuestionAnswer(1003),
    @NameAlias("1004")
    ShareType_QuestionChat(1004),
    @NameAlias("1005")
    ShareType_TutorProAnswer(1005),
    @NameAlias("1006")
    ShareType_SparkRecord(1006),
    @NameAlias("1007")
    ShareType_SparkVideo(1007),
    @NameAlias("1008")
    ShareType_AllThings(1008),
    @NameAlias("1009")
    SHareType_StudyMaterials(1009),
    @NameAlias("1010")
    ShareType_AILesson(1010),
    /**
     * UNRECOGNIZED has no number of its own; its -1 is never handed out, because getValue throws
     * for it.
     */
    UNRECOGNIZED(-1);
    
    private final int value;

    private PB_Share$ShareType(int value2) {
        this.value = value2;
    }

    /**
     * Maps a wire number back to its constant. Any number not listed, including -1, returns null
     * rather than UNRECOGNIZED, so callers must check for null. A new constant needs its own
     * branch here as well.
     */
    public static PB_Share$ShareType findByValue(int i) {
        if (i == 0) {
            return ShareType_UNKNOW;
        }
        if (i == 1) {
            return ShareType_Solution;
        }
        if (i == 2) {
            return ShareType_LibraryVideo;
        }
        if (i == 3) {
            return ShareType_FormulaSolution;
        }
        if (i == 4) {
            return ShareType_ManualSolve;
        }
        if (i == 5) {
            return ShareType_PDF;
        }
        if (i == 10) {
            return ShareType_DailyQuiz;
        }
        if (i == 20) {
            return ShareType_MockTest;
        }
        if (i == 30) {
            return ShareType_Question;
        }
        if (i == 110) {
            return ShareType_ConceptVideo;
        }
        if (i == 120) {
            return ShareType_ChapterVideo;
        }
        if (i == 130) {
            return ShareType_SimilarSolution;
        }
        if (i == 160) {
            return ShareType_MasterClasses;
        }
        switch (i) {
            case 1000:
                return ShareType_InvitationCode;
            case 1001:
                return ShareType_TeamGrouping;
            case 1002:
                return ShareType_CommunityPost;
            case 1003:
                return ShareType_QuestionAnswer;
            case 1004:
                return ShareType_QuestionChat;
            case 1005:
                return ShareType_TutorProAnswer;
            case 1006:
                return ShareType_SparkRecord;
            case 1007:
                return ShareType_SparkVideo;
            case 1008:
                return ShareType_AllThings;
            case 1009:
                return SHareType_StudyMaterials;
            case 1010:
                return ShareType_AILesson;
            default:
                return null;
        }
    }

    public final int getValue() {
        // Only UNRECOGNIZED lacks a usable number.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
