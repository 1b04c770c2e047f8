package cn.com.evsano.web.actions;

import cn.com.evsano.base.model.BaseModel;
import cn.com.evsano.utils.WebviewJSInject;
import cn.com.evsano.web.core.BaseWebAction;
import cn.com.evsano.web.core.ReturnCallback;
import cn.com.evsano.web.service.WebAuthorizeService;
import cn.com.evsano.web.service.bean.WebDevAuth;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONException;
import org.json.JSONObject;

/** The page asks the user to authorize its web developer (client_id): it gets the code (auth_code), or the refusal. */
public class Authorize extends BaseWebAction {
    private final WebAuthorizeService service = new WebAuthorizeService();
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onAction(WebviewJSInject webviewJSInject, JSONObject event, ReturnCallback completionHandler) {
        disposables.add(service.authorize(event.optString("client_id")).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> completionHandler.complete(answer(result)),
                        error -> completionHandler.complete("{\"result\":\"fail\"}")));
    }

    private String answer(BaseModel<WebDevAuth> result) throws JSONException {
        return result.isSuccess() ? new JSONObject().put("result", "success").put("auth_code", service.getAuth().authCode).toString()
                : new JSONObject().put("result", "fail").put("message", result.getMessage()).toString();
    }

    @Override
    public void onDestroy() {
        disposables.clear();
    }
}
