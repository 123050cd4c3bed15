package app.ws;

/**
 * Told when the tutor's spoken answer starts playing. Has a single method, so it can be given as a lambda.
 */
public interface AnswerStartListener {
    void onAiAnswerStart();
}
