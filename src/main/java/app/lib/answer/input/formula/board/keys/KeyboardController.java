package app.lib.answer.input.formula.board.keys;

import com.bytedance.em.lib.answer.keyboard.keyboard.UserKeyHandler;

/** The one keyboard state that every formula keyboard view shares: the user key handler and the selected keyboard. */
public final class KeyboardController {
    private static final KeyboardController INSTANCE = new KeyboardController();

    private UserKeyHandler userKeyHandler;
    private int keyboardIndex;

    private KeyboardController() {
    }

    public static KeyboardController getInstance() {
        return INSTANCE;
    }

    public UserKeyHandler getUserKeyHandler() {
        return userKeyHandler;
    }

    public void setUserKeyHandler(UserKeyHandler handler) {
        userKeyHandler = handler;
    }

    public int getKeyboardIndex() {
        return keyboardIndex;
    }

    public void selectKeyboard(int index) {
        keyboardIndex = index;
    }
}
