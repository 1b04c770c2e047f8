/*
 * Base RxJava observer for group requests that leaves success handling to subclasses and turns
 * failures into a toast. onError sends a ServiceException to onServiceError, which maps its error
 * code to a message, and any other throwable to onUnknownError, which shows the fixed
 * network-error string. Subclasses override either method to change or silence that toast.
 */
package cn.com.evsano.user.app.group.net;

import android.content.Context;
import android.text.TextUtils;

import cn.com.evsano.base.model.BaseModel;
import cn.com.evsano.common.base.utils.ToastUtil;
import cn.com.evsano.data.api.exceptions.ServiceException;
import cn.com.evsano.im.IMManager;
import cn.com.evsano.im.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class IMObserver<T> implements Observer<T> {

    protected static BaseModel baseModel = new BaseModel();

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    public String getNetworkErrorMessage(){
        Context context = IMManager.getContext();
        return context.getResources().getString(R.string.net_work_is_error);
    }

    /**
     * Returns message when non-empty, else the server_error string, except that
     * im_duplicate_community_name always uses its own localized string; the five grouped codes
     * reach the same result through their early return. For example, invalid_param with an empty
     * message yields server_error. errorCode must not be null, since a switch on a null String
     * throws NullPointerException.
     */
    public String getErrorMessage(String errorCode,String message){
        Context context = IMManager.getContext();
        String defaultError = context.getResources().getString(R.string.server_error);
        String error = TextUtils.isEmpty(message) ? defaultError : message;
        switch (errorCode){
            case  "im_not_in_group":
            case  "im_group_not_exist":
            case  "im_group_no_permission":
            case  "im_group_id_invalid":
            case  "invalid_param":
                if(!TextUtils.isEmpty(message)){
                    return message;
                }
                break;
            case   "im_duplicate_community_name":
                error = context.getResources().getString(R.string.im_duplicate_community_name);
                break;
        }
        return error;
    }

    public void onServiceError(int code, String errorCode, String message, BaseModel<?>  model){
        String  error = getErrorMessage(errorCode,message);
        ToastUtil.showToast(IMManager.getContext(),error);
    }

    public void onUnknownError(Throwable e){
        String message = getNetworkErrorMessage();
        ToastUtil.showToast(IMManager.getContext(),message);
    }

    @Override
    public void onError(Throwable e) {
        if(e instanceof  ServiceException){
            ServiceException ex = (ServiceException) e;
            onServiceError(ex.getCode(),ex.getErrorCode(),ex.getErrorMessage(),ex.getBaseModel());
        }else{
            onUnknownError(e);
        }
    }

    @Override
    public void onComplete() {
    }
}
