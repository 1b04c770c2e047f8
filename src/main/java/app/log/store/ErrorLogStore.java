package app.log.store;

import java.util.ArrayList;
import java.util.List;

/** The SDK's error messages, kept in memory. */
public final class ErrorLogStore {
    public static List<String> entries = new ArrayList<>();

    private ErrorLogStore() {
    }
}
