/*
 * Represents a server location (name, city, country, country code, coordinates and server count)
 * that passes between Android components as a Parcelable. Instances come from a database join row,
 * from a parcel or from direct values. toPop turns one back into a Pop entity. The Parcel
 * constructor must read in the order writeToParcel writes: four strings, two doubles, then the
 * int.
 */
package app.vpn.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import app.vpn.sdk.db.query.join.PopJoin;
import app.vpn.sdk.entity.Pop;
import kotlin.jvm.internal.Intrinsics;

public final class VpnPop implements Parcelable {
    /**
     * Android finds this public static field by name; the null check rejects a null parcel before
     * any read.
     */
    public static final Parcelable.Creator<VpnPop> CREATOR = new Parcelable.Creator<VpnPop>() {
        @Override
        public VpnPop createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new VpnPop(source);
        }

        @Override
        public VpnPop[] newArray(int size) {
            return new VpnPop[size];
        }
    };
    private final String name;
    private final String city;
    private final String country;
    private final String countryCode;
    private final double latitude;
    private final double longitude;
    private final int serverCount;

    public VpnPop(Parcel source) {
        // Each null string read from the parcel becomes empty, so the main constructor's non-null
        // checks never fail on parcel data.
        this(Objects.toString(source.readString(), ""), Objects.toString(source.readString(), ""), Objects.toString(source.readString(), ""), Objects.toString(source.readString(), ""), source.readDouble(), source.readDouble(), source.readInt());
    }

    /**
     * All four strings are checked, and a null throws; coordinates and server count are taken as
     * given.
     */
    public VpnPop(String name, String city, String country, String countryCode, double latitude, double longitude, int serverCount) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        this.name = name;
        this.city = city;
        this.country = country;
        this.countryCode = countryCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.serverCount = serverCount;
    }

    public VpnPop(PopJoin popJoin) {
        // Location fields come from the joined Pop row and the count from the join itself. A null
        // string from the Pop makes the delegated constructor throw.
        this(popJoin.getPop().getName(), popJoin.getPop().getCity(), popJoin.getPop().getCountry(), popJoin.getPop().getCountryCode(), popJoin.getPop().getLatitude(), popJoin.getPop().getLongitude(), popJoin.getServerCount());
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

    /**
     * Only the location fields and coordinates are given to the builder; serverCount is not
     * passed.
     */
    public final Pop toPop() {
        Pop.PopBuilder builder = Pop.builder();
        builder.setName(this.name);
        builder.setCity(this.city);
        builder.setCountry(this.country);
        builder.setCountryCode(this.countryCode);
        builder.setLatitude(this.latitude);
        builder.setLongitude(this.longitude);
        Pop pop = builder.build();
        Intrinsics.checkNotNullExpressionValue(pop, "Pop.builder()\n          \u2026ude)\n            .build()");
        return pop;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.name);
        dest.writeString(this.city);
        dest.writeString(this.country);
        dest.writeString(this.countryCode);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeInt(this.serverCount);
    }

    public String toString() {
        return "VpnPop(name=" + this.name + ", city=" + this.city + ", country=" + this.country + ", countryCode=" + this.countryCode + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", serverCount=" + this.serverCount + ")";
    }

    public int hashCode() {
        String name = this.name;
        int result = (name != null ? name.hashCode() : 0) * 31;
        String city = this.city;
        result = (result + (city != null ? city.hashCode() : 0)) * 31;
        String country = this.country;
        result = (result + (country != null ? country.hashCode() : 0)) * 31;
        String countryCode = this.countryCode;
        result = (result + (countryCode != null ? countryCode.hashCode() : 0)) * 31;
        long latitudeBits = Double.doubleToLongBits(this.latitude);
        long longitudeBits = Double.doubleToLongBits(this.longitude);
        // Coordinates are folded from their 64-bit patterns with an xor of the high and low
        // halves, and serverCount is added last unchanged.
        return ((((result + ((int) (latitudeBits ^ (latitudeBits >>> 32)))) * 31) + ((int) (longitudeBits ^ (longitudeBits >>> 32)))) * 31) + this.serverCount;
    }

    /**
     * Double.compare makes NaN equal to itself and 0.0 differ from -0.0, consistent with the
     * bit-based hash.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VpnPop) {
                VpnPop vpnPop = (VpnPop) obj;
                if (Intrinsics.areEqual(this.name, vpnPop.name) && Intrinsics.areEqual(this.city, vpnPop.city) && Intrinsics.areEqual(this.country, vpnPop.country) && Intrinsics.areEqual(this.countryCode, vpnPop.countryCode) && Double.compare(this.latitude, vpnPop.latitude) == 0 && Double.compare(this.longitude, vpnPop.longitude) == 0 && this.serverCount == vpnPop.serverCount) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }
}
