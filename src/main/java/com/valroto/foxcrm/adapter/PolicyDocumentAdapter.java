/*
 * Shows a read-only list of documents, where each row gives a title and opens the document through
 * DocumentOpener when tapped. Unlike DocumentsAdapter, it offers no delete action, so the list
 * changes only when its owner changes it and notifies the adapter.
 */
package com.valroto.foxcrm.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcrm.R;
import com.valroto.foxcrm.lib.DocumentOpener;
import com.valroto.foxcrm.pojo.Documents;

import java.util.ArrayList;

public class PolicyDocumentAdapter extends RecyclerView.Adapter<PolicyDocumentAdapter.MyViewHolder> {
    private ArrayList<Documents> documentsList;
    private Context context;

    public PolicyDocumentAdapter(Context context, ArrayList<Documents> documentsList) {
        this.documentsList = documentsList;
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearLayout;
        private TextView tvTitle;

        public MyViewHolder(View view) {
            super(view);
            linearLayout = view.findViewById(R.id.linearLayout);
            tvTitle = view.findViewById(R.id.tvTitle);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_policy_doc, parent, false);

        return new MyViewHolder(itemView);
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull PolicyDocumentAdapter.MyViewHolder holder, int position) {
        Documents obj = documentsList.get(position);

        holder.tvTitle.setText(String.valueOf(obj.getDcaFileNameTitle()));
        // A new DocumentOpener is built on each tap from the item captured at bind time, so each
        // tap opens the document currently bound to this row.
        holder.linearLayout.setOnClickListener(v -> {
            DocumentOpener documentOpener = new DocumentOpener(obj, context);
            documentOpener.open();
        });
    }

    @Override
    public int getItemCount() {
        return documentsList.size();
    }
}
