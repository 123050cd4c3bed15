package verification;

/**
 * Told by the figure-box code field on every edit, and with the whole code each time its length
 * reaches the number of figures.
 */
public interface VerifyCodeInputListener {
    void onCodeChanged();

    void onCodeCompleted(CharSequence code);
}
