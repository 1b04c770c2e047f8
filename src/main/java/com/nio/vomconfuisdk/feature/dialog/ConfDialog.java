package com.nio.vomconfuisdk.feature.dialog;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nio.vomconfsdk.model.OptionBean;
import com.nio.vomconfuisdk.data.repository.CarRepositoryImp;
import com.nio.vomconfuisdk.domain.bean.Configure;
import com.nio.vomconfuisdk.domain.interactor.car.CarConfSelectKeyUseCase;
import com.nio.vomconfuisdk.feature.adapter.ConfDlgAdapter;
import com.nio.vomconfuisdk.nio.R;
import com.nio.vomconfuisdk.utils.ConfUtil;
import com.nio.vomuicore.domain.bean.ConfigureMap;
import com.nio.vomuicore.utils.rxandroid.Transformers;
import com.nio.vomuicore.view.picker.view.DialogBuilder;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The options of a car type in a dialog, with the car's image; a tapped option is selected on the server, confirm
 * reports whether the selection changed.
 */
public class ConfDialog extends BConfDialog {
    private final List<OptionBean> datas = new ArrayList<>();
    private final ConfDlgAdapter adapter;
    private final TextView tvTitle;
    private final ImageView ivCar;
    private boolean changed;

    public ConfDialog(DialogBuilder builder, IOnSureClick click, CompositeDisposable disposable) {
        super(builder, disposable, click);
        rootView = LayoutInflater.from(context).inflate(R.layout.conf_dialog_key_view, contentContainer, true);
        tvTitle = rootView.findViewById(R.id.tvHeadLine);
        ivCar = rootView.findViewById(R.id.iv_car);
        initLayoutManager();
        androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ConfDlgAdapter(context, datas);
        adapter.setOnItemClickListener((view, position) -> new ConfDialog$$Lambda$20(this).onClick(view));
        recyclerView.setAdapter(adapter);
        rootView.findViewById(R.id.btn_sure).setOnClickListener(view -> confirm());
        rootView.findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());
    }

    public void updateData(String carType) {
        this.carType = carType;
    }

    @Override
    public void show() {
        super.show();
        changed = false;
        initData(true);
    }

    private void initData(boolean isFirstShow) {
        carConfSelectUseCase.setParams(new String[]{carType});
        compositeDisposable.add(carConfSelectUseCase.execute().flatMap(new ConfDialog$$Lambda$4(this, isFirstShow))
                .flatMap(new ConfDialog$$Lambda$6(this)).compose(Transformers.ioToMain())
                .subscribe(value -> adapter.notifyDataSetChanged(), error -> Log.w("ConfDialog", String.valueOf(error))));
    }

    private void confirm() {
        isNeedDismissBack = true;
        dismiss();
    }

    @Override
    public void dismissFinishAnimateCall() {
        if (isNeedDismissBack) {
            iOnSureClick.onSureClick(changed);
        }
        isNeedDismissBack = false;
    }

    final ObservableSource loadOptions(boolean isFirstShow, ConfigureMap map) {
        configureMap = map;
        tvTitle.setText(map.getMealID());
        return new CarConfSelectKeyUseCase(CarRepositoryImp.getInstance()).setParams(new String[]{carType, ""}).execute();
    }

    final ObservableSource replaceOptions(List options) {
        datas.clear();
        datas.addAll(options);
        return Observable.just(datas);
    }

    /** The tapped option is selected on the server; the car image follows it. */
    final void onOptionClick(View view) {
        int position = ((androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.recyclerview)).getChildAdapterPosition(view);
        if (position < 0 || position >= datas.size()) {
            return;
        }
        OptionBean option = datas.get(position);
        carSelectConfigureUseCase.setParams(new String[]{carType, option.getType(), option.getId(), ""});
        compositeDisposable.add(carSelectConfigureUseCase.execute().subscribe(new ConfDialog$$Lambda$17(this), error -> {
            Log.w("ConfDialog", String.valueOf(error));
            initData(false);
        }, new ConfDialog$$Lambda$19(this)));
        updateCarImage(option);
    }

    private void updateCarImage(OptionBean option) {
        compositeDisposable.add(Observable.just(ConfUtil.getImageUrl(option.getUrl()))
                .subscribe(url -> Glide.with(context).load(url).into(ivCar), ConfDialog$$Lambda$11.INSTANCE));
    }

    static final void onCarImageError(Throwable error) {
    }

    final void onSelected(Configure configure) {
        changed = true;
    }

    final void onSelectComplete() {
        initData(false);
    }
}
