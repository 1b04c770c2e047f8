package com.nio.invoicelibrary.widgets.custom;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nio.invoicelibrary.bean.CompanyResponse;

import java.util.List;

/** The companies that match a typed title or tax code; a tap hands the company's title and tax code on. */
public class CustomRecyclerViewAdapter extends RecyclerView.Adapter<CustomRecyclerViewAdapter.Holder> {
    public interface OnCompanyClickListener {
        void onCompanyClick(String title, String taxCode);
    }

    private final Context context;
    private final List<CompanyResponse> companies;
    private final OnCompanyClickListener listener;

    public CustomRecyclerViewAdapter(Context context, List<CompanyResponse> companies, OnCompanyClickListener listener) {
        this.context = context;
        this.companies = companies;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        row.setPadding(32, 24, 32, 24);
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CompanyResponse company = companies.get(position);
        ((TextView) holder.itemView).setText(company.getTitle() + "\n" + company.getTaxCode());
        holder.itemView.setOnClickListener(v -> listener.onCompanyClick(company.getTitle(), company.getTaxCode()));
    }

    @Override
    public int getItemCount() {
        return companies.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView itemView) {
            super(itemView);
        }
    }
}
