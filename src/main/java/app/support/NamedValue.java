/*
 * Name and value pair with null-aware equality and hashing, printed as "name: value".
 */
package app.support;

public final class NamedValue {
    public final String name;
    public final String value;

    public NamedValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(obj == null || NamedValue.class != obj.getClass()) {
            return false;
        }
        NamedValue namedValue = (NamedValue)obj;
        String s = this.name;
        // Two null names match each other; a null name never matches a non-null one.
        if(s == null ? namedValue.name != null : !s.equals(namedValue.name)) {
            return false;
        }
        String s1 = this.value;
        return (s1 == null ? namedValue.value == null : s1.equals(namedValue.value));
    }

    @Override
    public int hashCode() {
        int i = 0;
        String s = this.name;
        int v = s == null ? 0 : s.hashCode();
        String s1 = this.value;
        if(s1 != null) {
            i = s1.hashCode();
        }
        // 0x1F is 31, so the hash is the name hash times 31 plus the value hash, with null
        // counting as 0. For example, name "a" (hash 97) with a null value gives 3007.
        return i + v * 0x1F;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        String s = this.name;
        // Null parts print as empty, so a null name with value "x" prints ": x".
        if(s == null) {
            s = "";
        }
        sb.append(s).append(": ");
        String s1 = this.value;
        if(s1 == null) {
            s1 = "";
        }
        sb.append(s1);
        return sb.toString();
    }
}
