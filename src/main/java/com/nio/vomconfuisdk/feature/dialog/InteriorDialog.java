package com.nio.vomconfuisdk.feature.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nio.vomconfuisdk.data.repository.CarRepositoryImp;
import com.nio.vomconfuisdk.domain.bean.ItemInteriorDetail;
import com.nio.vomconfuisdk.domain.interactor.car.CarConfSelectKeyUseCase;
import com.nio.vomconfuisdk.feature.adapter.InteriorDetailAdapter;
import com.nio.vomconfuisdk.feature.conf.interior.IInteriorDetail;
import com.nio.vomconfuisdk.feature.conf.interior.InteriorDetailPresenter;
import com.nio.vomconfuisdk.nio.R;
import com.nio.vomconfsdk.model.OptionBean;
import com.nio.vomuicore.view.picker.view.DialogBuilder;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The interiors of a key as a list of names, with the car type's interior details below; confirm opens the option
 * dialog over it, close goes back.
 */
public class InteriorDialog extends BConfDialog implements IInteriorDetail.IInteriorDetailView {
    private final TextView listView;
    private final InteriorDetailAdapter detailAdapter = new InteriorDetailAdapter();
    private final InteriorDetailPresenter presenter = new InteriorDetailPresenter(this);

    public InteriorDialog(DialogBuilder builder, IOnSureClick click, CompositeDisposable disposable) {
        super(builder, disposable, click);
        rootView = LayoutInflater.from(context).inflate(R.layout.conf_dialog_key_view, contentContainer, true);
        listView = rootView.findViewById(R.id.tvHeadLine);
        RecyclerView detailsView = rootView.findViewById(R.id.recyclerview);
        detailsView.setLayoutManager(new LinearLayoutManager(context));
        detailsView.setAdapter(detailAdapter);
        rootView.findViewById(R.id.btn_sure).setOnClickListener(v -> {
            ConfDialogForInteriorDialog options = new ConfDialogForInteriorDialog(DialogBuilder.newDialog(context), iOnSureClick, compositeDisposable);
            options.updateData(this.carType);
            options.show();
        });
    }

    public void updateView(String carType, String keyId) {
        this.carType = carType;
        rootView.findViewById(R.id.iv_close).setOnClickListener(new InteriorDialog$$Lambda$0(this));
        compositeDisposable.add(new CarConfSelectKeyUseCase(CarRepositoryImp.getInstance()).setParams(new String[]{carType, keyId})
                .execute().map(new InteriorDialog$$Lambda$2(this)).subscribe(names -> listView.setText(String.valueOf(names)),
                        error -> listView.setText(R.string.app_conf_load_failed)));
        presenter.loadDetails(carType);
    }

    @Override
    public void showLoading() {
        rootView.findViewById(R.id.loading).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        rootView.findViewById(R.id.loading).setVisibility(View.GONE);
    }

    @Override
    public void showDetails(List<ItemInteriorDetail> details) {
        detailAdapter.setItems(details);
    }

    @Override
    public void dismissFinishAnimateCall() {
        presenter.detach();
    }

    final void onCloseClick(View view) {
        dismiss();
    }

    final Object joinOptionNames(List options) {
        List<String> names = new ArrayList<>();
        for (Object option : options) {
            names.add(((OptionBean) option).getName());
        }
        return String.join(" / ", names);
    }
}
