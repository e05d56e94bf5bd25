/*
 * Base type for server list rows, holding mutable selected and expanded flags. getPosition returns
 * -1 in every case, because position is final and initialised to that value.
 */
package com.velvivia.consumervpn.presentation.features.home.servers;

public abstract class ServerListItem {

    private final int position = -1;
    private boolean isSelected;
    private boolean isExpanded;

    public int getPosition() {
        return position;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }
}
