/*
 * Gson type token that preserves DataResponse<AuthDetailData> as a full generic type for parsing a
 * reply.
 */
package com.nio.lib.unlock.tsp;

import com.google.gson.reflect.TypeToken;
import com.nio.lib.core.http.DataResponse;
import com.nio.lib.unlock.tsp.data.AuthDetailData;

class VirtualKeyOwnerLogic$8 extends TypeToken<DataResponse<AuthDetailData>> {
    final VirtualKeyOwnerLogic logic;

    VirtualKeyOwnerLogic$8(VirtualKeyOwnerLogic logic) {
        super();
        this.logic = logic;
    }
}
