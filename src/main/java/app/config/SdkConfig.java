package app.config;

public final class SdkConfig {
    /** Whether the SDK writes its errors to the log. */
    public static Boolean logEnabled = true;

    private SdkConfig() {
    }
}
