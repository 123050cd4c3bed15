package com.pribelor.business.spark.step

/** The page hosting a spark chat's content: its like pop and its celebration animation. */
interface SparkPageHost {
    fun resetLikeView()

    fun playLottieAnimation()

    /** The user liked the chat in the content: thumbs pop up. */
    fun onLiked() = resetLikeView()

    /** The chat's page asked for fireworks (app.changeSpark "spark_fireworks"). */
    fun showFireworks() = playLottieAnimation()
}
