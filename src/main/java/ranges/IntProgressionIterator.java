/*
 * Iterates an int progression from first toward last by step, counting down when step is negative.
 * It relies on last being reached exactly by whole steps, because only the value equal to last
 * ends the iteration, clearing the flag after it is returned.
 */
package ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {

    public final int last;
    public final int step;
    public boolean hasNextFlag;
    public int nextValue;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean hasNext = true;
        // The progression is empty when the step points away from last; for example, first 5, last
        // 1, step 1.
        if (step > 0 ? first > last : first < last) {
            hasNext = false;
        }
        this.hasNextFlag = hasNext;
        // When empty, nextValue is set to last, so the first nextInt call takes the last branch
        // and throws.
        this.nextValue = !hasNext ? last : first;
    }

    @Override
    public final boolean hasNext() {
        return hasNextFlag;
    }

    @Override
    public final int nextInt() {
        int next = this.nextValue;
        // For example, with first 1, last 5 and step 2 the calls return 1 and 3, then 5 clears the
        // flag, and a further call throws.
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
