/*
 * Iterates a long progression from first toward last by step, in either direction. The value equal
 * to last is returned once and ends the iteration, so last must lie exactly on the sequence of
 * steps.
 */
package ranges;

import java.util.NoSuchElementException;

import kotlin.collections.LongIterator;

public final class LongProgressionIterator extends LongIterator {

    public final long last;
    public final long step;
    public boolean hasNextFlag;
    public long nextValue;

    public LongProgressionIterator(long first, long last, long step) {
        this.step = step;
        this.last = last;
        boolean hasNext = true;
        // Empty when the sign of the step points away from last; for example, first 0, last 9,
        // step -3.
        if (step > 0L ? first > last : first < last) {
            hasNext = false;
        }
        this.hasNextFlag = hasNext;
        // An empty iterator starts at last with the flag cleared, so the first nextLong call
        // throws NoSuchElementException.
        this.nextValue = !hasNext ? last : first;
    }

    @Override
    public final boolean hasNext() {
        return hasNextFlag;
    }

    @Override
    public final long nextLong() {
        long next = this.nextValue;
        // For example, with first 10, last 4 and step -3 the calls return 10 and 7, then 4 ends
        // the iteration.
        if (next == this.last) {
            if (!this.hasNextFlag) {
                throw new NoSuchElementException();
            }
            this.hasNextFlag = false;
        } else {
            this.nextValue = this.step + next;
        }
        return next;
    }
}
