/*
 * List with a capacity bound that exposes its items, size, emptiness and whether room remains.
 */
package cyvidor;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ObservableList<T> {
   @NotNull
   List<T> getItems();

   void add(T item);

   boolean hasCapacity();

   int size();

   int getCapacity();

   boolean isEmpty();
}
