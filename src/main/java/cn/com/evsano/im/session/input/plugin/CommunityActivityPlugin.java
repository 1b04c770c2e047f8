/*
 * Supplies an input-panel entry's icon and title and handles its tap. A tap needs both a fragment
 * and an input extension, and a fragment that still returns a context. It then reports a
 * statistics event and, after that, routes through ARouter to a page whose request path, community
 * id and title come from the conversation's target id. The activity-result hook takes no action.
 */
package cn.com.evsano.im.session.input.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.com.evsano.common.base.utils.ResUtil;
import cn.com.evsano.im.R;
import cn.com.evsano.im.session.input.InputExtension;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nio.statistics.NioStats;
import com.nio.statistics.StatMap;

/**
 * @Description 社区活动入口
 */
public class CommunityActivityPlugin extends IPluginModule {

    private void actionToCommunityActivityList(Context context, String groupId) {
        // Uri.encode escapes the id, so characters such as '/' or '?' stay inside the last path
        // segment instead of adding segments or a query.
        String requestPath = "/app/bs/mix/activities/community/" + Uri.encode(groupId);
        ARouter.getInstance().build("/ilift/appointmentactivity")
                .withString("request_path", requestPath)
                .withString("community_id", groupId)
                .withString("title", context.getString(R.string.chat_auto_community_group_activity_name))
                .navigation(context);
    }

    private void mtaStat(Context context, String conversationId) {
        // Any exception from building or sending the statistic is caught here, so onClick still
        // goes on to navigate.
        try {
            StatMap map = new StatMap();
            // The group id key is added only for a non-empty id, while the function value is sent
            // every time.
            if (!TextUtils.isEmpty(conversationId)) {
                map.a("group_id", conversationId);
            }
            map.a("function", "5");
            NioStats.d(context, "impage_add_function_click", map);
        } catch (Exception e) {

        }
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.chat_extension_community_activity_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return ResUtil.getString(context, R.string.chat_extension_community_activity);
    }

    @Override
    public void onClick(Fragment fragment, InputExtension inputExtension) {
        if (fragment != null && inputExtension != null) {
            String conversationId = inputExtension.getTargetId();
            Context conext = fragment.getContext();
            if (conext != null) {
                // mtaStat
                mtaStat(conext, conversationId);
                actionToCommunityActivityList(conext, conversationId);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
