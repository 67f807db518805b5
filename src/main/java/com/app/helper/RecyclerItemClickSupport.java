/*
 * Declares the callback adapters use to report a tapped row with its object.
 */
package com.app.helper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerItemClickSupport {
    public interface OnItemClickListener<T> {
        void onItemClicked(RecyclerView recyclerView, int position, View v, T object);
    }
}
