/*
 * Passes an authorization result through unchanged and, when it succeeds, first hands its
 * WebDevAuth data to the owning WebAuthorizeService.
 */
package cn.com.evsano.web.service;

import cn.com.evsano.base.model.BaseModel;
import cn.com.evsano.web.service.bean.WebDevAuth;

import io.reactivex.functions.Function;

class WebAuthorizeService$1 implements Function<BaseModel<WebDevAuth>, BaseModel<WebDevAuth>> {

    final WebAuthorizeService service;

    WebAuthorizeService$1(WebAuthorizeService webAuthorizeService) {
        this.service = webAuthorizeService;
    }

    @Override
    public BaseModel<WebDevAuth> apply(BaseModel<WebDevAuth> result) throws Exception {
        // Failed results skip the hand-off but are still returned, so downstream code sees both
        // outcomes.
        if (result.isSuccess()) {
            WebAuthorizeService._access$000(this.service, result.getData());
        }
        return result;
    }
}
