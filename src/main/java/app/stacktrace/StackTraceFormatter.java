/*
 * Formats a StackTraceElement array as a tree, one element per line, each prefixed with a tab and
 * a box-drawing mark. Two elements a and b give a leading newline, then tab ├ a, a newline, and
 * tab └ b, with no trailing newline. A single element gives tab ─ a with no leading newline. Null
 * or empty input gives null.
 */
package app.stacktrace;

import app.formatter.Converter;

public final class StackTraceFormatter implements Converter {
	@Override
	public final String format(Object o) {
		StackTraceElement[] ste = (StackTraceElement[]) o;
		StringBuilder builder = new StringBuilder(256);
		if (ste != null && ste.length != 0) {
			int j;
			if (ste.length == 1) {
				builder = new StringBuilder();
				builder.append("\t");
				builder.append("\u2500");

				builder.append(" ");
				builder.append(ste[0].toString());
			} else {
				int i2 = 0;
				for (j = ste.length; i2 < j; i2++) {
					String str = "\n";
					if (i2 == 0) {
						builder.append("\n");
					}

					if (i2 != j - 1) {
						builder.append("\t");
						builder.append("\u251c");

						builder.append(" ");
						builder.append(ste[i2].toString());
					} else {
						builder.append("\t");
						builder.append("\u2514");

						builder.append(" ");
						str = ste[i2].toString();
					}

					builder.append(str);
				}
			}

			return builder.toString();
		} else {
			return null;
		}
	}
}
