/*
 * Holds a fixed set of four sample questions, each with a stem, a normalized rectangle and a
 * written answer. Lookups map a question id to its answer text or to its paired solution id.
 */
package com.pribelor.business.fullpage.pagesolve.data

/**
 * Mock 题库（极简版）
 * 归一化坐标：right = left + width, bottom = top + height（基于 1500x1080 画布）
 */
internal object MockQuestionBank {
    /**
     * Each area lists left, top, right and bottom as fractions of the canvas; every qid here is
     * distinct, so a lookup matches at most one entry.
     */
    val QUESTIONS: List<PastedQuestionSample> = listOf(
        PastedQuestionSample(
            qid = "7806040000000101",
            solutionId = "7806040000001101",
            stem = "Solve: 2x + 5 = 17",
            area = QuestionArea(
                0.066666670f,       // 100 / 1500
                0.083333336f,        // 90 / 1080
                0.93333334f,       // (100+1300) / 1500
                0.2013889f
            ),
            answer = """
Subtract 5 from both sides: 2x = 12. Divide by 2: x = 6.

Answer: x = 6
            """.trimIndent()
        ),
        PastedQuestionSample(
            qid = "7806040000000102",
            solutionId = "7806040000001102",
            stem = "Find the area of a triangle with base 8 cm and height 6 cm.",
            area = QuestionArea(
                0.066666670f,       // 100 / 1500
                0.25833333f,         // 279 / 1080
                0.93333334f,       // (100+1300) / 1500
                0.40416667f
            ),
            answer = """
Use A = 1/2 * base * height = 1/2 * 8 * 6 = 24.

Answer: 24 cm^2
            """.trimIndent()
        ),
        PastedQuestionSample(
            qid = "7806040000000103",
            solutionId = "7806040000001103",
            stem = "Factor: x^2 - 9",
            area = QuestionArea(
                0.066666670f,       // 100 / 1500
                0.4861111f,          // 525 / 1080
                0.93333334f,       // (100+1300) / 1500
                0.6166667f
            ),
            answer = """
x^2 - 9 = x^2 - 3^2 = (x - 3)(x + 3).

Answer: (x - 3)(x + 3)
            """.trimIndent()
        ),
        PastedQuestionSample(
            qid = "7806040000000104",
            solutionId = "7806040000001104",
            stem = "Simplify: 3(2x - 1) + 4",
            area = QuestionArea(
                0.066666670f,       // 100 / 1500
                0.6805556f,          // 735 / 1080
                0.93333334f,       // (100+1300) / 1500
                0.8111111f
            ),
            answer = """
Distribute 3: 3(2x - 1) + 4 = 6x - 3 + 4 = 6x + 1.

Answer: 6x + 1
            """.trimIndent()
        )
    )

    /**
     * Linear search by qid; an unknown qid yields an empty string rather than null, e.g.
     * getSolution("1") returns "".
     */
    fun getSolution(qid: String): String {
        return QUESTIONS.find { it.qid == qid }?.answer.orEmpty()
    }

    /**
     * Same lookup as getSolution but returns the solution id, e.g. qid 7806040000000102 gives
     * 7806040000001102; unknown qids give an empty string.
     */
    fun getPairedId(qid: String): String {
        return QUESTIONS.find { it.qid == qid }?.solutionId.orEmpty()
    }
}
