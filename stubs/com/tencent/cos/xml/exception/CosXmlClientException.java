// Stand-in for the Tencent Cloud object storage SDK (COS; its service cannot be reached here):
// a failure on this side.
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public CosXmlClientException(String message) {
        super(message);
    }
}
