/*
 * Lists the names of stored table values in a drawer, one text row per record, and reports row
 * taps with the row's adapter position. The click callback uses the listener type declared in
 * RightDrawerRecyclerAdapter, so a single listener implementation can serve both drawer adapters.
 */
package com.dorrinex.dorrinex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.modal.DatabaseRetrieveTableValue;

import java.util.ArrayList;
import java.util.List;

public class RightDrawerAdapterForKundli extends RecyclerView.Adapter<RightDrawerAdapterForKundli.viewHolder> {
    public Context context;
    /**
     * The initial value is replaced by the constructor argument, and getItemCount treats a null
     * list as empty.
     */
    private List<DatabaseRetrieveTableValue> list = new ArrayList<>();
    private RightDrawerRecyclerAdapter.RightDawerItemClickListener clickListener;

    public RightDrawerAdapterForKundli(Context context, List<DatabaseRetrieveTableValue> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout_width and layout_height of the drawer_item root
        // are not applied, and RecyclerView supplies default layout params instead.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_item,null);
        viewHolder mViewHolder = new viewHolder(itemView);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(viewHolder holder, int position) {
        holder.textView.setText(list.get(position).getValueName());

    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public void setOnItemClickListener(RightDrawerRecyclerAdapter.RightDawerItemClickListener clickListener){
        this.clickListener = clickListener;
    }

    public class viewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textView;

        public viewHolder(View itemView) {
            super(itemView);
            textView = (TextView)itemView.findViewById(R.id.drawer_textview);
            // The listener is on the whole row view, not just the text.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // setOnItemClickListener must have been called before any tap reaches here.
            clickListener.onItemClick(v,getAdapterPosition());
        }
    }

    public interface RightDawerItemClickListener {
        public void onItemClick(View view , int position);

    }
}
