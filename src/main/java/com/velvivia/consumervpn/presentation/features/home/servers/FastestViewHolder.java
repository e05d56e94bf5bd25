/*
 * Binds a FastestItem to a row inflated from view_servers_item_row_fastest. The row is styled by
 * the item's selection state, and clicks are throttled and passed to a ServerItemClickListener.
 * bind stores the item, applies the styling and subscribes to clicks. recycle disposes that click
 * subscription. The click handler reads the stored item through getItem and the adapter position
 * at click time, so it depends on bind having called setItem first.
 */
package com.velvivia.consumervpn.presentation.features.home.servers;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altervpn.android.R;
import com.velvivia.consumervpn.ViewIds;

import java.util.concurrent.TimeUnit;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FastestViewHolder extends ServerViewHolder<FastestItem> {

    public FastestViewHolder(ViewGroup parent) {
        super(checkParent(parent), R.layout.view_servers_item_row_fastest);
        // Starts as an already disposed handle, so recycle can run before any bind without a null
        // check.
        clickSubscription = Disposables.disposed();
    }

    private static ViewGroup checkParent(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return parent;
    }

    private Disposable clickSubscription;
    public FastestItem currentItem;
    /**
     * Elevation passed to ViewCompat.setElevation for selected rows; unselected rows get 0.
     */
    private static final float SELECTED_ELEVATION_DP = 8F;

    @Override
    public void recycle() {
        clickSubscription.dispose();
    }

    public void bind(FastestItem item, ServerItemClickListener callback) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(callback, "callback");

        // Stored before the click subscription exists, so the handler's getItem call always finds
        // this item.
        setItem(item);

        int textColor;
        Typeface fontStyle;
        Drawable background;
        float elevation;
        // Both branches assign all four values, so a recycled row never keeps the previous item's
        // selected or unselected look.
        if (item.isSelected()) {
            background = ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_row_servers_selected_ripple);
            textColor = ContextCompat.getColor(itemView.getContext(), R.color.server_location_selected_text_color);
            fontStyle = ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_bold);
            elevation = SELECTED_ELEVATION_DP;
        } else {
            background = ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_row_servers_ripple);
            textColor = ContextCompat.getColor(itemView.getContext(), R.color.server_location_text_color);
            fontStyle = ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_regular);
            elevation = 0F;
        }

        ViewCompat.setElevation(itemView, elevation);
        ((TextView) itemView.findViewById(ViewIds.fastestTextView)).setTextColor(textColor);
        ((TextView) itemView.findViewById(ViewIds.fastestTextView)).setTypeface(fontStyle);
        itemView.setBackground(background);

        // throttleFirst lets the first click through and drops the rest for 500 ms. For example,
        // taps at 0, 200 and 600 ms deliver two clicks, at 0 and 600 ms.
        clickSubscription = RxView.clicks(itemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit event) {
                        // getAdapterPosition is evaluated when the click arrives, not when bind
                        // ran, so it reflects moves since binding.
                        callback.onItemClicked(itemView, getAdapterPosition(), getItem());
                    }
                });

    }

    public FastestItem getItem() {
        // Before setItem has run, this throws UninitializedPropertyAccessException naming item, so
        // getItem never returns null.
        if (currentItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        return currentItem;
    }

    public void setItem(FastestItem item) {
        Intrinsics.checkNotNullParameter(item, "<set-?>");
        currentItem = item;
    }
}
