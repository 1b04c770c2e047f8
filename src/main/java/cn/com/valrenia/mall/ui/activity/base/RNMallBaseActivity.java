package cn.com.valrenia.mall.ui.activity.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.valrenia.mall.bridge.iinterface.IRNConfig;
import cn.com.valrenia.mall.ui.fragment.base.RNBaseFragment;

/** A shop screen that is one React Native page: the component of getMainComponentName() in an RNBaseFragment. */
public abstract class RNMallBaseActivity extends AppCompatActivity implements IRNConfig {
    private static final int CONTAINER_ID = android.R.id.content;

    public abstract String getMainComponentName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(CONTAINER_ID, new PageFragment()).commit();
        }
    }

    /** The page of the host's component. */
    public static class PageFragment extends RNBaseFragment {
        @Override
        public String getModuleName() {
            return ((RNMallBaseActivity) requireActivity()).getMainComponentName();
        }
    }
}
