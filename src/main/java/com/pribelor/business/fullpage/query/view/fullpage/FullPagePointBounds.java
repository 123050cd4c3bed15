/*
 * Computes the axis-aligned bounding rectangle of a list of HeaderSourcePoint values as an android
 * RectF. It scans the list once per edge: minimum x, minimum y, maximum x, then maximum y.
 */
package com.pribelor.business.fullpage.query.view.fullpage;

import android.graphics.RectF;

import org.jetbrains.annotations.NotNull;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class FullPagePointBounds {
    /**
     * Precondition: the list and its elements are non-null, and the list must not change during
     * the four passes, because each pass iterates it again from the start.
     */
    @NotNull
    public static final RectF computeBounds(@NotNull List<HeaderSourcePoint> points) {
        // An empty list yields new RectF(), whose four edges are all 0, rather than throwing.
        if (((Collection) points).isEmpty()) {
            return new RectF();
        } else {
            Iterable iterable = (Iterable) points;
            Iterator iterator = iterable.iterator();
            if (!iterator.hasNext()) {
                throw new NoSuchElementException();
            } else {
                // Each pass seeds the running extreme with the first point, so a single point
                // gives a zero-size rect at that point.
                double extreme = ((HeaderSourcePoint) iterator.next()).x;

                while (iterator.hasNext()) {
                    double value = ((HeaderSourcePoint) iterator.next()).x;
                    // Math.min returns NaN when either argument is NaN, so one NaN coordinate
                    // makes that whole edge NaN; the same holds for Math.max below.
                    extreme = Math.min(extreme, value);
                }

                // Coordinates are doubles but RectF stores floats, so each edge is narrowed and
                // may lose precision.
                float left = (float) extreme;
                iterable = (Iterable) points;
                iterator = iterable.iterator();
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException();
                } else {
                    extreme = ((HeaderSourcePoint) iterator.next()).y;

                    while (iterator.hasNext()) {
                        double value = ((HeaderSourcePoint) iterator.next()).y;
                        extreme = Math.min(extreme, value);
                    }

                    float top = (float) extreme;
                    iterable = (Iterable) points;
                    iterator = iterable.iterator();
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException();
                    } else {
                        extreme = ((HeaderSourcePoint) iterator.next()).x;

                        while (iterator.hasNext()) {
                            double value = ((HeaderSourcePoint) iterator.next()).x;
                            extreme = Math.max(extreme, value);
                        }

                        float right = (float) extreme;
                        iterable = (Iterable) points;
                        iterator = iterable.iterator();
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException();
                        } else {
                            extreme = ((HeaderSourcePoint) iterator.next()).y;

                            while (iterator.hasNext()) {
                                double value = ((HeaderSourcePoint) iterator.next()).y;
                                extreme = Math.max(extreme, value);
                            }

                            // Example: points (10,40), (30,5) and (20,25) give left 10, top 5,
                            // right 30 and bottom 40.
                            return new RectF(left, top, right, (float) extreme);
                        }
                    }
                }
            }
        }
    }
}
