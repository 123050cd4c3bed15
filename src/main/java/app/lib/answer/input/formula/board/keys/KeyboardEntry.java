package app.lib.answer.input.formula.board.keys;

/** An entry of the formula keyboard's list of keyboards. */
public class KeyboardEntry {
}
