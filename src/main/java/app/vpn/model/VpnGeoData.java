/*
 * Carries geolocation data for an IP address (IP, latitude, longitude, country code, city) and
 * passes it between Android components as a Parcelable. writeToParcel writes the five fields in a
 * fixed order. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order. Only the country code must be non-null; IP and city may be null.
 */
package app.vpn.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VpnGeoData implements Parcelable {
    /**
     * Android looks this public static field up by name to recreate instances from a parcel; the
     * null argument only selects the marker constructor.
     */
    public static final VpnGeoDataCreator CREATOR = new VpnGeoDataCreator(null);
    private final String geoCity;
    private final String geoCountryCode;
    private final String geoIp;
    private final double geoLatitude;
    private final double geoLongitude;

    public VpnGeoData(String geoIp, double geoLatitude, double geoLongitude, String geoCountryCode, String geoCity) {
        Intrinsics.checkNotNullParameter(geoCountryCode, "geoCountryCode");
        this.geoIp = geoIp;
        this.geoLatitude = geoLatitude;
        this.geoLongitude = geoLongitude;
        this.geoCountryCode = geoCountryCode;
        this.geoCity = geoCity;
    }

    public final String getGeoCity() {
        return this.geoCity;
    }

    public final String getGeoCountryCode() {
        return this.geoCountryCode;
    }

    public final String getGeoIp() {
        return this.geoIp;
    }

    public final double getGeoLatitude() {
        return this.geoLatitude;
    }

    public final double getGeoLongitude() {
        return this.geoLongitude;
    }

    public VpnGeoData(Parcel source) {
        // Reads in exactly the order writeToParcel writes. A null country code from the parcel
        // becomes an empty string, so the main constructor's non-null check does not throw.
        this(source.readString(), source.readDouble(), source.readDouble(), Objects.toString(source.readString(), ""), source.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.geoIp);
        parcel.writeDouble(this.geoLatitude);
        parcel.writeDouble(this.geoLongitude);
        parcel.writeString(this.geoCountryCode);
        parcel.writeString(this.geoCity);
    }

    public static final class VpnGeoDataCreator implements Parcelable.Creator<VpnGeoData> {
        private VpnGeoDataCreator() {
        }

        public VpnGeoDataCreator(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public VpnGeoData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new VpnGeoData(parcel);
        }

        @Override
        public VpnGeoData[] newArray(int size) {
            return new VpnGeoData[size];
        }
    }

    public String toString() {
        return "VpnGeoData(geoIp=" + this.geoIp + ", geoLatitude=" + this.geoLatitude + ", geoLongitude=" + this.geoLongitude + ", geoCountryCode=" + this.geoCountryCode + ", geoCity=" + this.geoCity + ")";
    }

    /**
     * Each double is hashed by folding the 64 bits from doubleToLongBits into 32 with an xor of
     * the high and low halves.
     */
    public int hashCode() {
        String geoIp = this.geoIp;
        int result = (geoIp != null ? geoIp.hashCode() : 0) * 31;
        long latitudeBits = Double.doubleToLongBits(this.geoLatitude);
        long longitudeBits = Double.doubleToLongBits(this.geoLongitude);
        String geoCountryCode = this.geoCountryCode;
        result = (((((result + ((int) (latitudeBits ^ (latitudeBits >>> 32)))) * 31) + ((int) (longitudeBits ^ (longitudeBits >>> 32)))) * 31) + (geoCountryCode != null ? geoCountryCode.hashCode() : 0)) * 31;
        String geoCity = this.geoCity;
        return result + (geoCity != null ? geoCity.hashCode() : 0);
    }

    /**
     * Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps equals
     * consistent with the bit-based hashCode.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VpnGeoData) {
                VpnGeoData vpnGeoData = (VpnGeoData) obj;
                if (Intrinsics.areEqual(this.geoIp, vpnGeoData.geoIp) && Double.compare(this.geoLatitude, vpnGeoData.geoLatitude) == 0 && Double.compare(this.geoLongitude, vpnGeoData.geoLongitude) == 0 && Intrinsics.areEqual(this.geoCountryCode, vpnGeoData.geoCountryCode) && Intrinsics.areEqual(this.geoCity, vpnGeoData.geoCity)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }
}
