// Stand-in for the Tencent UGC SDK: the editor's constants, preview settings, video info and result.
package com.tencent.ugc;

import android.widget.FrameLayout;

public final class TXVideoEditConstants {
    public static final int GENERATE_RESULT_OK = 0;
    public static final int GENERATE_RESULT_FAILED = -1;
    public static final int GENERATE_RESULT_LICENCE_VERIFICATION_FAILED = -5;
    public static final int PREVIEW_RENDER_MODE_FILL_SCREEN = 1;
    public static final int PREVIEW_RENDER_MODE_FILL_EDGE = 2;
    public static final int VIDEO_COMPRESSED_720P = 3;

    private TXVideoEditConstants() {
    }

    public static final class TXPreviewParam {
        public FrameLayout videoView;
        public int renderMode;
    }

    public static final class TXVideoInfo {
        public long duration;
        public int width;
        public int height;
    }

    public static final class TXGenerateResult {
        public int retCode;
        public String descMsg;
    }
}
