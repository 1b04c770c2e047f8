package com.nio.vomconfuisdk.feature.conf;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nio.vomconfuisdk.data.repository.CarRepositoryImp;
import com.nio.vomconfuisdk.feature.dialog.InteriorDialog;
import com.nio.vomconfuisdk.nio.R;
import com.nio.vomuicore.view.picker.view.DialogBuilder;
import com.nio.vomuicore.domain.bean.InteriorMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A configurator page of a car type (argument "carType"): the interiors that go with its colours, headed by a title
 * line; the list shows once loaded.
 */
public class BConfFragment extends Fragment {
    protected final CompositeDisposable disposables = new CompositeDisposable();
    protected final List<String> items = new ArrayList<>();
    protected String carType;
    private TextView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_conf_list, container, false);
        listView = view.findViewById(R.id.tv_list);
        listView.setOnClickListener(v -> showInteriorDialog());
        carType = getArguments() == null ? null : getArguments().getString("carType");
        loadList(getString(R.string.app_conf_interiors));
        disposables.add(CarRepositoryImp.getInstance().getConfigureMap(carType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(map -> view.setContentDescription(map.getMealID()), new BConfFragment$1(this)));
        return view;
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    /** A tap on the list: the interiors of the car type's key in their dialog; a changed choice reloads the list. */
    private void showInteriorDialog() {
        InteriorDialog dialog = new InteriorDialog(DialogBuilder.newDialog(requireContext()), changed -> {
            if (changed) {
                loadList(getString(R.string.app_conf_interiors));
            }
        }, disposables);
        dialog.updateView(carType, "");
        dialog.show();
    }

    private void loadList(String title) {
        List<String> head = new ArrayList<>();
        head.add(title);
        disposables.add(CarRepositoryImp.getInstance().getInteriorMapping(carType)
                .map(new BConfFragment$$Lambda$2(this))
                .map(new BConfFragment$$Lambda$19(this, head, title))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(BConfFragment$$Lambda$11.INSTANCE)
                .subscribe(new BConfFragment$$Lambda$4(this), new BConfFragment$$Lambda$13(this)));
    }

    /** Each colour with the interiors that go with it: "colour: interior, interior". */
    final Object mapInterior(InteriorMapping mapping) {
        List<String> lines = new ArrayList<>();
        if (mapping.getMapping() != null) {
            for (Map.Entry<String, List<String>> entry : mapping.getMapping().entrySet()) {
                lines.add(entry.getKey() + ": " + String.join(", ", entry.getValue()));
            }
        }
        return lines;
    }

    /** The head lines, then the loaded ones; the title alone when nothing came. */
    final Object mergeLists(List head, String title, List loaded) {
        List<String> merged = new ArrayList<>(head);
        merged.addAll(loaded);
        return merged;
    }

    final void onListLoaded(List list) {
        items.clear();
        items.addAll(list);
        listView.setText(String.join("\n", items));
    }

    final void onRequestError(Throwable throwable) {
        listView.setText(R.string.app_conf_load_failed);
    }

    static void onRequestComplete() {
        Log.d("BConfFragment", "interior mapping request done");
    }
}
