/*
 * Hosts a React Native module inside a fragment. onAttach builds a vertical LinearLayout that
 * wraps a FrameLayout and creates a ReactRootView bound to the application's shared
 * ReactInstanceManager. onCreateView stacks that root view and a full-size loading overlay in the
 * frame, and onActivityCreated starts the module that the subclass names, with props from the host
 * activity. The callbacks must run in that order, because each one uses fields that the step
 * before it set. showLoading and hideLoading switch the overlay by adding it to the frame or
 * removing it.
 */
package cn.com.valrenia.mall.ui.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.com.valrenia.mall.MallApp;
import cn.com.valrenia.mall.R;
import cn.com.valrenia.mall.bridge.iinterface.IRNConfig;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class RNBaseFragment extends Fragment {
    /**
     * Frame holding the React view with the overlay above it; a later child draws on top of an
     * earlier one.
     */
    private FrameLayout containerLayout;
    private ReactRootView reactRootView;
    private ReactInstanceManager reactInstanceManager;
    private LinearLayout rootLayout;
    /**
     * Null before onCreateView and after onDestroy, and while it is null every loading method does
     * nothing.
     */
    private View loadingView;

    /**
     * Component name passed to startReactApplication; it must match a component registered on the
     * JS side.
     */
    public abstract String getModuleName();

    public void hideLoading() {
        if (containerLayout != null && loadingView != null) {
            // Only removes the overlay if it is attached, so a repeated call does nothing.
            if (containerLayout.indexOfChild(loadingView) != -1) {
                containerLayout.removeView(loadingView);
            }
        }

    }

    public void showLoading() {
        if (containerLayout != null && loadingView != null) {
            // The check keeps the overlay from being added twice; addView on a view that already
            // has a parent throws IllegalStateException.
            if (containerLayout.indexOfChild(loadingView) == -1) {
                containerLayout.addView(loadingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }
        }
    }

    public boolean isLoading() {
        if (containerLayout != null && loadingView != null) {
            return containerLayout.indexOfChild(loadingView) != -1;
        }
        return false;
    }

    /**
     * Returns null when the host activity does not implement IRNConfig, and that null is passed on
     * as the launch props.
     */
    public Bundle getLaunchProps() {
        FragmentActivity activity = getActivity();
        if (activity instanceof IRNConfig) {
            return ((IRNConfig) activity).getPropertyBundle();
        }
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Any exception is only printed, so a failed start leaves the overlay from onCreateView on
        // screen until hideLoading is called.
        try {
            Bundle launchProp = getLaunchProps();
            reactRootView.startReactApplication(reactInstanceManager, getModuleName(), launchProp);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        rootLayout = new LinearLayout(getContext());
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        containerLayout = new FrameLayout(getContext());
        rootLayout.addView(containerLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        reactRootView = new ReactRootView(context);
        // The cast requires the application to be a MallApp, otherwise it throws
        // ClassCastException; the manager is shared by the whole app.
        reactInstanceManager = ((MallApp) getActivity().getApplication()).getReactNativeHost().getReactInstanceManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clearing first lets the view be created again without adding the same ReactRootView
        // twice, which would throw.
        containerLayout.removeAllViews();
        loadingView = LayoutInflater.from(getContext()).inflate(R.layout.rn_loading_layout, null);
        containerLayout.addView(reactRootView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        containerLayout.addView(loadingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return rootLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (reactRootView != null) {
            // Unmounts only this fragment's root view; the shared instance manager is left running
            // for other screens.
            reactRootView.unmountReactApplication();
        }
        loadingView = null;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each instrumented callback forwards the lifecycle event to the analytics auto-track
        // helper after calling super.
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
