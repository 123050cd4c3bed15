/*
 * Produces string identifiers; the nested generator returns a random type 4 UUID in its standard
 * 36-character text form.
 */
package share.panel;

import java.util.UUID;

public interface UuidGenerator {
	public String generate();

	final class RandomUuidGenerator implements UuidGenerator {
		@Override
		public String generate() {
			return UUID.randomUUID().toString();
		}
	}
}
