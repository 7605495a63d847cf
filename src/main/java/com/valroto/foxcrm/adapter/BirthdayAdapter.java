/*
 * Binds a list of contacts to birthday rows in a RecyclerView, showing each name, upcoming date,
 * days left and an optional section header. Each bind first resets the row's text and header,
 * because rows are recycled, and then attaches four click handlers that capture that row's
 * contact. The icons hand off to outside apps through implicit intents for email, SMS and dialing.
 * Tapping the row opens ConversationsActivity with the contact's details as extras. The list is
 * held by reference, so the owner must notify the adapter after changing it.
 */
package com.valroto.foxcrm.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcrm.ConversationsActivity;
import com.valroto.foxcrm.R;
import com.valroto.foxcrm.pojo.Contact;

import java.util.ArrayList;

public class BirthdayAdapter extends RecyclerView.Adapter<BirthdayAdapter.MyViewHolder> {
    private ArrayList<Contact> contactList;
    private Context context;

    public BirthdayAdapter(Context context, ArrayList<Contact> contactList) {
        this.contactList = contactList;
        this.context = context;
    }

    /**
     * Caches the row's child views once per inflated row, so binding does not repeat findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llContact;
        private TextView tvDOB;
        private TextView tvRemaining;
        private ImageView ivPhone;
        private ImageView ivMail;
        private ImageView ivMessage;
        private TextView tvName;
        private TextView header;

        public MyViewHolder(View view) {
            super(view);
            llContact = view.findViewById(R.id.llContact);
            tvDOB = view.findViewById(R.id.tvDOB);
            tvRemaining = view.findViewById(R.id.tvRemaining);
            ivPhone = view.findViewById(R.id.ivPhone);
            ivMail = view.findViewById(R.id.ivMail);
            ivMessage = view.findViewById(R.id.ivMessage);
            tvName = view.findViewById(R.id.tvName);
            header = view.findViewById(R.id.header);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_birthday, parent, false);

        return new MyViewHolder(itemView);
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull BirthdayAdapter.MyViewHolder holder, int position) {
        Contact obj = contactList.get(position);
        holder.tvName.setText(obj.getFullname());
        // Clears the values left by whatever contact this recycled row showed before; without this
        // reset, a contact with no upcoming date, or with a count of 999 or more, would keep the
        // previous row's date, remaining text or header.
        holder.tvRemaining.setText("");
        holder.tvDOB.setText("");
        holder.header.setVisibility(View.GONE);
        if (obj.getUpcomingBirthdayDate() != null) {
            holder.tvDOB.setText(obj.getUpcomingBirthdayDate());
        }
        long remainingDays = obj.getUpcomingBirthdayRemainingDays();
        // A remaining count of 999 or more (no date) skips the remaining text; its header stays
        // hidden, as set above.
        if (remainingDays < 999) {
            // Only a count of exactly one uses the singular; zero and every other count use the
            // plural, so 0 gives "0 days remaining" and 5 gives "5 days remaining".
            if (remainingDays == 1)
                holder.tvRemaining.setText(remainingDays + " day remaining");
            else
                holder.tvRemaining.setText(remainingDays + " days remaining");
            // The today flag is checked first, so a contact with both flags set gets the today
            // header.
            if (obj.isShowToday()) {
                holder.header.setText("Birthday today");
                holder.header.setVisibility(View.VISIBLE);
            } else if (obj.isShowOthers()) {
                holder.header.setText("Birthdays Coming Week");
                holder.header.setVisibility(View.VISIBLE);
            } else {
                holder.header.setVisibility(View.GONE);
            }
        }

        // Listeners are replaced on every bind, so each one captures the contact now at this
        // position rather than one from an earlier bind of this row. An empty address does
        // nothing; otherwise a mailto: SENDTO intent limits the handlers to mail apps and prefills
        // the recipient, subject and greeting.
        holder.ivMail.setOnClickListener(v -> {
            if (obj.getAbEmailaddress().length() > 0) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                // EXTRA_EMAIL expects an array of recipients
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{obj.getAbEmailaddress()});
                intent.putExtra(Intent.EXTRA_SUBJECT, "Happy Birthday");
                intent.putExtra(Intent.EXTRA_TEXT, "Hello "  + obj.getFullname() + ",\n\nHappy Birthday,\n\nWish you all the Happiness,\nHealth, Success and Joy in the year Ahead.");
                context.startActivity(intent);
            }
        });

        holder.ivMessage.setOnClickListener(v -> {
            // The smsto: URI carries the cell number as the recipient, and the sms_body extra
            // prefills the greeting.
            Uri uri = Uri.parse("smsto:" + obj.getAbCell());
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            intent.putExtra("sms_body", "Hello "  + obj.getFullname() + ",\nHappy Birthday,\nWish you all the Happiness,\nHealth, Success and Joy in the year Ahead.");
            context.startActivity(intent);
        });

        holder.ivPhone.setOnClickListener(v -> {
            if (obj.getAbCell().length() > 0) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + obj.getAbCell()));
                context.startActivity(intent);
            }
        });

        holder.llContact.setOnClickListener(v -> {
            // Each extra is read back by its key, so renaming a key changes what
            // ConversationsActivity receives under it.
            Intent intent = new Intent(context, ConversationsActivity.class);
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
        return contactList.size();
    }
}
