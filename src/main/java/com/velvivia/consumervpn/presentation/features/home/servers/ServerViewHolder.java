/*
 * Generic RecyclerView holder that inflates the given layout from the parent's context with
 * attachToRoot false, leaving attachment to the RecyclerView. The parent is null-checked before
 * inflation.
 */
package com.velvivia.consumervpn.presentation.features.home.servers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class ServerViewHolder<T> extends RecyclerView.ViewHolder {

    public ServerViewHolder(ViewGroup parent, int resource) {
        super(LayoutInflater.from(checkParent(parent).getContext())
                .inflate(resource, parent, false));
    }

    private static ViewGroup checkParent(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return parent;
    }

    /**
     * FastestViewHolder implements this by disposing its click subscription.
     */
    public abstract void recycle();

    public interface ServerItemClickListener {
        /**
         * Receives the clicked row view, its adapter position and the bound item.
         */
        void onItemClicked(View view, int index, ServerListItem item);
    }
}
