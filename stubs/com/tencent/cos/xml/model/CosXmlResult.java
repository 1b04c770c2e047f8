// Stand-in for the Tencent Cloud object storage SDK (COS; its service cannot be reached here):
// the answer to a request, with its HTTP status.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public final int httpCode;

    public CosXmlResult(int httpCode) {
        this.httpCode = httpCode;
    }
}
