/*
 * Mapping step in the contract download chain. It returns the response body unchanged when the
 * body has no content type, or when its charset is not UTF-8.
 */
package com.nio.vomorderuisdk.feature.order.details.pe;

import io.reactivex.functions.Function;

import java.nio.charset.Charset;

import okhttp3.ResponseBody;

class PeDetailPresenter$2$4 implements Function<ResponseBody, ResponseBody> {
    final PeDetailPresenter$2 permissionCallback;

    PeDetailPresenter$2$4(PeDetailPresenter$2 permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public ResponseBody apply(ResponseBody t) throws Exception {
        return (t.contentType() == null || !Charset.forName("UTF-8").equals(t.contentType().charset())) ? t : null;
    }
}
