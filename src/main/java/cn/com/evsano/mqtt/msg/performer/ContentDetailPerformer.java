/*
 * Opens NioStreamLoadingActivity for one content item. It takes the id from the map's "content_id"
 * entry, marks the host as "content" and leaves the actual launch to baseExecute.
 */
package cn.com.evsano.mqtt.msg.performer;

import android.content.Context;
import android.content.Intent;

import cn.com.evsano.account.AccountManager;
import cn.com.evsano.ui.activity.NioStreamLoadingActivity;

import java.util.HashMap;

public class ContentDetailPerformer extends BasePerformer {

	public ContentDetailPerformer(Context context, HashMap<String, String> map) {
		super(context, map);
	}

	@Override
	public void execute() {
		// Returns without opening anything whenever AccountManager.getInstance().needLogin(mContext) returns true.
		if (AccountManager.getInstance().needLogin(mContext))
			return;
		Intent intent = new Intent(mContext, NioStreamLoadingActivity.class);
		// A map without "content_id" yields null here, so the activity receives a null "id" extra.
		intent.putExtra("id", map.get("content_id"));
		intent.putExtra("host", "content");
		baseExecute(NioStreamLoadingActivity.class, intent);
	}
}
