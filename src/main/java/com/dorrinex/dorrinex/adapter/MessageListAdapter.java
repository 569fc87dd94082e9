/*
 * Binds messages to rows showing the sender name, the message text and the date, and tracks
 * selected rows in a SparseBooleanArray keyed by position. toggleSelection flips one row and
 * removeSelection clears them all. Each change calls notifyDataSetChanged, so onBindViewHolder
 * shows or hides the selection overlay for every visible row. Callers read getSelectedCount and
 * getSelectedIds to act on the current selection.
 */
package com.dorrinex.dorrinex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.modal.AllMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends SelectableAdapter<MessageListAdapter.MessageViewHolder> {
    private Context context;
    private List<AllMessage> allMessageList = new ArrayList<>();
    /**
     * Only selected positions are stored, each as true. Keys are adapter positions, not message
     * ids.
     */
    private SparseBooleanArray mSelectedItemsIds;


    public MessageListAdapter(Context context, List<AllMessage> allMessageList) {
        this.context = context;
        this.allMessageList = allMessageList;
        mSelectedItemsIds = new SparseBooleanArray();
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.message_list_item_ui, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MessageViewHolder holder, final int position) {
        holder.messageListTitle.setText(allMessageList.get(position).getSenderName());
        holder.messageListSmallDescription.setText(allMessageList.get(position).getMessage());

        // SparseBooleanArray.get returns false for a missing key, so any row never selected hides
        // the overlay.
        holder.selectedOverlay.setVisibility(mSelectedItemsIds.get(position) ? View.VISIBLE : View.GONE);
        holder.messageDate.setText(allMessageList.get(position).getMessageDate());
        // "N" gives a black title and "Y" dark gray. Any other value leaves whatever colour the
        // holder already had.
        if (allMessageList.get(position).getReadStatus().equals("N")) {
            holder.messageListTitle.setTextColor(Color.BLACK);
        } else if (allMessageList.get(position).getReadStatus().equals("Y")) {
            holder.messageListTitle.setTextColor(Color.DKGRAY);
        }

    }

    @Override
    public int getItemCount() {
        return allMessageList.size();
    }

    @Override
    public void toggleSelection(int position) {
        // Example: if position 3 is unselected, get returns false, so selectView(3, true) stores
        // it; a second call passes false and deletes it.
        selectView(position, !mSelectedItemsIds.get(position));
    }

    public void removeSelection() {
        // A new array is assigned rather than clearing the old one, so a reference returned
        // earlier by getSelectedIds keeps its old entries.
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    private void selectView(int position, boolean value) {
        // Deleting instead of storing false keeps size() equal to the number of selected rows,
        // which getSelectedCount relies on.
        if (value)
            mSelectedItemsIds.put(position, value);
        else
            mSelectedItemsIds.delete(position);
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return mSelectedItemsIds.size();
    }

    public SparseBooleanArray getSelectedIds() {
        // This returns the live array, so later toggles change what the caller holds, until
        // removeSelection replaces it.
        return mSelectedItemsIds;
    }

    class MessageViewHolder extends RecyclerView.ViewHolder {
        ImageView identifierImageView;
        TextView messageDate, messageListSmallDescription, messageListTitle;
        View selectedOverlay;

        MessageViewHolder(View view) {
            super(view);
            identifierImageView = view.findViewById(R.id.identifier_imageView);
            messageDate = view.findViewById(R.id.message_date);
            messageListSmallDescription = view.findViewById(R.id.message_list_small_description);
            messageListTitle = view.findViewById(R.id.message_list_title);
            selectedOverlay = itemView.findViewById(R.id.selectedOverlay);

            // Returning false leaves the long press unconsumed, so other handlers still receive
            // it.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return false;
                }
            });
        }
    }

}
