/*
 * Shows a checkable, filterable list of named items, using the same row layout as
 * MultiSelectRecyclerAdapter. Its filter keeps names that contain the typed text anywhere, not
 * only at the start. updateList sets both the full and the shown list. The filter publishes the
 * narrowed list and the lowercased query, which onBindViewHolder uses to colour the first match in
 * each name. A row tap flips the checkbox; the checkbox listener stores the state on the shared
 * model, then the name goes to OnItemClickListenerPrefrence as checked or unchecked.
 */
package com.dorrinex.dorrinex.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.modal.MultipleSelectDataModel;

import java.util.ArrayList;
import java.util.List;

public class MultipleSelectRecyclerPrefrencesAdapter extends RecyclerView.Adapter<MultipleSelectRecyclerPrefrencesAdapter.ViewHolder> implements Filterable {

    private static final String TAG = "MultipleSelectRecyclerPrefrencesAdapter";

    /**
     * `list` is the full source for filtering, and mfilteredList is the list shown. updateList
     * makes both refer to the same object.
     */
    private List<MultipleSelectDataModel> list = new ArrayList<>();
    private List<MultipleSelectDataModel> mfilteredList = new ArrayList<>();
    public OnItemClickListenerPrefrence onItemClickListener;
    private Context context;
    /**
     * Holds the lowercased constraint from the last publishResults. While it is empty, names are
     * shown without highlighting.
     */
    public  String searchedString="";

    public MultipleSelectRecyclerPrefrencesAdapter(Context context) {
        this.context = context;
    }

    public void updateList(List<MultipleSelectDataModel> list) {
        this.list = list;
        mfilteredList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_item_step_three_registration, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final MultipleSelectDataModel model = mfilteredList.get(position);
        String item=model.getName().toLowerCase();
        holder.drawerStepThreeTextview.setText(model.getName());
        // The length check uses the untrimmed text, but the match uses the trimmed text. A query
        // of only spaces passes the check and trims to "", giving a zero-length span at 0 that
        // colours nothing. Example: "ban" in "urban" starts at 2 and ends at 5.
        if (item.contains(searchedString.trim()) && searchedString.length()>0) {
            int startPos = item.indexOf(searchedString.trim());
            int endPos = startPos + searchedString.trim().length();
            // The span covers the name in its original case, while the positions come from its
            // lowercase copy.
            Spannable spanText = Spannable.Factory.getInstance().newSpannable(model.getName());
            spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.colorPrimary)), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.drawerStepThreeTextview.setText(spanText, TextView.BufferType.SPANNABLE);
        }

        // The previous listener is cleared before the state is restored, so a recycled holder does
        // not write its old row's state into a model.
        holder.rightDrawerCheckbox.setOnCheckedChangeListener(null);

        if (model.getChecked()) {
            holder.rightDrawerCheckbox.setChecked(true);
        } else { holder.rightDrawerCheckbox.setChecked(false); }

        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setChecked fires the checkbox listener, which stores the new state on the model,
                // before the check or uncheck callback below is chosen.
                holder.rightDrawerCheckbox.setChecked(!holder.rightDrawerCheckbox.isChecked());
                if (holder.rightDrawerCheckbox.isChecked()) {
                    onItemClickListener.onItemCheck(model.getName());
                } else onItemClickListener.onItemUnCheck(model.getName());
            }
        });

        holder.rightDrawerCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The position is looked up when the event fires, so the model updated is the one
                // the row currently shows in mfilteredList.
                MultipleSelectDataModel contact = mfilteredList.get(holder.getAdapterPosition());
                contact.setChecked(isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mfilteredList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The match is a case-insensitive substring test: "ban" matches both "Bangalore"
                // and "Urban". An empty constraint returns the full list object itself.
                String charString = charSequence.toString().toLowerCase();
                List<MultipleSelectDataModel> result;
                if (charString.isEmpty()) {
                    result = list;
                } else {
                    ArrayList<MultipleSelectDataModel> filteredList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getName().toLowerCase().contains(charString)) {
                            filteredList.add(list.get(i));
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The query is lowercased so it lines up with the lowercased name that
                // onBindViewHolder searches.
                searchedString = constraint.toString().toLowerCase();
                // The cast is to List, so whatever list type updateList received works when the
                // constraint is empty.
                mfilteredList = (List<MultipleSelectDataModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public void setOnItemClickListener(OnItemClickListenerPrefrence onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.right_drawer_checkbox)
        CheckBox rightDrawerCheckbox;
        @BindView(R.id.drawer_textview_step_three)
        TextView drawerStepThreeTextview;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A non-clickable checkbox lets taps fall through to the row listener, which flips the
            // state itself.
            rightDrawerCheckbox.setClickable(false);
        }

        public void setOnClickListener(View.OnClickListener clickListener) {
            itemView.setOnClickListener(clickListener);
        }
    }

    /**
     * Check and uncheck callbacks receive the item's display name rather than its position.
     */
    public interface OnItemClickListenerPrefrence {
        void onItemClick(int position);
        void onItemCheck(String item);
        void onItemUnCheck(String item);
    }
}
