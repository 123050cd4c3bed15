/*
 * Data-access contract for stored DBEvent rows. It counts and fetches events by a list of kinds,
 * by a single kind or by UUID, lists the known kinds and inserts events. DefaultImpls fills in
 * omitted arguments from a mask with one bit per parameter in declaration order, and it rejects
 * any non-null handler with UnsupportedOperationException.
 */
package cyvidor;

import java.util.List;
import java.util.UUID;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

import ttp.orbu.sdk.repository.model.DBEvent;

public interface EventDao {
    int countAll(@NotNull List<String> kinds);

    int countById(@NotNull UUID id);

    int countByKindName(@NotNull String kind);

    int countOf(@NotNull DBEvent event);

    @NotNull
    List<DBEvent> getAll(@NotNull List<String> kinds, int maxCount);

    DBEvent getById(@NotNull UUID id);

    @NotNull
    List<DBEvent> getByKind(@NotNull String kind, int maxCount);

    @NotNull
    List<String> getKinds();

    long insert(@NotNull DBEvent event);

    public static final class DefaultImpls {
        /**
         * Bit 1 means the kinds list was omitted and is replaced with an empty list before
         * delegating.
         */
        public static int countAll$default(EventDao eventDao, List list, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: countAll");
            }
            if ((mask & 1) != 0) {
                list = EmptyList.INSTANCE;
            }
            return eventDao.countAll(list);
        }

        /**
         * Bit 1 defaults kinds to an empty list and bit 2 defaults maxCount to Integer.MAX_VALUE;
         * for example, mask 3 calls getAll(emptyList, Integer.MAX_VALUE).
         */
        public static List getAll$default(EventDao eventDao, List list, int maxCount, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAll");
            }
            if ((mask & 1) != 0) {
                list = EmptyList.INSTANCE;
            }
            if ((mask & 2) != 0) {
                maxCount = Integer.MAX_VALUE;
            }
            return eventDao.getAll(list, maxCount);
        }

        /**
         * kind has no default, so bit 1 is never tested; bit 2 sets maxCount, so mask 2 with kind
         * "x" calls getByKind("x", Integer.MAX_VALUE).
         */
        public static List getByKind$default(EventDao eventDao, String kind, int maxCount, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getByKind");
            }
            if ((mask & 2) != 0) {
                maxCount = Integer.MAX_VALUE;
            }
            return eventDao.getByKind(kind, maxCount);
        }
    }
}
