/*
 * Gson type token that keeps the full generic type DataResponse<AuthResultData>, so the auth reply
 * can be parsed into it despite erasure.
 */
package com.nio.lib.unlock.tsp;

import com.google.gson.reflect.TypeToken;
import com.nio.lib.core.http.DataResponse;
import com.nio.lib.unlock.tsp.data.AuthResultData;

class VirtualKeyOwnerLogic$2$2 extends TypeToken<DataResponse<AuthResultData>> {
    final VirtualKeyOwnerLogic$2 keyCallback;

    VirtualKeyOwnerLogic$2$2(VirtualKeyOwnerLogic$2 keyCallback) {
        super();
        this.keyCallback = keyCallback;
    }
}
