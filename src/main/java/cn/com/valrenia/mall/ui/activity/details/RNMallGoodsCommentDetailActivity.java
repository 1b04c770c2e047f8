/*
 * React Native screen that opens the goods comment detail route, passing the comment id from the
 * launching intent as initial props.
 */
package cn.com.valrenia.mall.ui.activity.details;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.valrenia.mall.ui.activity.base.RNMallBaseActivity;
import cn.com.valrenia.mall.utils.AndroidBug5497Workaround;
import cn.com.evsano.link.utils.IntentUtils;

import com.nio.core.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class RNMallGoodsCommentDetailActivity extends RNMallBaseActivity {

    @Override
    public String getMainComponentName() {
        return "RNGoodsCommentDetail";
    }

    /**
     * Returns null when the intent has no data URI, when commentId is empty, or when building the
     * JSON fails. Otherwise commentId 42 gives params {"commentId":"42"} and initialRouteName
     * goodsCommentDetail.
     */
    @Override
    public Bundle getPropertyBundle() {
        // Attaches the workaround before any early return, so it runs even when no bundle results.
        AndroidBug5497Workaround.attach(this);
        Intent intent = getIntent();
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null) {
            return null;
        }
        JSONObject jsonObject;
        Bundle bundle = null;
        String id;

        id = IntentUtils.getParam(intent, "commentId");
        if(!TextUtils.isEmpty(id)) {
            try {
                jsonObject = new JSONObject();
                jsonObject.put("commentId", id);

                bundle = new Bundle();
                bundle.putString("params", jsonObject.toString());
                bundle.putString("initialRouteName", "goodsCommentDetail");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return bundle;
    }

    @Override
    public void onDestroy() {
        Logger.print("onDestroy");
        super.onDestroy();
    }
}
