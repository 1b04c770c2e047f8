package com.nio.vomconfuisdk.feature.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nio.vomconfuisdk.data.repository.CarRepositoryImp;
import com.nio.vomconfuisdk.domain.interactor.car.CarConfSelectKeyUseCase;
import com.nio.vomconfuisdk.nio.R;
import com.nio.vomconfsdk.model.OptionBean;
import com.nio.vomuicore.view.picker.view.DialogBuilder;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/** The interiors of a key as a list of names; close goes back. */
public class InteriorDialog extends BConfDialog {
    private final TextView listView;

    public InteriorDialog(DialogBuilder builder, IOnSureClick click, CompositeDisposable disposable) {
        super(builder, disposable, click);
        rootView = LayoutInflater.from(context).inflate(R.layout.conf_dialog_key_view, contentContainer, true);
        listView = rootView.findViewById(R.id.tvHeadLine);
    }

    public void updateView(String carType, String keyId) {
        this.carType = carType;
        rootView.findViewById(R.id.iv_close).setOnClickListener(new InteriorDialog$$Lambda$0(this));
        compositeDisposable.add(new CarConfSelectKeyUseCase(CarRepositoryImp.a()).setParams(new String[]{carType, keyId})
                .execute().map(new InteriorDialog$$Lambda$2(this)).subscribe(names -> listView.setText(String.valueOf(names)), error -> { }));
    }

    final void _lambda$updateView$0$InteriorDialog(View view) {
        dismiss();
    }

    final Object _lambda$initData$2$InteriorDialog(List options) {
        List<String> names = new ArrayList<>();
        for (Object option : options) {
            names.add(((OptionBean) option).getName());
        }
        return String.join(" / ", names);
    }
}
