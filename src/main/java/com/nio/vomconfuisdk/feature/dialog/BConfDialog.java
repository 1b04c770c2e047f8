package com.nio.vomconfuisdk.feature.dialog;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nio.vomconfuisdk.data.repository.CarRepositoryImp;
import com.nio.vomconfuisdk.domain.interactor.car.CarConfSelectUseCase;
import com.nio.vomconfuisdk.domain.interactor.car.CarSelectConfigureUseCase;
import com.nio.vomuicore.base.BDialog;
import com.nio.vomuicore.domain.bean.ConfigureMap;
import com.nio.vomuicore.view.picker.view.DialogBuilder;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A configurator dialog: a car type's configuration and its use cases; once it has closed, dismissFinishAnimateCall
 * lets the subclass report the outcome.
 */
public class BConfDialog extends BDialog {
    protected View rootView;
    protected String carType;
    protected ConfigureMap configureMap;
    protected final CompositeDisposable compositeDisposable;
    protected final CarConfSelectUseCase carConfSelectUseCase;
    protected final CarSelectConfigureUseCase carSelectConfigureUseCase;
    protected boolean isNeedDismissBack;
    protected final IOnSureClick iOnSureClick;
    protected LinearLayoutManager layoutManager;

    public BConfDialog(DialogBuilder builder, CompositeDisposable disposable, IOnSureClick click) {
        super(builder);
        this.compositeDisposable = disposable;
        this.iOnSureClick = click;
        this.carConfSelectUseCase = new CarConfSelectUseCase(CarRepositoryImp.getInstance());
        this.carSelectConfigureUseCase = new CarSelectConfigureUseCase(CarRepositoryImp.getInstance());
    }

    /** The options run across the dialog. */
    protected void initLayoutManager() {
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        dismissFinishAnimateCall();
    }

    public void dismissFinishAnimateCall() {
    }
}
