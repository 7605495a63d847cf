/*
 * Lists documents as rows with a title. Tapping a row opens the document through DocumentOpener,
 * and the delete icon removes the document on the server after a confirmation dialog. Deletion
 * shows a progress dialog and asks DefaultModel to delete by the document's unique identifier.
 * When the callback arrives, it removes the item from the shared list and redraws. The context
 * must be an Activity, because the callback casts it to one to reach runOnUiThread.
 */
package com.valroto.foxcrm.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcrm.R;
import com.valroto.foxcrm.lib.DocumentOpener;
import com.valroto.foxcrm.models.DefaultModel;
import com.valroto.foxcrm.pojo.Documents;

import java.util.ArrayList;

public class DocumentsAdapter extends RecyclerView.Adapter<DocumentsAdapter.MyViewHolder> {
    private ArrayList<Documents> documentsList;
    private Context context;

    public DocumentsAdapter(Context context, ArrayList<Documents> documentsList) {
        this.documentsList = documentsList;
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearLayout;
        private TextView tvTitle;
        private TextView tvFileName;
        private ImageView ivUpload;
        private ImageView ivDelete;

        public MyViewHolder(View view) {
            super(view);
            linearLayout = view.findViewById(R.id.linearLayout);
            tvTitle = view.findViewById(R.id.tvTitle);
            ivUpload = view.findViewById(R.id.ivUpload);
            ivDelete = view.findViewById(R.id.ivDelete);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_doc, parent, false);

        return new MyViewHolder(itemView);
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull DocumentsAdapter.MyViewHolder holder, int position) {
        Documents obj = documentsList.get(position);

        holder.tvTitle.setText(String.valueOf(obj.getDcaFileNameTitle()));
        // Deletion goes through a confirmation first; only the Yes button calls delete, and No
        // just closes the dialog.
        holder.ivDelete.setOnClickListener(v -> {
            new AlertDialog.Builder(context, R.style.CustomAlertDialog)
                    .setTitle("Are you sure?")
                    .setMessage("Are you sure, you want to delete this document?")
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            delete(obj);
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    })
                    .show();

        });

        holder.linearLayout.setOnClickListener(v -> {
            DocumentOpener documentOpener = new DocumentOpener(obj, context);
            documentOpener.open();
        });
    }

    /**
     * The progress dialog stays up until the model calls back, and the list is not changed before
     * then.
     */
    void delete(Documents doc) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Loading...");
        dialog.show();

        DefaultModel model = new DefaultModel(response -> {
            ((Activity)context).runOnUiThread(() -> {
                dialog.dismiss();
                Toast.makeText(context, "Deleted", Toast.LENGTH_SHORT).show();
                // Removes by object rather than by position, so the row's current index need not
                // be known; notifyDataSetChanged then rebinds every visible row, which also
                // refreshes the items captured by the click handlers.
                this.documentsList.remove(doc);
                notifyDataSetChanged();
            });
        }, DefaultModel.DELETE_DOCUMENT);
        // The request starts only after the model and its callback exist, so the response has a
        // handler to run.
        model.deleteDocument(doc.getUniqueRecordIdentifier());
    }


    @Override
    public int getItemCount() {
        return documentsList.size();
    }
}
