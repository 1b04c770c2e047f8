// Stand-in for React Native's Arguments: makes arrays for JS, here plain lists.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

public final class Arguments {
    public static WritableArray createArray() {
        return new WritableArray() {
            private final List<String> values = new ArrayList<>();

            @Override
            public void pushString(String value) {
                values.add(value);
            }

            @Override
            public int size() {
                return values.size();
            }

            @Override
            public String getString(int index) {
                return values.get(index);
            }
        };
    }
}
