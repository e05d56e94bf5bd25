/*
 * Row kinds for the server list. Each carries a fixed integer from 0 to 3, which getValue returns.
 */
package com.velvivia.consumervpn.presentation.features.home.servers;

enum ServerViewType {
    FastestViewType(0),
    CountryViewType(1),
    CityViewType(2),
    CityCountryViewType(3);

    private final int value;

    ServerViewType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
