package com.umeng.cconfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Umeng remote-config SDK (vendor SDK, not served): keeps each answer handed to it, as the SDK's
 * handler would take it (what: 1 config fetched, 2 log sent; the path or the body to send again).
 */
public class UMRemoteConfig {
    private static final UMRemoteConfig INSTANCE = new UMRemoteConfig();

    public static final class Message {
        public final int what;
        public final String bzPath;
        public final String body;

        Message(int what, String bzPath, String body) {
            this.what = what;
            this.bzPath = bzPath;
            this.body = body;
        }
    }

    private final List<Message> messages = new ArrayList<>();

    public static UMRemoteConfig getInstance() {
        return INSTANCE;
    }

    public synchronized void handlerMessage(int what, String bzPath, String body) {
        messages.add(new Message(what, bzPath, body));
    }

    public synchronized List<Message> messages() {
        return new ArrayList<>(messages);
    }
}
