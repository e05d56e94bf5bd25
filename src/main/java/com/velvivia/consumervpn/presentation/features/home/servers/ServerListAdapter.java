/*
 * Feeds the server list's RecyclerView. Whether an item is a FastestItem decides its view type,
 * which in turn decides the holder class that is created and bound. Every holder reports taps to
 * the single listener given at construction.
 */
package com.velvivia.consumervpn.presentation.features.home.servers;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The server list: the fastest row, then a row per server.
 */
public final class ServerListAdapter extends RecyclerView.Adapter<ServerViewHolder<?>> {

    private final ServerViewHolder.ServerItemClickListener listener;
    private List<ServerListItem> items = new ArrayList<>();

    public ServerListAdapter(ServerViewHolder.ServerItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<ServerListItem> items) {
        // Keeps the caller's list by reference, and notifyDataSetChanged redraws every row because
        // no diff is computed.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return (items.get(position) instanceof FastestItem ? ServerViewType.FastestViewType
            : ServerViewType.CountryViewType).getValue();
    }

    @Override
    public ServerViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the fastest value gets a ServerItemViewHolder.
        return viewType == ServerViewType.FastestViewType.getValue()
            ? new FastestViewHolder(parent) : new ServerItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ServerViewHolder<?> holder, int position) {
        ServerListItem item = items.get(position);
        // The casts rely on getItemViewType having chosen this holder from the same item's class.
        if (holder instanceof FastestViewHolder) {
            ((FastestViewHolder) holder).bind((FastestItem) item, listener);
        } else {
            ((ServerItemViewHolder) holder).bind((ServerItem) item, listener);
        }
    }

    @Override
    public void onViewRecycled(ServerViewHolder<?> holder) {
        // Lets the holder release what it bound before reuse; ServerItemViewHolder clears its
        // click listener.
        holder.recycle();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
