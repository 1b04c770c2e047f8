// Stand-in for the in-house UI kit's (com.nio.fd.uikit) wheel adapter: the wheel's items.
package com.nio.fd.uikit.wheelview.adapter;

import java.util.List;

public class ArrayWheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public T getItem(int index) {
        return items.get(index);
    }
}
