// Stand-in for the VPN SDK's stored pop entity; the same thing as app.model.Pop, with its builder.
package app.vpn.sdk.entity;

public class Pop extends app.model.Pop {

    private Pop(PopBuilder b) {
        super(b.name, b.city, b.country, b.countryCode, b.latitude, b.longitude);
    }

    public static PopBuilder builder() {
        return new PopBuilder();
    }

    public static final class PopBuilder {
        private String name;
        private String city;
        private String country;
        private String countryCode;
        private double latitude;
        private double longitude;

        public PopBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public PopBuilder setCity(String city) {
            this.city = city;
            return this;
        }

        public PopBuilder setCountry(String country) {
            this.country = country;
            return this;
        }

        public PopBuilder setCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public PopBuilder setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public PopBuilder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Pop build() {
            return new Pop(this);
        }
    }
}
