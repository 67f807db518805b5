/*
 * Shows each stored ChallanInfo as one line of text in a RecyclerView, using the platform's
 * single-TextView list row. The list reference is kept as given, so HomeActivity refreshes the
 * screen by building a new adapter.
 */
package com.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.collection.ChallanInfo;

import java.util.List;

public class ChallanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<ChallanInfo> list;

    public ChallanAdapter(List<ChallanInfo> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because simple_list_item_1's root view is the TextView itself. The line
        // is number, HCF name and status, separated by two spaces.
        ChallanInfo c = list.get(position);
        ((TextView) holder.itemView).setText(c.ChallanNo + "  " + c.InstituteName + "  " + c.Status);
    }

    @Override
    public int getItemCount() { return list.size(); }
}
