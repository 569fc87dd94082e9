/*
 * Shows a list of plain strings as drawer rows and reports which row was tapped. It declares the
 * click listener interface that RightDrawerAdapterForKundli also uses.
 */
package com.dorrinex.dorrinex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrinex.dorrinex.R;

import java.util.ArrayList;
import java.util.List;

public class RightDrawerRecyclerAdapter extends RecyclerView.Adapter<RightDrawerRecyclerAdapter.ReviewHolder> {

    public Context context;
    /**
     * The initial value is replaced by the constructor argument without copying, and a null list
     * gives zero rows.
     */
    private List<String> list = new ArrayList<>();
    private RightDawerItemClickListener clickListener;

    public RightDrawerRecyclerAdapter(Context context, List<String> list){
        this.context = context;
        this.list = list;
    }
    @Override
    public ReviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root leaves the layout size attributes of the drawer_item root
        // unapplied.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_item,null);
        ReviewHolder mViewHolder = new ReviewHolder(itemView);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(ReviewHolder holder, int position) {
        holder.textView.setText(list.get(position));


    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Holds a single listener, and a later call replaces the earlier one.
     */
    public void setOnItemClickListener(RightDawerItemClickListener clickListener){
        this.clickListener = clickListener;
    }

    public class ReviewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

       TextView textView;

        public ReviewHolder(View itemView) {
            super(itemView);
            textView = (TextView)itemView.findViewById(R.id.drawer_textview);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener must be set before the first tap. The position can be
            // RecyclerView.NO_POSITION (-1) while the row is being removed.
            clickListener.onItemClick(v,getAdapterPosition());

        }
    }

    /**
     * Receives the tapped row view and its adapter position.
     */
    public interface RightDawerItemClickListener {
        public void onItemClick(View view , int position);

    }
}
