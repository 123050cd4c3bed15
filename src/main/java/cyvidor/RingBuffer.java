/*
 * Fixed-capacity circular buffer. add writes at tail and advances it modulo capacity; once size
 * reaches capacity, each further add overwrites the oldest item and moves head forward. getItems
 * copies the live items oldest-first into a new ArrayList, walking from head.
 */
package cyvidor;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class RingBuffer<T> implements ObservableList<T> {

    @NotNull
    public final Object[] buffer;
    public final int capacity;
    public int head;
    public int size;
    public int tail;

    /**
     * A capacity of 0 makes add throw ArrayIndexOutOfBoundsException, and a negative capacity
     * throws NegativeArraySizeException here.
     */
    public RingBuffer(int capacity) {
        this.capacity = capacity;
        this.buffer = new Object[capacity];
    }

    @Override
    @NotNull
    public List<T> getItems() {
        ArrayList<T> items = new ArrayList<>();
        int count = this.size;
        for (int i = 0; i < count; i++) {
            // Example with capacity 3 after adding a, b, c and d: d overwrote index 0 and head is
            // 1, so indices 1, 2 and 0 give b, c, d.
            Object obj = this.buffer[(this.head + i) % this.capacity];
            items.add((T) obj);
        }
        return items;
    }

    @Override
    public void add(T item) {
        Object[] items = this.buffer;
        int tail = this.tail;
        items[tail] = item;
        int capacity = this.capacity;
        this.tail = (tail + 1) % capacity;
        int size = this.size;
        // Once full, the oldest element is overwritten
        if (size == capacity) {
            this.head = (this.head + 1) % capacity;
        } else {
            this.size = size + 1;
        }
    }

    @Override
    public boolean hasCapacity() {
        return this.size == this.capacity;
    }

    @Override
    public int size() {
        return this.capacity;
    }

    @Override
    public int getCapacity() {
        return this.size;
    }

    @Override
    public boolean isEmpty() {
        return this.size == 0;
    }
}
