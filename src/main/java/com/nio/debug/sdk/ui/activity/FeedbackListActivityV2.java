package com.nio.debug.sdk.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nio.debug.sdk.R;
import com.nio.debug.sdk.data.bean.ListCountBean;
import com.nio.debug.sdk.ui.fragment.FeedbackListFragment;
import com.nio.debug.sdk.utils.TabHelper;
import com.nio.debug.sdk.utils.event.DebugEvent;
import com.nio.debug.sdk.utils.event.DebugEventType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** The user's sent feedbacks in two tabs, in progress and done, each with its count. */
public class FeedbackListActivityV2 extends AppCompatActivity {
    private static final String[] STATUS = {"processing", "finished"};
    private String[] tabTitles;
    private TabHelper tabHelper;

    static TabHelper getTabHelper(FeedbackListActivityV2 activity) {
        return activity.tabHelper;
    }

    static String[] getTabTitles(FeedbackListActivityV2 activity) {
        return activity.tabTitles;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.debug_act_feedback_list);
        tabTitles = getResources().getStringArray(R.array.debug_feedback_tabs);
        ViewPager pager = findViewById(R.id.vp_feedback);
        pager.setAdapter(new Pages(getSupportFragmentManager()));
        tabHelper = new TabHelper(findViewById(R.id.ll_tabs), pager, tabTitles);
        pager.addOnPageChangeListener(new FeedbackListActivityV2$2(this));
        findViewById(R.id.iv_list_back).setOnClickListener(v -> finish());
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DebugEvent event) {
        if (event.getType() == DebugEventType.UPDATE_TAB_COUNT) {
            ListCountBean count = (ListCountBean) event.getObj();
            tabHelper.setTitle(0, tabTitles[0] + "(" + count.getProcessingCount() + ")");
            tabHelper.setTitle(1, tabTitles[1] + "(" + count.getFinishedCount() + ")");
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** One list fragment per tab, with the tab's status. */
    static final class Pages extends FragmentPagerAdapter {
        Pages(FragmentManager manager) {
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            Bundle args = new Bundle();
            args.putString("status", STATUS[position]);
            return FeedbackListFragment.newInstance(args);
        }

        @Override
        public int getCount() {
            return STATUS.length;
        }
    }
}
