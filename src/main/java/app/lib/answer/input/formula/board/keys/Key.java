package app.lib.answer.input.formula.board.keys;

/**
 * One key of the formula keyboard. A key with a non-zero code sends that key code; a key without a
 * code commits its label as text; a macro key stands for a sequence of keys.
 */
public class Key {
    private final int code;
    private final String label;
    private final boolean macro;

    public Key(int code, String label, boolean macro) {
        this.code = code;
        this.label = label;
        this.macro = macro;
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public boolean isCodeKey() {
        return code != 0;
    }

    public boolean isMacro() {
        return macro;
    }

    public boolean isLabel() {
        return code == 0 && !macro && label != null;
    }
}
