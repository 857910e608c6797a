/*
 * Supplies a base RecyclerView adapter that holds a context and a raw list. Subclasses name a cell
 * layout and wrap each inflated cell in a view holder. The base inflates cells, counts items and
 * edits the list in place, refreshing the whole view after each change.
 */
package com.velleren.allobeirut.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected List itemList;

    public BaseRecyclerAdapter(Context context, List itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    protected abstract int getCellId();

    protected abstract BaseViewHolder getViewHolder(View view);


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing the parent with attachToRoot false applies the parent's layout params to the
        // cell but leaves adding it to RecyclerView.
        View rootView = inflater.inflate(getCellId(), parent, false);
        return (getViewHolder(rootView));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    public void setItemList(List itemList) {
        // Replaces the contents in place rather than the reference, so the list object given to
        // the constructor is the one that changes.
        this.itemList.clear();
        this.itemList.addAll(itemList);
        notifyDataSetChanged();
    }

    public void deleteItem(Object item) {
        if (itemList != null && itemList.contains(item)) {
            itemList.remove(item);
            notifyDataSetChanged();
        }
    }

    public List getItemList() {
        return itemList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return itemList != null ? itemList.size() : 0;
    }
}
