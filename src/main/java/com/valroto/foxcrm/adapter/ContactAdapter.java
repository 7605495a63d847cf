/*
 * Shows contacts as rows of name, phone and email. A tap on a row builds an Intent carrying that
 * contact's fields as extras and starts ProfileEditActivity from the stored context.
 */
package com.valroto.foxcrm.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcrm.ProfileEditActivity;
import com.valroto.foxcrm.R;
import com.valroto.foxcrm.pojo.Contact;

import java.util.ArrayList;

/**
 * Binds contacts to rows showing name, phone and email; a tap opens the contact's edit screen.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.MyViewHolder> {
    /**
     * The caller's list is held by reference, and binding and getItemCount read it live. The
     * caller must therefore notify the adapter after changing it.
     */
    private ArrayList<Contact> contactList;
    private Context context;

    public ContactAdapter(Context context, ArrayList<Contact> contactList) {
        this.contactList = contactList;
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llContact;
        private TextView tvName;
        private TextView tvContact;
        private TextView tvEmail;

        public MyViewHolder(View view) {
            super(view);
            llContact = view.findViewById(R.id.llContact);
            tvName = view.findViewById(R.id.tvName);
            tvContact = view.findViewById(R.id.tvContact);
            tvEmail = view.findViewById(R.id.tvEmail);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_contact, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactAdapter.MyViewHolder holder, int position) {
        // The click listener captures obj, so a tap opens the contact bound at that time;
        // rebinding the holder replaces the listener.
        Contact obj = contactList.get(position);
        holder.tvName.setText(obj.getFullname());
        holder.tvContact.setText(obj.getAbCell());
        holder.tvEmail.setText(obj.getAbEmailaddress());

        // Same extras keys as BirthdayAdapter hands ConversationsActivity; ProfileEditActivity
        // reads them.
        holder.llContact.setOnClickListener(v -> {
            Intent intent = new Intent(context, ProfileEditActivity.class);
            intent.putExtra("id", obj.getAddressbookId());
            intent.putExtra("fullName", obj.getFullname());
            intent.putExtra("email", obj.getAbEmailaddress());
            intent.putExtra("contact", obj.getAbCell());
            intent.putExtra("address", obj.getAddress());
            intent.putExtra("website", obj.getAbWebsite());
            intent.putExtra("notes", obj.getCrmNotes());
            intent.putExtra("dob", obj.getAbDob());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // Returns the size of the shared list at the moment of the call.
        return contactList.size();
    }
}
