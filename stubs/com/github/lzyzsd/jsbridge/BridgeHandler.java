// Stand-in for lzyzsd's JsBridge (com.github.lzyzsd.jsbridge, not served by Maven Central): a native handler
// of the calls the page makes by name.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
