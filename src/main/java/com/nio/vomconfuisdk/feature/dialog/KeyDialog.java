/*
 * Dialog that lists the key options for one car type and lets the user switch the selected key.
 * show() registers for "CHANGE_KEY_FROM_CHOICE" messages and calls initData(true). initData chains
 * the configure lookup, the key lookup, the option lookup and a rebuild of datas, then refreshes
 * keyView and the adapter. Picking an item runs select, whose success reloads the list. Confirming
 * sets isNeedDismissBack, so dismissFinishAnimateCall snapshots the selection, sends price and key
 * messages and reports whether keys changed. Closing instead resubmits the everyShowBean snapshot
 * and reports nothing. updateData must supply carType and powerCode before show.
 */
package com.nio.vomconfuisdk.feature.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nio.vomconfsdk.model.OptionBean;
import com.nio.vomconfuisdk.data.repository.CarRepositoryImp;
import com.nio.vomconfuisdk.domain.bean.ConfBean;
import com.nio.vomconfuisdk.domain.bean.Configure;
import com.nio.vomconfuisdk.domain.interactor.car.CarConfKeyUseCase;
import com.nio.vomconfuisdk.domain.interactor.car.CarConfSelectKeyUseCase;
import com.nio.vomconfuisdk.domain.interactor.car.CarSelectMultiConfigureUseCase;
import com.nio.vomconfuisdk.feature.adapter.ConfDlgAdapter;
import com.nio.vomconfuisdk.nio.R;
import com.nio.vomconfuisdk.view.KeyView;
import com.nio.vomcore.log.Logger;
import com.nio.vomuicore.domain.bean.ConfigureBean;
import com.nio.vomuicore.domain.bean.ConfigureMap;
import com.nio.vomuicore.domain.interactor.UseCase;
import com.nio.vomuicore.messenger.Messenger;
import com.nio.vomuicore.statis.StatMap;
import com.nio.vomuicore.statis.StatisticsHelper;
import com.nio.vomuicore.utils.SpUtil;
import com.nio.vomuicore.utils.StrUtil;
import com.nio.vomuicore.utils.rxandroid.MapWithIndex;
import com.nio.vomuicore.utils.rxandroid.RxNonNullUtils;
import com.nio.vomuicore.utils.rxandroid.Transformers;
import com.nio.vomuicore.view.picker.view.DialogBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeyDialog extends BConfDialog {
    /**
     * Built over the same datas list, so clearing or filling datas and then calling
     * notifyDataSetChanged is how the visible rows change.
     */
    protected ConfDlgAdapter adapter;
    private Button btnSure;
    protected CarConfKeyUseCase carConfKeyUseCase;
    private CarSelectMultiConfigureUseCase carSelectMultiConfigureUseCase;
    private Configure configure;
    /**
     * Starts empty; loadOptions falls back to the first saved "KEY_SCREEN" entry, and reFreshKey
     * overwrites it. It is sent as the payload of both key messages.
     */
    private String currentKeyId;
    private List<OptionBean> datas;
    /**
     * Snapshot of key selections, taken on the first load of each showing or on a confirmed close;
     * dismiss() submits it back to restore that state.
     */
    private Map<String, String> everyShowBean;
    protected ImageView ivClose;
    private KeyView keyView;
    private List<ConfBean> keys;
    private FrameLayout loadingView;
    /**
     * Baseline key ids supplied by updateData that isChangeItem compares the current selection
     * against.
     */
    private Map<String, String> originalKeyMap;
    /**
     * Stays -1 until access$202 stores an index; dismissFinishAnimateCall reports a confirmation
     * only when it is above -1.
     */
    private int position;
    protected String powerCode;
    private RecyclerView recyclerView;
    /**
     * Maps each selectMap key to the id of its "150"-feature-type entry; entries are overwritten
     * per key and never removed here.
     */
    private Map<String, String> selectConfigureBean;
    protected HashMap<String, ConfigureBean> selectMap;
    /**
     * Index of the last option loaded with flag 1. resetOptions does not reset it, so if no option
     * is flagged it keeps the earlier value.
     */
    protected int selectPosition;
    protected TextView tvTitle;
    private UseCase<List<OptionBean>> useCase;

    /**
     * Fields are set before initView because the adapter is built from datas there. With attach
     * set to true, inflate returns contentContainer itself, so rootView and its click listener
     * refer to the container.
     */
    public KeyDialog(DialogBuilder builder, IOnSureClick click, CompositeDisposable disposable) {
        super(builder, disposable, click);
        this.datas = new ArrayList<>();
        this.useCase = null;
        this.currentKeyId = "";
        this.everyShowBean = new HashMap<>();
        this.selectConfigureBean = new HashMap<>();
        this.position = -1;
        this.carConfKeyUseCase = new CarConfKeyUseCase(CarRepositoryImp.getInstance());
        this.carSelectMultiConfigureUseCase = new CarSelectMultiConfigureUseCase(CarRepositoryImp.getInstance());
        this.useCase = (UseCase) new CarConfSelectKeyUseCase(CarRepositoryImp.getInstance());
        this.rootView = LayoutInflater.from(this.context).inflate(R.layout.conf_dialog_key_view, this.contentContainer, true);
        this.initView(this.rootView);
    }

    /**
     * Static accessors let other classes in this package read datas and recyclerView, set position
     * (returning the stored value) and run select.
     */
    static List access$000(KeyDialog dialog) {
        return dialog.datas;
    }

    static RecyclerView access$100(KeyDialog dialog) {
        return dialog.recyclerView;
    }

    static int access$202(KeyDialog dialog, int position) {
        dialog.position = position;
        return position;
    }

    static void access$300(KeyDialog dialog, int index) {
        dialog.select(index);
    }

    /**
     * The use case is given carType before each run. Its four handlers capture this dialog, and
     * the second and last also capture isFirstShow, the same flag that loadOptions and showOptions
     * take. Work runs off the main thread and results arrive on it, and the subscription joins
     * compositeDisposable.
     */
    private void initData(boolean isFirstShow) {
        this.carConfSelectUseCase.setParams(new String[]{this.carType});
        this.compositeDisposable.add(this.carConfSelectUseCase.execute().flatMap(new KeyDialog$$Lambda$3(this)).flatMap(new KeyDialog$$Lambda$4(this, isFirstShow)).flatMap(new KeyDialog$$Lambda$5(this)).compose(Transformers.ioToMain()).subscribe(new KeyDialog$$Lambda$6(this), KeyDialog$$Lambda$7.INSTANCE, new KeyDialog$$Lambda$8(this, isFirstShow)));
    }

    private void initView(View view) {
        view.setOnClickListener(new KeyDialog$1(this));
        this.ivClose = view.findViewById(R.id.iv_close);
        this.tvTitle = view.findViewById(R.id.tvHeadLine);
        this.btnSure = view.findViewById(R.id.btn_sure);
        this.recyclerView = view.findViewById(R.id.recyclerview);
        this.keyView = view.findViewById(R.id.keyView);
        this.loadingView = view.findViewById(R.id.loading);
        // Giving the overlay a click listener makes it clickable, so taps on it stop there instead
        // of reaching the list underneath.
        this.loadingView.setOnClickListener(KeyDialog$$Lambda$0.INSTANCE);
        this.initLayoutManager();
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.adapter = new ConfDlgAdapter(this.context, this.datas);
        this.adapter.setOnItemClickListener(new KeyDialog$2(this));
        this.btnSure.setOnClickListener(new KeyDialog$$Lambda$1(this));
        this.ivClose.setOnClickListener(new KeyDialog$$Lambda$2(this));
        this.recyclerView.setAdapter(this.adapter);
        // Lets the recycled pool keep up to 20 spare views of the type reported for position 0.
        this.recyclerView.getRecycledViewPool().setMaxRecycledViews(this.adapter.getItemViewType(0), 20);
        this.tvTitle.setText(this.context.getText(R.string.app_conf_change_key));
    }

    // True once any key option present in the current selection differs from the original one.
    private boolean isChangeItem() {
        boolean changed = false;
        if(this.originalKeyMap != null) {
            if(this.selectConfigureBean != null) {
                // Example: original {A:1, B:2}, selection {A:1, B:3}. A matches and keeps false, B
                // differs and sets true. Keys absent from the selection are skipped, and a null
                // map gives false.
                for(Map.Entry<String, String> entry : this.originalKeyMap.entrySet()) {
                    if(this.selectConfigureBean.get(entry.getKey()) != null) {
                        if(!changed && this.selectConfigureBean.get(entry.getKey()).equals(entry.getValue())) {
                            changed = false;
                            continue;
                        }

                        changed = true;
                    }
                }
            }
        }

        return changed;
    }

    static final void onRestoreError(Throwable error) throws Exception {
    }

    static final void onRestoreComplete() throws Exception {
    }

    static final void onRestored(Configure configure) throws Exception {
    }

    /**
     * String.valueOf lets a null error log as "null" under the "KeyDialog" tag.
     */
    static final void onLoadError(Throwable error) throws Exception {
        Logger.d("KeyDialog", String.valueOf(error));
    }

    static final void onLoadingClick(View view) {
    }

    private void select(int index) {
        // The loading layout is inflated on every select, and the error and
        // completion handlers remove it so copies do not pile up.
        this.loadingView.setVisibility(View.VISIBLE);
        LayoutInflater.from(this.context).inflate(com.nio.vomuicore.R.layout.dlg_loading, this.loadingView, true);
        // Parameters are carType, then the picked option's type and id, then powerCode; index must
        // lie inside datas.
        this.carSelectConfigureUseCase.setParams(new String[]{this.carType, this.datas.get(index).getType(), this.datas.get(index).getId(), this.powerCode});
        this.compositeDisposable.add(this.carSelectConfigureUseCase.execute().subscribe(new KeyDialog$$Lambda$13(this), new KeyDialog$$Lambda$14(this), new KeyDialog$$Lambda$15(this)));
    }

    /**
     * Both topics carry the same currentKeyId and are sent in this order.
     */
    private void sendMessage() {
        Messenger.getInstance().send(this.currentKeyId, "CHANGE_KEY");
        Messenger.getInstance().send(this.currentKeyId, "CHANGE_KEY_SELECT");
    }

    /**
     * Sets isNeedDismissBack before calling super.dismiss directly, which skips this class's
     * dismiss() so the everyShowBean restore and the flag reset don't run.
     */
    public void confirmConf() {
        this.recordConfig("确定");
        this.isNeedDismissBack = true;
        super.dismiss();
    }

    /**
     * Close path: resubmits the everyShowBean snapshot for carType and powerCode, then clears
     * isNeedDismissBack so the finish callback reports nothing. It holds the same lock as show().
     */
    @Override
    public void dismiss() {
        synchronized(this) {
            this.carSelectMultiConfigureUseCase.setParams(new String[]{this.carType, this.powerCode});
            this.carSelectMultiConfigureUseCase.setSelection(this.everyShowBean);
            this.compositeDisposable.add(this.carSelectMultiConfigureUseCase.execute().subscribe(KeyDialog$$Lambda$9.INSTANCE, KeyDialog$$Lambda$10.INSTANCE, KeyDialog$$Lambda$11.INSTANCE));
            this.isNeedDismissBack = false;
            super.dismiss();
        }
    }

    /**
     * Example: the user picks an item (position 2) and confirms while configure is set. The
     * snapshot takes the selection, "UPDATE_PRICE" and both key messages go out, and onSureClick
     * gets the isChangeItem result. Unregistering always runs, balancing the registration made in
     * show().
     */
    public void dismissFinishAnimateCall() {
        if(this.isNeedDismissBack && this.position > -1) {
            this.everyShowBean.clear();
            this.everyShowBean.putAll(this.selectConfigureBean);
            if(this.configure != null) {
                Messenger.getInstance().send("UPDATE_PRICE");
                this.sendMessage();
                boolean changeItem = this.isChangeItem();
                Logger.d("isChange", String.valueOf(changeItem));
                this.iOnSureClick.onSureClick(changeItem);
            }
        }

        Messenger.getInstance().unregister(this);
    }

    /**
     * A null map returns an empty observable, so nothing is emitted downstream; otherwise
     * selectMap is taken from it before the key lookup runs.
     */
    final ObservableSource loadKeys(ConfigureMap configureMap) throws Exception {
        this.configureMap = configureMap;
        if(this.configureMap != null) {
            this.selectMap = this.configureMap.getConfigureMap();
            this.carConfKeyUseCase.setParams(new String[]{this.carType});
            return this.carConfKeyUseCase.execute();
        }

        return Observable.empty();
    }

    /**
     * Requires selectMap from loadKeys. Example: selectMap {k1: bean type "150" id "x", k2: type
     * "10"} puts only k1→"x" into selectConfigureBean. The saved "KEY_SCREEN" value is cast to
     * ArrayList, and only its first element is used.
     */
    final ObservableSource loadOptions(boolean isFirstShow, List keys) throws Exception {
        this.keys = keys;
        if(StrUtil.isEmpty(this.currentKeyId)) {
            ArrayList savedKeys = (ArrayList) SpUtil.get("KEY_SCREEN");
            if(savedKeys != null && savedKeys.size() > 0) {
                this.currentKeyId = (String) savedKeys.get(0);
            }
        }

        for(Map.Entry entry : this.selectMap.entrySet()) {
            if(entry.getValue() != null && "150".equals(((ConfigureBean) entry.getValue()).getFeatureType())) {
                ((Map) this.selectConfigureBean).put(entry.getKey(), ((ConfigureBean) entry.getValue()).getId());
            }
        }

        if(isFirstShow) {
            this.everyShowBean.clear();
            this.everyShowBean.putAll(this.selectConfigureBean);
        }

        this.useCase.setParams(new String[]{this.carType, this.currentKeyId});
        return this.useCase.execute();
    }

    /**
     * Clears datas before re-emitting, so the indexes read by addOption line up with positions in
     * the rebuilt list.
     */
    final ObservableSource resetOptions(List list) throws Exception {
        this.datas.clear();
        return RxNonNullUtils.indexedItems(list);
    }

    /**
     * Example: flags [0,1,0,1] leave selectPosition at 3, because a later flagged item overwrites
     * an earlier one. The long index is narrowed to int.
     */
    final void addOption(MapWithIndex.Indexed indexed) throws Exception {
        if((((OptionBean)indexed.getValue()).getFlag()) == 1) {
            this.selectPosition = (int)indexed.getIndex();
        }

        this.datas.add((OptionBean) indexed.getValue());
    }

    /**
     * The whole adapter is refreshed. Scrolling happens only on a first showing so later reloads
     * keep the user's scroll position.
     */
    final void showOptions(boolean isFirstShow) throws Exception {
        this.keyView.setKeysList(this.keys, this.carType, this.currentKeyId, this.configureMap.getAlertTips());
        this.adapter.setSelectedPosition(this.selectPosition);
        this.adapter.notifyDataSetChanged();
        if(isFirstShow) {
            this.recyclerView.smoothScrollToPosition(this.selectPosition);
        }
    }

    final void onConfirmClick(View view) {
        this.confirmConf();
    }

    final void onCloseClick(View view) {
        this.dismiss();
    }

    /**
     * Stores the Configure result of a selection, which dismissFinishAnimateCall checks before
     * sending messages, and reloads the list without retaking the snapshot.
     */
    final void onSelected(Configure configure) throws Exception {
        this.configure = configure;
        this.initData(false);
    }

    final void onSelectError(Throwable error) throws Exception {
        this.loadingView.removeAllViews();
        this.loadingView.setVisibility(View.GONE);
    }

    final void onSelectComplete() throws Exception {
        this.loadingView.removeAllViews();
        this.loadingView.setVisibility(View.GONE);
    }

    /**
     * Receives a key id as a String and reloads the options for that key.
     */
    final void onKeyChosen(String keyId) throws Exception {
        this.reFreshKey(keyId);
    }

    /**
     * Reloads with the flag false, so everyShowBean keeps its snapshot and the list does not
     * scroll.
     */
    public void reFreshKey(String currentKeyId) {
        this.currentKeyId = currentKeyId;
        this.initData(false);
    }

    protected void recordConfig(String buttonName) {
        StatisticsHelper.track("ModifySelection", new StatMap().add("button_name", buttonName));
    }

    /**
     * Each showing restarts the selection state and reloads with the flag true, which takes a
     * fresh everyShowBean snapshot.
     */
    @Override
    public void show() {
        synchronized(this) {
            // Clears any overlay left from a previous showing.
            this.loadingView.setVisibility(View.GONE);
            this.loadingView.setOnTouchListener(new KeyDialog$3(this));
            super.show();
            // Cleared on every showing so a pick from an earlier showing cannot trigger the
            // confirmation report.
            this.position = -1;
            Messenger.getInstance().register(this, "CHANGE_KEY_FROM_CHOICE", String.class, new KeyDialog$$Lambda$12(this));
            this.initData(true);
        }
    }

    /**
     * Stores the caller's map reference itself, so later edits to that map change what
     * isChangeItem compares against.
     */
    public void updateData(String carType, Map<String, String> originalKeyMap, String powerCode) {
        this.carType = carType;
        this.originalKeyMap = originalKeyMap;
        this.powerCode = powerCode;
        this.keyView.updateCarType(carType);
    }
}
