/*
 * Lists the documents attached to one record, identified by the integer "id" extra, and lets the
 * user start an upload for it. A non-empty title enables the upload, which hands the id and the
 * title to UploadActivity. The list is fetched again through UserModel each time the screen
 * resumes, so a finished upload shows up when the user returns. Fetched items land in one list
 * that the adapter displays.
 */
package com.valroto.foxcrm;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcrm.adapter.DocumentsAdapter;
import com.valroto.foxcrm.models.UserModel;
import com.valroto.foxcrm.plugin.uploader.UploadActivity;
import com.valroto.foxcrm.pojo.Documents;
import com.valroto.foxcrm.util.Config;

import java.util.ArrayList;

public class DocumentsActivity extends BaseActivity {

    private ImageView ivUpload, ivBack;
    private EditText etTitle;
    private LinearLayout llDone, llUploadDocument;
    private RecyclerView recyclerViewDocuments;
    private DocumentsAdapter documentsAdapter;
    /**
     * Shared with each adapter instance and refilled in place, so calling notifyDataSetChanged is
     * enough to refresh the view.
     */
    private ArrayList<Documents> arrDocuments = new ArrayList<>();
    /**
     * Stays 0 when the caller passes no "id" extra.
     */
    private int id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documents);
        ivUpload = findViewById(R.id.ivUpload);
        ivBack = findViewById(R.id.ivBack);
        etTitle = findViewById(R.id.etTitle);
        llUploadDocument = findViewById(R.id.llUploadDocument);
        llDone = findViewById(R.id.llDone);

        if (Config.DEBUG == true) {
            etTitle.setText("Some Title");
        }

        llDone.setOnClickListener(view -> {
            finish();
        });

        llUploadDocument.setOnClickListener(view -> {
            boolean isValid = true;
            // Only emptiness is checked, so a title made of spaces passes.
            if (etTitle.getText().length() == 0) {
                showToast("Please enter title");
                isValid = false;
            }
            if (isValid) {
                Intent intent = new Intent(DocumentsActivity.this, UploadActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("title", etTitle.getText().toString());
                startActivity(intent);
            }
        });

        ivBack.setOnClickListener(view -> {
            finish();
        });
        // Read here, before onResume runs, so the first fetch already uses it.
        id = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up documents added in UploadActivity.
        showDocuments();

    }

    void showDocuments() {
        // Each call builds a fresh adapter over the same list, and setAdapter replaces the old
        // one.
        documentsAdapter = new DocumentsAdapter(this, arrDocuments);
        recyclerViewDocuments = findViewById(R.id.recyclerViewDocuments);
        recyclerViewDocuments.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Keeps a new divider from stacking up each time the screen resumes.
        if (recyclerViewDocuments.getItemDecorationCount() == 0) {
            recyclerViewDocuments.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        }
        recyclerViewDocuments.setAdapter(documentsAdapter);

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        new UserModel(response -> {
            // Cleared before the null check, so a failed fetch shows an empty list instead of
            // stale items.
            arrDocuments.clear();
            progressDialog.dismiss();
            if (response != null && response.getObj() != null) {
                // Unchecked cast: if GET_DOCUMENTS returns any other object type, a
                // ClassCastException is thrown here.
                ArrayList<Documents> documents = (ArrayList<Documents>) response.getObj();
                arrDocuments.addAll(documents);
                documentsAdapter.notifyDataSetChanged();
                // Outside debug builds, the title is cleared after a successful load, so the next
                // upload needs a new one.
                if (Config.DEBUG == false) {
                    etTitle.setText("");
                }
            } else {
                documentsAdapter.notifyDataSetChanged();
            }
        }, UserModel.GET_DOCUMENTS).getDocuments(id);
    }
}
