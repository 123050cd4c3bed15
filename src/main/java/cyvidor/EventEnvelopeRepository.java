/*
 * Repository of EventEnvelope records keyed by UUID. On top of the base get, save, set and
 * existsById, it adds counts, reads by one kind or a list of kinds, and a listing of kinds. The
 * reads may throw ParseException, JSONException or MessageException. DefaultImpls fills omitted
 * arguments from a bitmask, one bit per parameter in declaration order, and throws for a non-null
 * handler.
 */
package cyvidor;

import java.text.ParseException;
import java.util.List;
import java.util.UUID;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public interface EventEnvelopeRepository extends Repository<EventEnvelope<? extends Payload>, UUID> {
    int countAll(@NotNull List<String> kinds);

    @NotNull
    List<EventEnvelope<? extends Payload>> getByKind(int count, @NotNull String kind) throws ParseException, JSONException, MessageException;

    @NotNull
    List<EventEnvelope<? extends Payload>> getAll(int count, @NotNull List<String> kinds) throws ParseException, JSONException, MessageException;

    int countByKind(@NotNull String kind);

    @NotNull
    List<String> getKinds();

    public static final class DefaultImpls {
        /**
         * Bit 1 means kinds was omitted and becomes an empty list before countAll is called.
         */
        public static int countAll$default(EventEnvelopeRepository repository, List list, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: countAll");
            }
            if ((mask & 1) != 0) {
                list = EmptyList.INSTANCE;
            }
            return repository.countAll(list);
        }

        /**
         * Here count precedes kinds, so bit 1 defaults count to Integer.MAX_VALUE and bit 2
         * defaults kinds to empty; for example, mask 1 with kinds [a] calls
         * getAll(Integer.MAX_VALUE, [a]).
         */
        public static List getAll$default(EventEnvelopeRepository repository, int count, List list, int mask, Object handler) throws ParseException, JSONException, MessageException {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAll");
            }
            if ((mask & 1) != 0) {
                count = Integer.MAX_VALUE;
            }
            if ((mask & 2) != 0) {
                list = EmptyList.INSTANCE;
            }
            return repository.getAll(count, list);
        }

        /**
         * Only count has a default, at bit 1; kind is always passed through as given.
         */
        public static List getByKind$default(EventEnvelopeRepository repository, int count, String kind, int mask, Object handler) throws ParseException, JSONException, MessageException {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getByKind");
            }
            if ((mask & 1) != 0) {
                count = Integer.MAX_VALUE;
            }
            return repository.getByKind(count, kind);
        }
    }
}
