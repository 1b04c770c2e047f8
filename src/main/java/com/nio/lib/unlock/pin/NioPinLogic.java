/*
 * Drives the unlock-PIN requests to the TSP host. The public entry points setPin, resetPin,
 * verifyPin and verifyAccountWithPwdAndSms first get a key id from NioKeyLogic, build a request
 * body from it, and hand off to a private method that sends the request through CoreHttp. Each
 * request rebuilds its query parameters and Authorization header through buildQueryParams and
 * buildHeaderParams, and every body built here also carries the terminal JSON from
 * buildTerminalInfo. Most requests pick their TLS context from NioCertData.restoreNioCertData()
 * and fall back to another context when no certificate data is stored; setPinActual instead
 * fetches the trust chain first. Request results reach the caller only through optional callbacks,
 * which are null-checked before each use, and the class keeps no fields apart from its eagerly
 * created singleton.
 */
package com.nio.lib.unlock.pin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.nio.keys.NioKeyLibUtil;
import com.nio.lib.core.AppContext;
import com.nio.lib.core.data.NioCertData;
import com.nio.lib.core.http.CoreHttp;
import com.nio.lib.core.http.CoreHttpCallbackWithDataResponse;
import com.nio.lib.core.http.DataResponse;
import com.nio.lib.core.utils.CryptoUtils;
import com.nio.lib.core.utils.DeviceUtils;
import com.nio.lib.core.utils.StringUtils;
import com.nio.lib.unlock.R;
import com.nio.lib.unlock.UnlockConfig;
import com.nio.lib.unlock.UnlockLog;
import com.nio.lib.unlock.key.NioKeyLogic;
import com.nio.lib.unlock.pin.callback.CheckPinExistCallBack;
import com.nio.lib.unlock.pin.callback.SetPinCallBack;
import com.nio.lib.unlock.pin.callback.VerifyAccountCallback;
import com.nio.lib.unlock.pin.callback.VerifyPinCallback;
import com.nio.lib.unlock.pin.data.VerifyPinAccountData;
import com.nio.lib.unlock.tsp.DeviceCertLogic;

import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Business logic for the unlock PIN: set, reset and verify the PIN, and verify the account.
 *
 */

public class NioPinLogic {

    /**
     * the singleton instance
     */
    private static final NioPinLogic sInstance = new NioPinLogic();

    /**
     * Get the singleton instance
     *
     * @return NioPinLogic object
     */
    public static NioPinLogic get() {
        // Returns the same eagerly created object on every call; the class has no instance fields,
        // so callers share nothing else through it.
        return sInstance;
    }


    /**
     * Sends the reset request, using the device certificate's TLS context when one is stored.
     */
    private void resetPinActual(final Context context, final String keyId, String pinCode, String pinTicket,
                                final SetPinCallBack callback) {

        // The body is built once and sent by whichever branch below runs; pin_code arrives already
        // derived by resetPin, not as the typed PIN.
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("device_id", DeviceUtils.a());
        bodyParams.put("key_id", keyId);
        bodyParams.put("ticket", pinTicket);
        bodyParams.put("pin_code", pinCode);
        // The terminal value is regenerated on each call, so it reflects the device's Build fields
        // at the moment the request is built.
        bodyParams.put("terminal", buildTerminalInfo());

        // Certificate data is re-read on every request rather than cached, so a certificate stored
        // by another flow is picked up by the next call.
        NioCertData nioCertData = NioCertData.restoreNioCertData();
        // Without stored certificate data the request uses NioKeyLibUtil.nioSSLContext(); both
        // branches send the same endpoint, body and callbacks, so a change to one must be mirrored
        // in the other.
        if (nioCertData == null) {
            // AppContext.f() is passed here and also becomes the Authorization header through
            // buildHeaderParams; buildQueryParams is called anew, so each request gets its own
            // nonce and timestamp.
            CoreHttp.a().b(getTspHost(), "api/1/poseidon/reset_pin", AppContext.e(),
                    AppContext.f(), buildHeaderParams(), buildQueryParams(), bodyParams,
                    new TypeToken<DataResponse<Object>>() {
                    }.getType(), new CoreHttpCallbackWithDataResponse<DataResponse<Object>>() {
                        @Override
                        public void onFail(int code, Throwable throwable) {
                            // Every callback use is guarded, so a null SetPinCallBack still lets
                            // the request run and the failure Toast still appears.
                            if (callback != null) {
                                callback.onFail();
                            }
                            // DeviceUtils.a(throwable) chooses between the two Toast texts: when
                            // it returns true a fixed network message is shown, otherwise the
                            // throwable's message is appended, which reads as null if the
                            // throwable has none.
                            if (DeviceUtils.a(throwable)) {
                                Toast.makeText(context, "网络异常，请检查您的网络环境和配置", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, "发生错误:" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onResponseSuccess(DataResponse<Object> dataResponse) {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }

                        @Override
                        public boolean onResponseFail(DataResponse<Object> dataResponse) {
                            // The server's result code and the value of
                            // checkRequestIdAndShowDisplayMsg() are forwarded unchanged; reset
                            // maps no code to a dedicated callback, unlike verifyPinActual.
                            if (callback != null) {
                                callback.onResponseFail(dataResponse.getResultCode(),
                                        dataResponse.checkRequestIdAndShowDisplayMsg());
                            }
                            // Returns false, as every onResponseFail handler in this class does in
                            // every branch.
                            return false;
                        }

                    }, NioKeyLibUtil.nioSSLContext());
            // Returning here stops the certificate branch below from sending a second request.
            return;
        }

        // When certificate data is present, its TLS context replaces the library default for this
        // request.
        SSLContext sslContext = nioCertData.getTlsSSLContext();
        CoreHttp.a().b(getTspHost(), "api/1/poseidon/reset_pin", AppContext.e(),
                AppContext.f(), buildHeaderParams(), buildQueryParams(), bodyParams,
                new TypeToken<DataResponse<Object>>() {
                }.getType(), new CoreHttpCallbackWithDataResponse<DataResponse<Object>>() {
                    @Override
                    public void onFail(int code, Throwable throwable) {
                        if (callback != null) {
                            callback.onFail();
                        }
                        if (DeviceUtils.a(throwable)) {
                            Toast.makeText(context, "网络异常，请检查您的网络环境和配置", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "发生错误:" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponseSuccess(DataResponse<Object> dataResponse) {
                        // A successful response carries nothing the caller reads; only onSuccess
                        // is signalled.
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public boolean onResponseFail(DataResponse<Object> dataResponse) {
                        String resultCode = dataResponse.getResultCode();
                        if (callback != null) {
                            callback.onResponseFail(resultCode, dataResponse.checkRequestIdAndShowDisplayMsg());
                        }
                        return false;
                    }

                }, sslContext);
    }

    /**
     * Sends the set request; without a stored device certificate the trust chain is fetched first.
     */
    private void setPinActual(final Context context, final String keyId, String pinCode,
                              final SetPinCallBack callback) {

        // Unlike the reset body, no ticket is sent; setting a PIN needs only the device id, key
        // id, derived pin_code and terminal info.
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("device_id", DeviceUtils.a());
        bodyParams.put("key_id", keyId);
        bodyParams.put("pin_code", pinCode);
        bodyParams.put("terminal", buildTerminalInfo());

        NioCertData nioCertData = NioCertData.restoreNioCertData();
        if (nioCertData == null) {
            // With no stored certificate the trust chain is requested first, and set_pin is sent
            // only from that request's success callback, so the two calls always run in that
            // order.
            DeviceCertLogic.get().getTrustChain(new CoreHttpCallbackWithDataResponse<DataResponse<String>>() {
                @Override
                public void onFail(int code, Throwable throwable) {
                    // A failed trust-chain fetch is reported the same way as a failed set request,
                    // with onFail and a Toast, so the callback alone does not show which step
                    // failed.
                    if (callback != null) {
                        callback.onFail();
                    }
                    if (DeviceUtils.a(throwable)) {
                        Toast.makeText(context, "网络异常，请检查您的网络环境和配置", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "发生错误:" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onResponseSuccess(DataResponse<String> dataResponse) {
                    // Certificate data is read again and dereferenced directly, so this step
                    // expects a successful getTrustChain to have left data that restoreNioCertData
                    // returns.
                    SSLContext sslContext = NioCertData.restoreNioCertData().getTlsSSLContext();
                    // The body is the one built before the trust-chain call, while the query
                    // parameters and headers are built now, at send time.
                    CoreHttp.a().b(getTspHost(), "api/1/poseidon/set_pin", AppContext.e(),
                            AppContext.f(), buildHeaderParams(), buildQueryParams(), bodyParams,
                            new TypeToken<DataResponse<Object>>() {
                            }.getType(), new CoreHttpCallbackWithDataResponse<DataResponse<Object>>() {
                                @Override
                                public void onFail(int code, Throwable throwable) {
                                    if (callback != null) {
                                        callback.onFail();
                                    }
                                    if (DeviceUtils.a(throwable)) {
                                        Toast.makeText(context, "网络异常，请检查您的网络环境和配置", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(context, "发生错误:" + throwable.getMessage(), Toast.LENGTH_SHORT)
                                                .show();
                                    }
                                }

                                @Override
                                public void onResponseSuccess(DataResponse<Object> dataResponse) {
                                    if (callback != null) {
                                        callback.onSuccess();
                                    }
                                }

                                @Override
                                public boolean onResponseFail(DataResponse<Object> dataResponse) {
                                    if (callback != null) {
                                        callback.onResponseFail(dataResponse.getResultCode(),
                                                dataResponse.checkRequestIdAndShowDisplayMsg());
                                    }
                                    return false;
                                }

                            }, sslContext);
                }

                @Override
                public boolean onResponseFail(DataResponse<String> dataResponse) {
                    // A trust-chain response with a failure code goes to onResponseFail with that
                    // response's code, the same path a rejected set request takes.
                    if (callback != null) {
                        callback.onResponseFail(dataResponse.getResultCode(),
                                dataResponse.checkRequestIdAndShowDisplayMsg());
                    }
                    return false;
                }
            });
            return;
        }

        // A stored certificate skips the trust-chain fetch entirely and sends set_pin directly
        // with its TLS context.
        SSLContext sslContext = nioCertData.getTlsSSLContext();
        CoreHttp.a().b(getTspHost(), "api/1/poseidon/set_pin", AppContext.e(),
                AppContext.f(), buildHeaderParams(), buildQueryParams(), bodyParams,
                new TypeToken<DataResponse<Object>>() {
                }.getType(), new CoreHttpCallbackWithDataResponse<DataResponse<Object>>() {
                    @Override
                    public void onFail(int code, Throwable throwable) {
                        if (callback != null) {
                            callback.onFail();
                        }
                        if (DeviceUtils.a(throwable)) {
                            Toast.makeText(context, "网络异常，请检查您的网络环境和配置", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "发生错误:" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponseSuccess(DataResponse<Object> dataResponse) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public boolean onResponseFail(DataResponse<Object> dataResponse) {
                        String resultCode = dataResponse.getResultCode();
                        if (callback != null) {
                            callback.onResponseFail(resultCode, dataResponse.checkRequestIdAndShowDisplayMsg());
                        }
                        return false;
                    }

                }, sslContext);
    }

    /**
     * Acquires a PIN ticket
     *
     * @param bodyParams body parameters
     */
    private void verifyActual(final Context context, Map<String, Object> bodyParams,
                              final VerifyAccountCallback callback) {

        // Shared by verifyAccount and verifyIdentity; the endpoint and the mapping from result
        // codes to callbacks are the same for both, and only the body differs.
        NioCertData nioCertData = NioCertData.restoreNioCertData();
        if (nioCertData == null) {
            // Without certificate data the request uses NioKeyLibUtil.nioSSLContext(), as
            // resetPinActual does.
            CoreHttp.a().b(getTspHost(), "api/1/poseidon/acquire_pin_ticket",
                    AppContext.e(), AppContext.f(), buildHeaderParams(), buildQueryParams(),
                    bodyParams, new TypeToken<DataResponse<VerifyPinAccountData>>() {
                    }.getType(), new CoreHttpCallbackWithDataResponse<DataResponse<VerifyPinAccountData>>() {
                        @Override
                        public void onFail(int code, Throwable throwable) {
                            if (callback != null) {
                                // Transport failures reach only onFail here; unlike the PIN
                                // requests no Toast is shown, so any message is left to the
                                // caller.
                                callback.onFail();
                            }
                        }

                        @Override
                        public void onResponseSuccess(DataResponse<VerifyPinAccountData> dataResponse) {
                            if (callback != null) {
                                // The parsed VerifyPinAccountData from getData() is handed over
                                // without inspection.
                                callback.onSuccess(dataResponse.getData());
                            }
                        }

                        @Override
                        public boolean onResponseFail(DataResponse<VerifyPinAccountData> dataResponse) {
                            String resultCode = dataResponse.getResultCode();
                            // Codes are compared ignoring case, so FREQUENT_OPERATION also
                            // matches; a null code matches neither constant and, like any
                            // unrecognised code, ends in onError.
                            if ("resource_not_found".equalsIgnoreCase(resultCode)) {
                                if (callback != null) {
                                    callback.onUserNotExisted();
                                }
                            } else if ("frequent_operation".equalsIgnoreCase(resultCode)) {
                                if (callback != null) {
                                    callback.onFrequentOperation();
                                }
                            } else {
                                if (callback != null) {
                                    callback.onError();
                                }
                            }
                            return false;
                        }

                    }, NioKeyLibUtil.nioSSLContext());
            return;
        }

        SSLContext sslContext = nioCertData.getTlsSSLContext();
        CoreHttp.a().b(getTspHost(), "api/1/poseidon/acquire_pin_ticket",
                AppContext.e(), AppContext.f(), buildHeaderParams(), buildQueryParams(),
                bodyParams, new TypeToken<DataResponse<VerifyPinAccountData>>() {
                }.getType(), new CoreHttpCallbackWithDataResponse<DataResponse<VerifyPinAccountData>>() {
                    @Override
                    public void onFail(int code, Throwable throwable) {
                        if (callback != null) {
                            callback.onFail();
                        }
                    }

                    @Override
                    public void onResponseSuccess(DataResponse<VerifyPinAccountData> dataResponse) {
                        if (callback != null) {
                            callback.onSuccess(dataResponse.getData());
                        }
                    }

                    @Override
                    public boolean onResponseFail(DataResponse<VerifyPinAccountData> dataResponse) {
                        String resultCode = dataResponse.getResultCode();
                        // Same mapping as in the branch without certificate data above.
                        if ("resource_not_found".equalsIgnoreCase(resultCode)) {
                            if (callback != null) {
                                callback.onUserNotExisted();
                            }
                        } else if ("frequent_operation".equalsIgnoreCase(resultCode)) {
                            if (callback != null) {
                                callback.onFrequentOperation();
                            }
                        } else {
                            if (callback != null) {
                                callback.onError();
                            }
                        }
                        return false;
                    }

                }, sslContext);
    }

    /**
     * Acquires a PIN ticket over the secured endpoint, with the stored device certificate when one exists
     *
     * @param encryptedBodyParams body parameters to post
     */
    private void verifyActualWithRsa(Map<String, Object> encryptedBodyParams,
                                     final VerifyAccountCallback callback) {

        // Takes the TLS context from the stored certificate, or the app-level nioSSLContext when
        // no cert data is stored.
        NioCertData nioCertData = NioCertData.restoreNioCertData();
        SSLContext sslContext = nioCertData != null ? nioCertData.getTlsSSLContext() : NioKeyLibUtil.nioSSLContext();
        // The body is posted as given, and this method adds no terminal info itself, so
        // verifyAccountWithPwdAndSms puts it in before calling; the endpoint differs from the one
        // verifyActual uses.
        CoreHttp.a().b(getTspHost(), "api/1/sec/poseidon/pin/acquire_ticket",
                AppContext.e(), AppContext.f(), buildHeaderParams(), buildQueryParams(),
                encryptedBodyParams,
                new TypeToken<DataResponse<VerifyPinAccountData>>() {
                }.getType(),
                new CoreHttpCallbackWithDataResponse<DataResponse<VerifyPinAccountData>>() {
                    @Override
                    public void onFail(int code, Throwable throwable) {
                        if (callback != null) {
                            // No Toast on transport failure, matching verifyActual.
                            callback.onFail();
                        }
                    }

                    @Override
                    public void onResponseSuccess(DataResponse<VerifyPinAccountData> dataResponse) {
                        if (callback != null) {
                            callback.onSuccess(dataResponse.getData());
                        }
                    }

                    @Override
                    public boolean onResponseFail(DataResponse<VerifyPinAccountData> dataResponse) {
                        String resultCode = dataResponse.getResultCode();
                        // Result codes map as in verifyActual: resource_not_found to
                        // onUserNotExisted, frequent_operation to onFrequentOperation, and
                        // anything else, null included, to onError.
                        if ("resource_not_found".equalsIgnoreCase(resultCode)) {
                            if (callback != null) {
                                callback.onUserNotExisted();
                            }
                        } else if ("frequent_operation".equalsIgnoreCase(resultCode)) {
                            if (callback != null) {
                                callback.onFrequentOperation();
                            }
                        } else {
                            if (callback != null) {
                                callback.onError();
                            }
                        }
                        return false;
                    }

                }, sslContext);
    }

    /**
     * Sends the verify request, falling back to the app's TLS context without a stored device certificate.
     */
    private void verifyPinActual(final Context context, final String keyId, String pinCode,
                                 final VerifyPinCallback callback) {

        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("device_id", DeviceUtils.a());
        bodyParams.put("key_id", keyId);
        bodyParams.put("pin_code", pinCode);
        bodyParams.put("terminal", buildTerminalInfo());

        SSLContext sslContext;
        NioCertData nioCertData = NioCertData.restoreNioCertData();
        if (nioCertData != null) {
            sslContext = nioCertData.getTlsSSLContext();
        } else {
            // With no certificate data this request falls back to AppContext.j(), not to the
            // NioKeyLibUtil.nioSSLContext() used by the reset and account-verification paths.
            sslContext = AppContext.j();
        }

        // The pin_code here is derived in verifyPin the same way setPin and resetPin derive it;
        // changing that derivation in one place but not the others would send different values for
        // the same typed PIN.
        CoreHttp.a().b(getTspHost(), "api/1/poseidon/verify_pin", AppContext.e(),
                AppContext.f(), buildHeaderParams(), buildQueryParams(), bodyParams,
                new TypeToken<DataResponse<Object>>() {
                }.getType(), new CoreHttpCallbackWithDataResponse<DataResponse<Object>>() {
                    @Override
                    public void onFail(int code, Throwable throwable) {
                        if (callback != null) {
                            callback.onFail();
                        }
                        if (DeviceUtils.a(throwable)) {
                            Toast.makeText(context, "网络异常，请检查您的网络环境和配置", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "发生错误:" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponseSuccess(DataResponse<Object> dataResponse) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public boolean onResponseFail(DataResponse<Object> dataResponse) {
                        String resultCode = dataResponse.getResultCode();
                        // This handler separates the most codes in the class: besides the two
                        // shared with account verification, a wrong PIN goes to onError and
                        // frequent_pin_error to onFrequentError, and everything else, null
                        // included, goes to onResponseFail with the raw code.
                        if ("resource_not_found".equalsIgnoreCase(resultCode)) {
                            if (callback != null) {
                                callback.onUserNotExisted();
                            }
                        } else if ("frequent_operation".equalsIgnoreCase(resultCode)) {
                            if (callback != null) {
                                callback.onFrequentOperation();
                            }
                        } else if ("pin_code_not_correct".equalsIgnoreCase(resultCode)) {
                            if (callback != null) {
                                callback.onError();
                            }
                        } else if ("frequent_pin_error".equalsIgnoreCase(resultCode)) {
                            if (callback != null) {
                                callback.onFrequentError();
                            }
                        } else {
                            if (callback != null) {
                                callback.onResponseFail(resultCode, dataResponse.checkRequestIdAndShowDisplayMsg());
                            }
                        }
                        return false;
                    }

                }, sslContext);
    }

    /**
     * Check pin existence
     *
     * @param context           Android context
     * @param checkCallback     callback
     */
    public void checkPinExistence(final Context context, final CheckPinExistCallBack checkCallback) {

        // Any ":4430" substring is removed from the TSP host first, so a host ending in ":4430/"
        // becomes one ending in "/"; this request also goes through CoreHttp.a().a rather than .b,
        // with a null body and a null SSL context.
        CoreHttp.a().a(getTspHost().replace(":4430", ""), "api/1/poseidon/check_pin_existence",
                AppContext.e(), AppContext.f(), buildHeaderParams(), buildQueryParams(), null,
                new TypeToken<DataResponse<Boolean>>() {
                }.getType(), new CoreHttpCallbackWithDataResponse<DataResponse<Boolean>>() {
                    @Override
                    public void onFail(int code, Throwable throwable) {
                        // A null checkCallback is tolerated, and the failure Toast is still shown.
                        if (checkCallback != null) {
                            checkCallback.onFail();
                        }
                        if (DeviceUtils.a(throwable)) {
                            Toast.makeText(context, "网络异常，请检查您的网络环境和配置", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "发生错误:" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponseSuccess(DataResponse<Boolean> dataResponse) {
                        if (checkCallback != null) {
                            // The Boolean from getData() is forwarded without any check.
                            checkCallback.onSuccess(dataResponse.getData());
                        }
                    }

                    @Override
                    public boolean onResponseFail(DataResponse<Boolean> dataResponse) {
                        if (checkCallback != null) {
                            checkCallback.onResponseFail(dataResponse.getResultCode(),
                                    dataResponse.checkRequestIdAndShowDisplayMsg());
                        }
                        return false;
                    }

                }, null);
    }

    /**
     * Reset pin
     *
     * @param context       Android context
     * @param pinTicket     ticket sent with the reset request
     * @param pinPwd        PIN code
     * @param callback      callback
     */
    public void resetPin(final Context context, final String pinTicket, final String pinPwd,
                         final SetPinCallBack callback) {

        // The reset request is sent from processKeyId, so nothing goes out until NioKeyLogic
        // delivers a key id or an error.
        NioKeyLogic.get().getKeyId(context, new KeyIdHandle() {
            @Override
            public void processKeyId(String keyId, String errorStr) {
                // Any non-null errorStr aborts with onFail and no Toast, even if a keyId came with
                // it; the error text is not passed on.
                if (errorStr != null) {
                    if (callback != null) {
                        callback.onFail();
                    }
                    return;
                }

                // pin_code is StringUtils.a applied to StringUtils.a(pinPwd) followed by the key
                // id, so the key id is part of the outer input; pinTicket is passed through
                // unchanged.
                resetPinActual(context, keyId, StringUtils.a(StringUtils.a(pinPwd) + keyId), pinTicket, callback);
            }
        });
    }

    /**
     * Set pin
     *
     * @param context       Android context
     * @param pinPwd        PIN code
     * @param callback      callback
     */
    public void setPin(final Context context, final String pinPwd, final SetPinCallBack callback) {

        NioKeyLogic.get().getKeyId(context, new KeyIdHandle() {
            @Override
            public void processKeyId(String keyId, String errorStr) {
                if (errorStr != null) {
                    if (callback != null) {
                        callback.onFail();
                    }
                    return;
                }

                // Uses the same derivation as resetPin and verifyPin; no ticket is needed to set a
                // PIN.
                setPinActual(context, keyId, StringUtils.a(StringUtils.a(pinPwd) + keyId), callback);
            }
        });
    }

    /**
     * show PIN loading dialog
     *
     */
    public Dialog showPinLoadingDialog(Activity activity, String text) {
        // Creates and shows views for the given activity, so it belongs on the main thread with an
        // activity that is still alive.
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View loadingView = LayoutInflater.from(activity)
                .inflate(R.layout.layout_tsp_loading, null);
        dialog.setContentView(loadingView);
        // Neither the back key nor an outside touch cancels the dialog, so the caller that
        // receives it must dismiss it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOwnerActivity(activity);
        // The dialog is shown before its label and animation are set; the views are already
        // inflated into it, so later updates still take effect.
        dialog.show();

        TextView textView = (TextView) loadingView.findViewById(R.id.tv_text);
        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the label
        // instead of leaving a blank line.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }

        ImageView imageView = (ImageView) loadingView.findViewById(R.id.iv_icon);
        // The rotation animation is loaded and started on the icon each time a dialog is created.
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.tsp_loading_rotate);
        imageView.startAnimation(animation);
        return dialog;
    }

    /**
     * Verify account to acquire a PIN ticket
     *
     * @param context           Android context
     * @param verificationCode  verification code
     * @param accountPhone      phone number
     * @param accountEmail      Account
     * @param countryCode       country code
     * @param callback          callback
     */
    public void verifyAccount(Context context, String verificationCode, String accountPhone, String accountEmail,
                              String countryCode, VerifyAccountCallback callback) {

        // The account is identified by the mobile and account fields plus the code, with
        // verify_type fixed to internal; no key id is sent, so this call does not wait on
        // NioKeyLogic.
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("verification_code", verificationCode);
        bodyParams.put("domain_mobile", accountPhone);
        bodyParams.put("domain_account", accountEmail);
        bodyParams.put("terminal", buildTerminalInfo());
        bodyParams.put("verify_type", "internal");
        verifyActual(context, bodyParams, callback);
    }

    /**
     * Verify account with password and SMS code over the secured endpoint
     *
     * @param context          Android context
     * @param password         account password
     * @param verificationCode SMS verification code
     * @param callback         callback
     */
    public void verifyAccountWithPwdAndSms(Context context, String password, String verificationCode,
                                           VerifyAccountCallback callback) {

        // Unlike verifyAccount and verifyIdentity, this path needs a key id first and sends
        // through verifyActualWithRsa.
        NioKeyLogic.get().getKeyId(context, new KeyIdHandle() {
            @Override
            public void processKeyId(String keyId, String errorStr) {
                // A key-id error reports onFail, and no request is sent.
                if (errorStr != null) {
                    if (callback != null) {
                        callback.onFail();
                    }
                    return;
                }

                Map<String, Object> bodyParams = new HashMap<>();
                bodyParams.put("key_id", keyId);
                // The password and verification code go into the body as passed, without the
                // StringUtils.a derivation applied to PIN codes.
                bodyParams.put("password", password);
                bodyParams.put("verification_code", verificationCode);
                bodyParams.put("terminal", buildTerminalInfo());
                verifyActualWithRsa(bodyParams, callback);
            }
        });
    }

    /**
     * Verify identity
     *
     * @param context           Android context
     * @param verificationCode  verification code
     * @param accountPhone      phone number
     * @param idCardNumber      ID number
     * @param callback          callback
     */
    public void verifyIdentity(Context context, String verificationCode, String accountPhone, String idCardNumber,
                               VerifyAccountCallback callback) {

        // Identity is shown by mobile, code and an ID number whose credential_type is fixed to
        // mainland_social_id; the rest of the flow is shared with verifyAccount through
        // verifyActual.
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("verification_code", verificationCode);
        bodyParams.put("domain_mobile", accountPhone);
        bodyParams.put("credential_type", "mainland_social_id");
        bodyParams.put("credential_no", idCardNumber);
        bodyParams.put("terminal", buildTerminalInfo());
        verifyActual(context, bodyParams, callback);
    }

    /**
     * Verify PIN code
     *
     * @param context   Android context
     * @param pinPwd    pin密码
     * @param callback  callback
     */
    public void verifyPin(final Context context, final String pinPwd, final VerifyPinCallback callback) {

        NioKeyLogic.get().getKeyId(context, new KeyIdHandle() {
            @Override
            public void processKeyId(String keyId, String errorStr) {
                if (errorStr != null) {
                    if (callback != null) {
                        callback.onFail();
                    }
                    return;
                }

                // Uses the same two-step StringUtils.a derivation as setPin and resetPin, so all
                // three must change together.
                verifyPinActual(context, keyId, StringUtils.a(StringUtils.a(pinPwd) + keyId), callback);
            }
        });
    }

    /**
     * HTTP query parameters
     *
     * @return map
     */
    private Map<String, Object> buildQueryParams() {
        // app_id comes from AppContext.d(); each call builds a new map, so every request gets its
        // own nonce from CryptoUtils.a(32) and a current timestamp.
        String appId = AppContext.d();
        Map<String, Object> queryParams = new HashMap<>();
        queryParams.put("app_id", appId);
        queryParams.put("nonce", CryptoUtils.a(32));
        // The timestamp is whole seconds, truncated by integer division: 12,345,678 ms becomes
        // 12,345.
        final long timeSeconds = System.currentTimeMillis() / 1000;
        queryParams.put("timestamp", timeSeconds);
        return queryParams;
    }

    /**
     * HTTP request headers
     *
     * @return map
     */
    private Map<String, Object> buildHeaderParams() {
        String xAuthToken = AppContext.f();
        Map<String, Object> headerParams = new HashMap<>();
        // The AppContext.f() value is sent as Authorization with no scheme prefix added; the same
        // value is also passed to CoreHttp as a separate argument.
        headerParams.put("Authorization", xAuthToken);
        return headerParams;
    }

    /**
     * TSP host
     *
     * @return string
     */
    private String getTspHost() {
        // Read on each call, so a host changed in UnlockConfig applies to the next request.
        return UnlockConfig.getTspHost();
    }

    /**
     * Device information sent as the "terminal" field
     *
     * @return JSON string
     */
    private String buildTerminalInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Each Build string is passed to StringUtils.a inside a one-element CharSequence array
            // before it is stored.
            jsonObject.put("brand", StringUtils.a(new CharSequence[]{Build.BRAND}));
            jsonObject.put("device", StringUtils.a(new CharSequence[]{Build.DEVICE}));
            jsonObject.put("display", StringUtils.a(new CharSequence[]{Build.DISPLAY}));
            jsonObject.put("product", StringUtils.a(new CharSequence[]{Build.PRODUCT}));
            jsonObject.put("model", StringUtils.a(new CharSequence[]{Build.MODEL}));
            jsonObject.put("board", StringUtils.a(new CharSequence[]{Build.BOARD}));
            // system_version is stored as the numeric SDK level, not as a string.
            jsonObject.put("system_version", Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            // On a JSONException the error is logged and the fields added so far are still
            // returned, so the terminal value can be partial rather than the request failing.
            UnlockLog.log.error(e);
        }
        // Returned as text rather than a JSONObject, so every body map holds a String under
        // terminal.
        return jsonObject.toString();
    }

}
