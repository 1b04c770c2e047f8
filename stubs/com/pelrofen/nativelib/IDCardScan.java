package com.pelrofen.nativelib;

import android.graphics.Rect;

/**
 * Stand-in for a piece of the vendor ID-card OCR SDK (native, not served): the native recognizer. It runs only on an engine that
 * accepted its licence (VLCardScan.InitEngine), which never happens here: every call answers -1 (engine not
 * started) and fills nothing.
 */
public class IDCardScan {
    public static final int ERROR_NOT_STARTED = -1;

    /** One recognition: card type (0 front, 2 back), lines (type, text, position), angle, image flags. */
    public static class Result {
        public int cardType = -1;
        public boolean cardComplete;
        public boolean idGrayOrColorCard;
        public boolean idBlurCard;
        public boolean colorImage;
        public int linesNum;
        public String[] lineText = new String[0];
        public int[] lineType = new int[0];
        public int[] linePos = new int[0];
        public int[] lineOriginalPos = new int[0];
        public int rotateAngle;

        public int getCardType() {
            return cardType;
        }

        public boolean getCardComplete() {
            return cardComplete;
        }

        public boolean isColorImage() {
            return colorImage;
        }

        public boolean isEmpty() {
            return linesNum == 0;
        }

        /** Line i's box: four ints (left, top, right, bottom) a line in linePos. */
        public Rect getItemPos(int i) {
            if (linePos.length < 4 * (i + 1)) {
                return new Rect();
            }
            return new Rect(linePos[4 * i], linePos[4 * i + 1], linePos[4 * i + 2], linePos[4 * i + 3]);
        }
    }

    public static int RecognizeCardPreview(byte[] nv21, int width, int height, Result result, int level) {
        return ERROR_NOT_STARTED;
    }

    public static int RecognizeCardPICImg(String path, Result result) {
        return ERROR_NOT_STARTED;
    }

    public static int RecognizeCardSelectImg(String path, Result result, int[] corners) {
        return ERROR_NOT_STARTED;
    }
}
