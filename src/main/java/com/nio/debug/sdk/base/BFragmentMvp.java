package com.nio.debug.sdk.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Base of the feedback fragments: lays out getLayoutId(), finds the views, then loads the first data; tells when
 * it is shown or hidden and, once, when first shown; bindUntilEvent ends a request at a lifecycle event.
 */
public abstract class BFragmentMvp extends Fragment {
    private final BehaviorSubject<FragmentEvent> lifecycle = BehaviorSubject.create();
    private boolean loaded;

    protected abstract int getLayoutId();

    protected abstract void initViews(View view);

    protected abstract void loadInitialData();

    protected abstract void onVisibilityChanged(boolean visible);

    protected abstract void onLazyLoad();

    public <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycle, event);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        lifecycle.onNext(FragmentEvent.CREATE_VIEW);
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initViews(view);
        loadInitialData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            onLazyLoad();
        }
        onVisibilityChanged(true);
    }

    @Override
    public void onPause() {
        onVisibilityChanged(false);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        lifecycle.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycle.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }
}
