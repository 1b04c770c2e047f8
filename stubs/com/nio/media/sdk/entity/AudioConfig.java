package com.nio.media.sdk.entity;

/** Stand-in for the media SDK's recording settings (the SDK is not served here): folder, file name and extension. */
public class AudioConfig {
    public final String dir;
    public final String name;
    public final String extension;

    public AudioConfig(String dir, String name, String extension) {
        this.dir = dir;
        this.name = name;
        this.extension = extension;
    }
}
