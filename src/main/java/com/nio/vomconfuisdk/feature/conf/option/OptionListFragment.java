/*
 * Shows a vehicle's optional equipment as a vertical list that animates in and out as the
 * fragment's AnimStatus flips, and opens a detail screen when an option is tapped. setStatus
 * drives the flow: OUT to IN builds a fresh adapter, fetches the option note and waits for the
 * adapter's in-animation, while IN to OUT staggers the visible rows away. isAnimationDone is the
 * shared gate: it is false while rows move, which blocks scrolling, and the in and out listeners
 * are told when their animation ends. Taps on a row whose image has loaded first resolve an image
 * path on a background thread before the detail screen opens.
 */
package com.nio.vomconfuisdk.feature.conf.option;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ActivityOptions;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.nio.core.http.consumer.ErrorConsumer;
import com.nio.core.http.exception.BaseException;
import com.nio.vomconfuisdk.data.repository.v2.CarRepositoryImp;
import com.nio.vomconfuisdk.feature.adapter.AppOptionAdapter;
import com.nio.vomconfuisdk.feature.conf.AnimStatus;
import com.nio.vomconfuisdk.feature.conf.BOptionFragment;
import com.nio.vomconfuisdk.feature.conf.IView;
import com.nio.vomconfuisdk.feature.conf.OnAnimationListener;
import com.nio.vomconfuisdk.nio.R;
import com.nio.vomconfuisdk.utils.ConfUtil;
import com.nio.vomcore.log.Logger;
import com.nio.vomuicore.feature.pricedetail.PriceDetailModel;
import com.nio.vomuicore.utils.DeviceUtil;
import com.nio.vomuicore.utils.RecordUtil;
import com.nio.vomuicore.utils.rxandroid.RxNonNullUtils;
import com.nio.vomuicore.view.textview.SpannableTextView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

public class OptionListFragment extends BOptionFragment implements IView {
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private SpannableTextView noteTextView;
    private RelativeLayout optionLayout;
    private OnAnimationListener onInAnimationListener;
    private OnAnimationListener onOutAnimationListener;

    /**
     * False while rows animate; the layout manager reads it to refuse vertical scrolling until an
     * in or out animation ends.
     */
    private boolean isAnimationDone;

    /**
     * Last status passed to setStatus; starting at OUT makes the first IN run in().
     */
    private AnimStatus status = AnimStatus.OUT;

    public final int noPosition = -1;

    public final int columnCount = 2;
    /**
     * Distance in dp each row drops while animating out, converted to pixels by DeviceUtil.dp2px.
     */
    public final int translationOffset = 106;
    /**
     * Milliseconds added to each successive row's start delay in the out animation.
     */
    public final int staggerDelay = 100;
    /**
     * Length in milliseconds of each row's out animation.
     */
    public final int animDuration = 700;

    public OptionListFragment() {
    }

    /**
     * Stores the vehicle type under "data" and the price model under "priceDetailModel" in the
     * fragment arguments, which the framework keeps across recreation.
     */
    public static OptionListFragment newInstance(final String vehicleType, PriceDetailModel model) {
        OptionListFragment optionListFrag = new OptionListFragment();

        final Bundle args = new Bundle();
        args.putString("data", vehicleType);
        args.putParcelable("priceDetailModel", model);
        optionListFrag.setArguments(args);
        return optionListFrag;
    }

    /**
     * Resolves the image URL of the option at index through ConfUtil.getImageUrl and downloads it
     * with Glide; get() blocks the calling thread until the file is ready or fails. Either failure
     * yields an empty path instead of an error, so the stream still emits one value.
     */
    final ObservableSource downloadOptionImage(int index, String url) throws Exception {
        FutureTarget<File> futureTarget = Glide.with(getActivity()).load(Uri.parse(ConfUtil.getImageUrl(optionList.get(index).getUrl()))).downloadOnly(-1, -1);
        try {
            return RxNonNullUtils.justNonNull(futureTarget.get().getAbsolutePath());
        } catch (InterruptedException e) {
            e.printStackTrace();
            return Observable.just("");
        } catch (ExecutionException e2) {
            Logger.i(e2.getMessage());
            e2.printStackTrace();
            return Observable.just("");
        }
    }

    /**
     * Binds the views and installs a layout manager whose vertical scrolling follows
     * isAnimationDone, so the list stays still until an animation reports completion. setStatus,
     * in and animateItemsOut use these fields, so this must run first.
     */
    public void initViews(View parent) {
        recyclerView = (RecyclerView) parent.findViewById(R.id.recyclerview);
        noteTextView = (SpannableTextView) parent.findViewById(R.id.tvNote);
        optionLayout = (RelativeLayout) parent.findViewById(R.id.llOption);

        isAnimationDone = false;

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            public boolean canScrollVertically() {
                return isAnimationDone;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
    }

    final void onImageDownloaded(View view, int position, String path) throws Exception {
        openOptionDetail(path, view, position);
    }

    /**
     * A failed image lookup still opens the detail screen, with an empty path, so the tap is not
     * lost.
     */
    final void onImageDownloadFailed(View view, int position, Throwable th) throws Exception {
        openOptionDetail("", view, position);
    }

    /**
     * Records the tapped option's id, then picks how to open it. The view is cast to ImageView, so
     * the adapter must report the image view itself. No drawable, or the default placeholder
     * (matched by comparing constant states), means no image has loaded, so the detail opens at
     * once with no path; otherwise the path lookup runs on the io scheduler and the result is
     * handled on the main thread with this view and position.
     */
    final void onOptionItemClick(RecyclerView.Adapter adapter, View view, int position) {
        RecordUtil.trackEventValue("Cusomorder_Option_Itemid_Click", "Key_Cusomorder_Option_Itemid_Click", optionList.get(position).getId());
        if (((ImageView) view).getDrawable() == null || ((ImageView) view).getDrawable().getCurrent().getConstantState() == getResources().getDrawable(R.mipmap.icon_default_xlarge).getConstantState()) {
            Logger.d("devuser", "ImageView");
            openOptionDetail("", view, position);
        } else {
             disposables.add(RxNonNullUtils.justNonNull(optionList.get(position).getUrl()).flatMap((Function) new OptionListFragment$$Lambda$3(this, position)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer) new OptionListFragment$$Lambda$4(this, view, position), (Consumer) new OptionListFragment$$Lambda$5(this, view, position)));
        }
    }

    /**
     * Records both analytics events before the selection changes, on select and unselect alike.
     */
    final void onOptionSelected(RecyclerView.Adapter adapter, View view, int position, boolean selected) {
        RecordUtil.trackEvent("Cusomorder_Option_Select");
        RecordUtil.getInstance().setPage("vehicleallocationpage").putParam("model", carModel).recordClick("vehicleallocationpage_optional_choice_click");
        // When selected is true the option at position is selected; when false it is unselected by position.
        if (selected) {
            selectOption(optionList.get(position));
        } else {
            unselectOption(position);
        }
    }

    /**
     * Called from in() after the adapter is set. With options, completion is left to the adapter,
     * which calls onItemsAnimatedIn once its rows have animated in, and the note for carModel is
     * fetched with failures ignored. With a null or empty list no rows animate, so the in listener
     * is told at once and scrolling is unlocked.
     */
    protected void loadOptions() {

        if (optionList != null && optionList.size() > 0) {
            ((AppOptionAdapter) adapter).setOnAnimationInListener(this::onItemsAnimatedIn);
            disposables.add(CarRepositoryImp.getInstance().getOptionNote(carModel).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object note) {
                    // shows the note loaded for the current model under the list
                    noteTextView.setText(String.valueOf(note));
                }
            }, new ErrorConsumer() {
                public void onError(BaseException th) {
                }
            }));
        } else {
            if (onInAnimationListener != null) {
                onInAnimationListener.onAnimationDone();
            }
            isAnimationDone = true;
        }
    }

    public void enable(boolean enable) {}

    /**
     * Slides the visible rows down and fades them out, last row first, with rows disabled
     * meanwhile. Example: rows 3 to 6 visible get start delays of 0, 100, 200 and 300 ms for rows
     * 6, 5, 4 and 3; at 700 ms each, row 3 starts last and ends last at 1000 ms, and only its end
     * callback notifies the out listener, re-enables the rows and unlocks scrolling. A null or
     * empty list skips the animation and notifies at once.
     */
    public void animateItemsOut() {
        if (optionList == null || optionList.size() <= 0) {
            if (onOutAnimationListener != null) {
                onOutAnimationListener.onAnimationDone();
            }
            return;
        }
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        int lastItemPosition = firstVisibleItem;
        int staggerIncrement = 0;
        ((AppOptionAdapter) adapter).setItemsEnabled(false);
        // visible items leave from the last to the first, each one started a little later
        for (int i = lastVisibleItem; i >= lastItemPosition; i--) {
            final int position = i;
            View view = layoutManager.findViewByPosition(i);
            // A row with no attached view is skipped but still counts toward the stagger, so later
            // rows keep their delay slot.
            if (view != null) {
                view.setTranslationY(0.0f);
                view.setAlpha(1.0f);
                view.animate().translationY(DeviceUtil.dp2px(translationOffset)).alpha(0.0f).setStartDelay((long) (staggerIncrement * staggerDelay)).setDuration((long) animDuration).setListener(new AnimatorListenerAdapter() {
                    public void onAnimationStart(Animator animator) {
                        super.onAnimationStart(animator);
                        isAnimationDone = false;
                    }

                    public void onAnimationEnd(Animator animator) {
                        if (position == lastItemPosition) {
                            if (onOutAnimationListener != null) {
                                onOutAnimationListener.onAnimationDone();
                            }
                            ((AppOptionAdapter) adapter).setItemsEnabled(true);
                            isAnimationDone = true;
                        }
                    }
                }).start();
            }
            staggerIncrement++;
        }
    }

    public void hide() {
        optionLayout.setVisibility(View.GONE);
    }

    /**
     * Registered with the adapter in loadOptions; tells the in listener and unlocks scrolling once
     * the rows have animated in.
     */
    final void onItemsAnimatedIn() {
        if (onInAnimationListener != null) {
            onInAnimationListener.onAnimationDone();
        }
        isAnimationDone = true;
    }

    /**
     * Builds a new adapter on every entry, rebinding click and select handlers to the current
     * optionList and the price note map of priceDetailModel; scrolling stays locked until
     * loadOptions or the adapter reports the animation done.
     */
    public void in() {
        Logger.d("in", "new adapter");
        this.isAnimationDone = false;

        adapter = new AppOptionAdapter(getActivity(), optionList, priceDetailModel.getPriceNoteMap());
        adapter.setOnItemClickListener(this::onOptionItemClick);
        adapter.setOnItemSelectListener(this::onOptionSelected);
        recyclerView.setAdapter((RecyclerView.Adapter) adapter);
        loadOptions();
        RecordUtil.getInstance().putParam("model", carModel).onPageStart("vehicleallocationoptionalchoice_page");
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_app_option, container, false);
    }

    public void out() {
        animateItemsOut();
        RecordUtil.getInstance().putParam("model", carModel).onPageEnd("vehicleallocationoptionalchoice_page");
    }

    public void setOnAnimationInlistener(OnAnimationListener listener) {
        this.onInAnimationListener = listener;
    }

    public void setOnAnimationOutlistener(OnAnimationListener listener) {
        this.onOutAnimationListener = listener;
    }

    /**
     * Always makes the layout visible, then acts only on a change: OUT to IN runs in(), IN to OUT
     * runs out(), and a repeat of the same status just records it. Example: IN, IN, OUT runs in()
     * once and out() once.
     */
    public void setStatus(AnimStatus status) {
        this.optionLayout.setVisibility(View.VISIBLE);
        if (status == AnimStatus.IN && this.status == AnimStatus.OUT) {
            in();
        } else if (status == AnimStatus.OUT && this.status == AnimStatus.IN) {
            out();
        }
        this.status = status;
    }

    /**
     * Records the click, builds the transition bundle, then starts OptionActivity with the whole
     * list; the cast to ArrayList requires optionList to be an ArrayList at runtime.
     */
    private void openOptionDetail(String path, View view, int position) {
        Bundle bundle;
        //Record action
        RecordUtil.getInstance().setPage("vehicleallocationpage").putParam("model", carModel).recordClick("vehicleallocationpage_optional_item_click");

        // From Lollipop on, the row's iv_img becomes a shared element named optionImage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View imageView = view.findViewById(R.id.iv_img);
            bundle = ActivityOptions.makeSceneTransitionAnimation(getActivity(),  imageView, "optionImage").toBundle();
        } else {
            // Older versions scale up from the view's center: a 300 by 200 view starts at 150, 100
            // from zero size.
            bundle = ActivityOptionsCompat.makeScaleUpAnimation(view, view.getWidth() / 2, view.getHeight() / 2, 0, 0).toBundle();
        }

        OptionActivity.start(getActivity(), optionList.get(position), carModel, path, bundle, (ArrayList) optionList, extras);
    }
}
