package com.nio.vomconfuisdk.feature.conf;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nio.vomconfsdk.model.OptionBean;
import com.nio.vomconfuisdk.data.repository.CarRepositoryImp;
import com.nio.vomconfuisdk.domain.interactor.car.CarConfSelectKeyUseCase;
import com.nio.vomconfuisdk.domain.interactor.car.CarConfSelectUseCase;
import com.nio.vomconfuisdk.feature.dialog.ConfDialog;
import com.nio.vomconfuisdk.nio.R;
import com.nio.vomuicore.domain.bean.ConfigureMap;
import com.nio.vomuicore.domain.bean.SubsidyBean;
import com.nio.vomuicore.view.picker.view.DialogBuilder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The configurator's summary page of a car type (argument "carType"): its meal, subsidy and selected option; the
 * change button opens the option dialog, whose confirm reloads the configuration.
 */
public class ConfFragment extends Fragment {
    final CompositeDisposable disposables = new CompositeDisposable();
    String carType;
    private ConfDialog dialog;
    private TextView summary;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_conf, container, false);
        carType = getArguments() == null ? null : getArguments().getString("carType");
        summary = view.findViewById(R.id.tv_summary);
        view.findViewById(R.id.btn_change).setOnClickListener(this::onChangeClick);
        view.post(new ConfFragment$$Lambda$13(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    static ConfDialog getDialog(ConfFragment fragment) {
        return fragment.dialog;
    }

    private void onChangeClick(View view) {
        if (dialog == null) {
            dialog = new ConfDialog(DialogBuilder.newDialog(requireContext()), new ConfFragment$1(this), disposables);
        }
        dialog.updateData(carType);
        dialog.show();
    }

    final void onViewReady() {
        loadConfigureMap("init");
        disposables.add(CarRepositoryImp.getInstance().getSubsidy(carType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ConfFragment$$Lambda$15(this), this::onLoadError));
        disposables.add(new CarConfSelectKeyUseCase(CarRepositoryImp.getInstance()).setParams(new String[]{carType, ""}).execute()
                .flatMap(Observable::fromIterable).filter(option -> option.getFlag() == 1)
                .subscribe(new ConfFragment$$Lambda$8(this), this::onLoadError));
    }

    /** The configuration again; reason says why ("init", "sure"). */
    void loadConfigureMap(String reason) {
        disposables.add(new CarConfSelectUseCase(CarRepositoryImp.getInstance()).setParams(new String[]{carType}).execute()
                .doFinally(ConfFragment$$Lambda$37.INSTANCE)
                .subscribe(new ConfFragment$$Lambda$35(this, reason), this::onLoadError));
    }

    final void onConfigureMapLoaded(String reason, ConfigureMap map) {
        summary.setText(map.getMealID());
    }

    final void onSubsidyLoaded(SubsidyBean subsidy) {
        ((TextView) requireView().findViewById(R.id.tv_subsidy)).setText(subsidy.getCountrySubsidy());
    }

    final void onOptionChanged(OptionBean option) {
        ((TextView) requireView().findViewById(R.id.tv_option)).setText(option.getName());
    }

    private void onLoadError(Throwable throwable) {
        Log.w("ConfFragment", "configuration not loaded", throwable);
    }

    static void onRequestComplete() {
        Log.d("ConfFragment", "configure map request done");
    }
}
