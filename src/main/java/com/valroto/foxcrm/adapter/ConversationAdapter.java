/*
 * Binds a list of conversation records to RecyclerView rows that show notes, description, priority
 * and a status line built from the appointment fields. Tapping a row hands its record to the
 * listener given at construction, so the owning screen decides what a selection does. The list is
 * held by reference and read by position.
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

import com.valroto.foxcrm.ConversationsActivity;
import com.valroto.foxcrm.R;
import com.valroto.foxcrm.pojo.Conversation;

import java.util.ArrayList;

public class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.MyViewHolder> {
    /**
     * Receives every row tap; it must be non-null, because the click handler calls it directly.
     */
    private ConversationsActivity.ConversationSelectListener conversationSelectListener;
    private ArrayList<Conversation> conversationList;
    private Context context;

    public ConversationAdapter(Context context, ArrayList<Conversation> conversationList, ConversationsActivity.ConversationSelectListener conversationSelectListener) {
        this.conversationList = conversationList;
        this.context = context;
        this.conversationSelectListener = conversationSelectListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearLayout;
        private TextView tvNotes;
        private TextView tvDate;
        private TextView tvSub;
        private TextView tvStatus;
        private TextView tvPriority;

        public MyViewHolder(View view) {
            super(view);
            linearLayout = view.findViewById(R.id.linearLayout);
            tvNotes = view.findViewById(R.id.tvNotes);
            tvDate = view.findViewById(R.id.tvDate);
            tvSub = view.findViewById(R.id.tvSub);
            tvStatus = view.findViewById(R.id.tvStatus);
            tvPriority = view.findViewById(R.id.tvPriority);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_conversation, parent, false);

        return new MyViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ConversationAdapter.MyViewHolder holder, int position) {
        Conversation obj = conversationList.get(position);
        holder.tvNotes.setText(obj.getLbNotes());
        // Keeps only the text before the first T, so a timestamp shaped like YYYY-MM-DDThh:mm:ss
        // shows just its date part; a value with no T is shown whole.
        holder.tvDate.setText(obj.getLbTranDate().split("T")[0]);
        holder.tvSub.setText(obj.getLbDescription());
        holder.linearLayout.setOnClickListener(v -> {
            // Pass the selected conversation to the listener
            conversationSelectListener.onConversationSelect(obj);
        });
        holder.tvDate.setVisibility(View.GONE);

        holder.tvPriority.setText(obj.getLbAlertPriorityString());

        String status;
        // Status code 2 means completed; every other value, including 0, reads as pending.
        if(obj.getLbAppoinmentStatus() == 2)
            status = "Completed on ";
        else
            status = "Pending as on ";

        String date = obj.getLbAppointmentDate().split("T")[0];
        String time = obj.getLbAppoinmentTime();

        // For example, status 2 with date part D and time 10:30 gives "Completed on D at 10:30";
        // the time string is shown as stored.
        holder.tvStatus.setText(status + date + " at " + time);
    }

    @Override
    public int getItemCount() {
        return conversationList.size();
    }
}
