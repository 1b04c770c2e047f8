package cn.com.evsano.im.session.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.evsano.im.R;

/** The exclusive service panel's views: the order list and the line shown when there is none. */
class ViewHolderUi {
    final RecyclerView list;
    final TextView empty;

    ViewHolderUi(View panel) {
        list = panel.findViewById(R.id.exclusive_orders);
        empty = panel.findViewById(R.id.exclusive_orders_empty);
        list.setLayoutManager(new LinearLayoutManager(panel.getContext()));
        panel.setVisibility(View.VISIBLE);
    }

    void showEmpty(boolean show) {
        empty.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
