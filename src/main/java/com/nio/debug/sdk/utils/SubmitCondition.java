package com.nio.debug.sdk.utils;

/**
 * What a feedback holds, as flags: 1 a valid text, 2 a recorded clip, 4 a video. It can be submitted as soon as it
 * holds any of them.
 */
public class SubmitCondition {
    private byte flags;

    public void setTextValid(boolean valid) {
        setFlag((byte) 1, valid);
    }

    public void setFlag(byte flag, boolean on) {
        flags = (byte) (on ? flags | flag : flags & ~flag);
    }

    public void addFlag(byte flag) {
        setFlag(flag, true);
    }

    public boolean hasAudio() {
        return (flags & 2) != 0;
    }

    public boolean hasVideo() {
        return (flags & 4) != 0;
    }

    public boolean isSubmittable() {
        return flags != 0;
    }
}
