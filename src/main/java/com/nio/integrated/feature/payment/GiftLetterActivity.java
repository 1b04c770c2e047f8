package com.nio.integrated.feature.payment;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.nio.core.http.entry.BaseEntry;
import com.nio.integrated.R;
import com.nio.vomordersdk.model.OrderDetailsInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import cn.com.evsano.data.api.NIONetwork;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The gift letter of a paid car order (deep link nio://order.gift/letter?orderNo=..., extra orderDetails): a web page
 * on the server's base-URL setting; the page tells the app through JSInterface that the letter was read.
 */
public class GiftLetterActivity extends AppCompatActivity {
    interface LetterApi {
        @FormUrlEncoded
        @POST("api/vom/v1/order/gift_letter/read")
        Observable<BaseEntry<Object>> reportRead(@Field("orderNo") String orderNo);
    }

    /** The page's bridge ("JSHandle"). */
    public static class JSInterface {
        private final String orderNo;

        JSInterface(String orderNo) {
            this.orderNo = orderNo;
        }

        @JavascriptInterface
        public String getOrderNo() {
            return orderNo;
        }

        /** The page says the letter was read: the server is told. */
        @JavascriptInterface
        public void letterRead() {
            NIONetwork.getInstance().create(LetterApi.class).reportRead(orderNo).subscribeOn(Schedulers.io())
                    .subscribe(entry -> { }, GiftLetterActivity$JSInterface$$Lambda$0.INSTANCE);
        }

        static void handleError(Throwable throwable) {
            Log.w("GiftLetterActivity", "gift letter read not reported", throwable);
        }
    }

    private JSInterface jsInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_letter);
        OrderDetailsInfo info = getIntent().getParcelableExtra("orderDetails");
        String orderNo = getIntent().getData() != null ? getIntent().getData().getQueryParameter("orderNo")
                : info == null ? "" : info.getOrderNo();
        if (orderNo == null) {
            orderNo = "";
        }
        WebView webView = findViewById(R.id.wv_letter);
        webView.getSettings().setJavaScriptEnabled(true);
        jsInterface = new JSInterface(orderNo);
        webView.addJavascriptInterface(jsInterface, "JSHandle");
        SensorsDataAutoTrackHelper.loadUrl(webView, NIONetwork.getBaseUrl() + "web/vom/gift_letter?orderNo=" + Uri.encode(orderNo));
    }

    public JSInterface getJsInterface() {
        return jsInterface;
    }
}
