/*
 * Lists HCFs by name from InstituteInfo rows and routes taps to a listener supplied by the caller.
 * The adapter remembers the RecyclerView it is attached to, so the listener gets that view along
 * with the position, the tapped view and the row's object. A tap on the whole row and a tap on its
 * map button both reach the same listener, which can tell them apart by the view passed in.
 */
package com.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.collection.InstituteInfo;
import com.app.helper.RecyclerItemClickSupport.OnItemClickListener;
import com.bmw.demo.driver.ep.R;

import java.util.List;

public class InstituteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final OnItemClickListener<InstituteInfo> listener;
    private final List<InstituteInfo> list;
    /**
     * Null until onAttachedToRecyclerView runs. The click lambda reads it when a tap happens, not
     * when the row is bound.
     */
    private RecyclerView recyclerView;

    public InstituteAdapter(Context context, OnItemClickListener<InstituteInfo> listener, List<InstituteInfo> list) {
        this.context = context;
        this.listener = listener;
        this.list = list;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) { this.recyclerView = recyclerView; }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_institute, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View.OnClickListener click = v -> listener.onItemClicked(recyclerView, position, v, list.get(position));
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(list.get(position).InstituteName);
        holder.itemView.setOnClickListener(click);
        holder.itemView.findViewById(R.id.btn_map).setOnClickListener(click);
    }

    @Override
    public int getItemCount() { return list.size(); }
}
