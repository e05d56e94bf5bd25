/*
 * Shows the server list in a RecyclerView backed by a ServerListAdapter, whose row taps go to
 * SecondaryPresenter.onItemClicked. The presenter sends the rebuilt rows back through showServers.
 * onCreate injects the fragment before any view exists.
 */
package com.velvivia.consumervpn.presentation.features.home.secondary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altervpn.android.R;
import com.velvivia.consumervpn.presentation.base.view.BaseFragment;
import com.velvivia.consumervpn.presentation.di.ComponentHolder;
import com.velvivia.consumervpn.presentation.features.home.servers.ServerListAdapter;
import com.velvivia.consumervpn.presentation.features.home.servers.ServerListItem;
import com.velvivia.consumervpn.presentation.helper.ActivityHelper;

import java.util.List;

/**
 * The server list.
 */
public final class SecondaryFragment extends BaseFragment<SecondaryPresenter> implements SecondaryView {

    ActivityHelper activityHelper;
    /**
     * Created together with the fragment, so the adapter and its items survive view re-creation.
     * The click lambda looks up the presenter at tap time.
     */
    private final ServerListAdapter adapter =
        new ServerListAdapter((view, index, item) -> getPresenter().onItemClicked(item));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentHolder.INSTANCE.component(requireActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a RecyclerView, or this cast throws ClassCastException.
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_secondary, container, false);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void attachView() {
        getPresenter().attachView(this);
    }

    @Override
    public void showServers(List<ServerListItem> items) {
        // setItems replaces the adapter's list and redraws every row.
        adapter.setItems(items);
    }
}
