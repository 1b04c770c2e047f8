package com.nio.media.videoclip;

public final class R {
    private R() {
    }
}
