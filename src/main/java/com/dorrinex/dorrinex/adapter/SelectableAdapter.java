package com.dorrinex.dorrinex.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter whose rows can be selected one by one.
 */
public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Selects the row at position if it is not selected, and deselects it otherwise.
     */
    public abstract void toggleSelection(int position);
}
