/*
 * Describes the current connection for display through five non-null strings: server name, IP
 * address, city, country code and country. The no-argument and mask constructors fill in
 * placeholder values. equals, hashCode and toString cover all five fields.
 */
package app.vpn.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VpnConnectionInfo {
    private final String city;
    private final String country;
    private final String countryCode;
    private final String ipAddress;
    private final String name;

    public VpnConnectionInfo() {
        this(null, null, null, null, null, 31, null);
    }

    /**
     * Compares name, ipAddress, city, countryCode and country in that order, the same order
     * hashCode mixes them, which differs from the field declaration order.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VpnConnectionInfo) {
                VpnConnectionInfo vpnConnectionInfo = (VpnConnectionInfo) obj;
                if (Intrinsics.areEqual(this.name, vpnConnectionInfo.name) && Intrinsics.areEqual(this.ipAddress, vpnConnectionInfo.ipAddress) && Intrinsics.areEqual(this.city, vpnConnectionInfo.city) && Intrinsics.areEqual(this.countryCode, vpnConnectionInfo.countryCode) && Intrinsics.areEqual(this.country, vpnConnectionInfo.country)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String name = this.name;
        int result = (name != null ? name.hashCode() : 0) * 31;
        String ipAddress = this.ipAddress;
        result = (result + (ipAddress != null ? ipAddress.hashCode() : 0)) * 31;
        String city = this.city;
        result = (result + (city != null ? city.hashCode() : 0)) * 31;
        String countryCode = this.countryCode;
        result = (result + (countryCode != null ? countryCode.hashCode() : 0)) * 31;
        String country = this.country;
        return result + (country != null ? country.hashCode() : 0);
    }

    public String toString() {
        return "VpnConnectionInfo(name=" + this.name + ", ipAddress=" + this.ipAddress + ", city=" + this.city + ", countryCode=" + this.countryCode + ", country=" + this.country + ")";
    }

    /**
     * Every argument is checked, so a null throws instead of being stored.
     */
    public VpnConnectionInfo(String name, String ipAddress, String city, String countryCode, String country) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(ipAddress, "ipAddress");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(country, "country");
        this.name = name;
        this.ipAddress = ipAddress;
        this.city = city;
        this.countryCode = countryCode;
        this.country = country;
    }

    // Each set bit of the mask replaces the matching argument with its default value.
    public VpnConnectionInfo(String name, String ipAddress, String city, String countryCode, String country, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? "No Connection" : name, (defaultsMask & 2) != 0 ? "0.0.0.0" : ipAddress, (defaultsMask & 4) != 0 ? "" : city, (defaultsMask & 8) != 0 ? "" : countryCode, (defaultsMask & 16) != 0 ? "" : country);
    }

    public final String getCity() {
        return this.city;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getIpAddress() {
        return this.ipAddress;
    }

    public final String getName() {
        return this.name;
    }
}
