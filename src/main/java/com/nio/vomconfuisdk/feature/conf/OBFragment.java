package com.nio.vomconfuisdk.feature.conf;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nio.vomconfsdk.model.OptionBean;
import com.nio.vomconfuisdk.feature.adapter.ConfDlgAdapter;
import com.nio.vomconfuisdk.nio.R;

import java.util.ArrayList;
import java.util.List;

/** A row of options (the items); a tap selects one, tells the configurator and scrolls towards the near end. */
public class OBFragment extends Fragment {
    final List<OptionBean> items = new ArrayList<>();
    RecyclerView recyclerView;
    private ConfDlgAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_ob, container, false);
        recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new ConfDlgAdapter(requireContext(), items);
        OBFragment$2 click = new OBFragment$2(this);
        adapter.setOnItemClickListener((v, position) -> click.onItemClick(adapter, v, position));
        recyclerView.setAdapter(adapter);
        return view;
    }

    public void setItems(List<OptionBean> options) {
        items.clear();
        items.addAll(options);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    static void selectItem(OBFragment fragment, int position) {
        fragment.adapter.setSelectedPosition(position);
        fragment.adapter.notifyDataSetChanged();
    }
}
