package com.nio.vomconfuisdk.feature.conf;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.nio.vomconfsdk.model.ConfigOption;
import com.nio.vomconfuisdk.data.repository.v2.CarRepositoryImp;
import com.nio.vomconfuisdk.feature.adapter.BAdapter;
import com.nio.vomuicore.feature.pricedetail.PriceDetailModel;
import com.nio.vomuicore.messenger.Messenger;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A page of optional extras (arguments: "data" = car model, "priceDetailModel"): loads the model's options; selecting
 * or unselecting one tells the configurator ("OPTION_SELECTED" / "OPTION_UNSELECTED" with the option id).
 */
public abstract class BOptionFragment extends Fragment {
    protected List<ConfigOption> optionList = new ArrayList<>();
    protected BAdapter adapter;
    protected final CompositeDisposable disposables = new CompositeDisposable();
    protected String carModel;
    protected PriceDetailModel priceDetailModel;
    protected Bundle extras = new Bundle();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            carModel = getArguments().getString("data");
            priceDetailModel = getArguments().getParcelable("priceDetailModel");
        }
        if (priceDetailModel == null) {
            priceDetailModel = new PriceDetailModel(carModel, null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        disposables.add(CarRepositoryImp.getInstance().getOptions(carModel).subscribe(this::onOptionsLoaded, BOptionFragment$$Lambda$9.INSTANCE));
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    public abstract void initViews(View parent);

    private void onOptionsLoaded(List<ConfigOption> options) {
        optionList.clear();
        optionList.addAll(options);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    static void onLoadError(Throwable throwable) {
        Log.w("BOptionFragment", "options not loaded", throwable);
    }

    protected void selectOption(ConfigOption option) {
        Messenger.getInstance().send(option.getId(), "OPTION_SELECTED");
    }

    protected void unselectOption(int index) {
        Messenger.getInstance().send(optionList.get(index).getId(), "OPTION_UNSELECTED");
    }
}
