/*
 * Builds an HTTP byte-range header value from an inclusive start and an optional inclusive end.
 */
package com.tencent.cos.xml.common;

public class Range {
    private long start;
    private long end;

    public Range(long start){
        this(start, -1);
    }

    public Range(long start, long end){
        this.start = start;
        this.end = end;
    }

    public long getEnd() {
        return end;
    }

    /**
     * An end of -1 leaves the range open. Range(100) gives "bytes=100-", and Range(0, 99) gives
     * "bytes=0-99".
     */
    public String getRange(){
        return String.format("bytes=%s-%s", start, end == -1 ? "" : String.valueOf(end));
    }

    public long getStart() {
        return start;
    }
}
