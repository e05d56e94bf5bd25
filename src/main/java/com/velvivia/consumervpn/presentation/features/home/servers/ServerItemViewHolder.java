/*
 * Binds a ServerItem to a row view: it shows the name, picks the selected or plain ripple
 * background, and reports taps with the row's position. recycle drops the click listener.
 */
package com.velvivia.consumervpn.presentation.features.home.servers;

import android.view.ViewGroup;
import android.widget.TextView;

import com.altervpn.android.R;
import com.velvivia.consumervpn.ViewIds;

/**
 * A server's row: its name, on the selected background when selected.
 */
public final class ServerItemViewHolder extends ServerViewHolder<ServerItem> {

    public ServerItemViewHolder(ViewGroup parent) {
        // Server rows reuse the fastest row's layout, so the name goes into that layout's
        // fastestTextView.
        super(parent, R.layout.view_servers_item_row_fastest);
    }

    public void bind(ServerItem item, ServerItemClickListener callback) {
        ((TextView) itemView.findViewById(ViewIds.fastestTextView)).setText(item.getName());
        itemView.setBackgroundResource(item.isSelected()
            ? R.drawable.bg_row_servers_selected_ripple : R.drawable.bg_row_servers_ripple);
        itemView.setOnClickListener(view -> callback.onItemClicked(view, getAdapterPosition(), item));
    }

    @Override
    public void recycle() {
        itemView.setOnClickListener(null);
    }
}
