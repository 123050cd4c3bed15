/*
 * Two database integrity failure kinds; getAll returns both in a new array.
 */
package cyvidor;

public enum DbIntegrityError {
    compromisedDb,
    noDbFileFound;

    public static final DbIntegrityError[] getAll() {
        return new DbIntegrityError[]{compromisedDb, noDbFileFound};
    }
}
