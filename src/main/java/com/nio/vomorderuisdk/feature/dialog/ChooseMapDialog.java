/*
 * Shows a list of ChooseItemModel entries in a dialog. Tapping an entry whose URI is non-empty
 * opens that URI with an implicit Intent and closes the dialog, and the cancel label only closes
 * it. The list passed to the constructor feeds the adapter and is also read back by position on
 * each tap, so the two must stay in the same order.
 */
package com.nio.vomorderuisdk.feature.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import com.nio.vomorderuisdk.feature.adapter.BAdapter.OnItemClickListener;
import com.nio.vomorderuisdk.feature.adapter.BAdapter;
import com.nio.vomorderuisdk.feature.dialog.adapter.ChooseItemAdapter;
import com.nio.vomorderuisdk.feature.dialog.model.ChooseItemModel;
import com.nio.vomuicore.base.BDialog;
import com.nio.vomuicore.utils.StrUtil;
import com.nio.vomuicore.view.picker.view.DialogBuilder;
import com.niohouse.orderuisdk.R;
import com.niohouse.orderuisdk.R;

import java.util.List;

/**
 * Each choice is an entry of the list, and the dialog does no filtering of its own.
 */
public class ChooseMapDialog extends BDialog {
    private ChooseItemAdapter chooseItemAdapter;
    private Context context;
    /**
     * This list is the one handed to the adapter, so a tap position indexes straight into it.
     */
    private List<ChooseItemModel> list;
    private RecyclerView rvChoose;
    private TextView tvCancel;

    public ChooseMapDialog(DialogBuilder builder, Context context, List<ChooseItemModel> list) {
        super(builder);
        this.context = context;
        this.list = list;
        // Because inflate is called with attachToRoot true, it returns contentContainer itself,
        // and initView works on that container.
        initView(LayoutInflater.from(context).inflate(R.layout.dlg_choose_item, this.contentContainer, true));
    }

    private void initView(View view) {
        // The empty listener makes the container clickable, so taps on its blank area are consumed
        // there and do not pass through to views behind it.
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        this.rvChoose = (RecyclerView) view.findViewById(R.id.rv_choose);
        this.tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        // With a null or empty list, the RecyclerView gets neither a layout manager nor an
        // adapter, so only the cancel label is usable.
        if (this.list != null && this.list.size() > 0) {
            this.chooseItemAdapter = new ChooseItemAdapter(this.context, this.list);
            this.rvChoose.setLayoutManager(new LinearLayoutManager(this.context));
            this.rvChoose.setAdapter(this.chooseItemAdapter);
            this.chooseItemAdapter.setOnItemClickListener(new BAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
                    String uri = ((ChooseItemModel) ChooseMapDialog.this.list.get(position)).getUri();
                    // Entries with an empty URI ignore the tap, and the dialog stays open.
                    if (StrUtil.isNotEmpty(uri)) {
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(uri));
                        // Component and selector are left null, so the system chooses the target
                        // activity from the URI data alone.
                        intent.setComponent(null);
                        intent.setSelector(null);
                        ChooseMapDialog.this.context.startActivity(intent);
                        // Dismiss runs only after startActivity returns; if the start throws, the
                        // dialog stays open.
                        ChooseMapDialog.this.dismiss();
                    }
                }
            });
        }
        this.tvCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ChooseMapDialog.this.dismiss();
            }
        });
    }

    @Override
    public void show() {
        // Showing is done while holding this dialog's monitor.
        synchronized (this) {
            super.show();
        }
    }
}
