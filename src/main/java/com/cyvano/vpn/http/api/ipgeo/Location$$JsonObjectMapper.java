/*
 * LoganSquare mapper for the nested location object: parse reads city, country, country code,
 * region, region code and the two coordinates by JSON key, and serialize writes them back under
 * the same keys.
 */
package com.cyvano.vpn.http.api.ipgeo;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class Location$$JsonObjectMapper extends JsonMapper<Location> {
    @Override
    public Location parse(JsonParser jsonParser) throws IOException {
        Location location = new Location();
        // Needed only when parsing starts at the top level; as a nested value of IpGeoResponse,
        // the parser is already on START_OBJECT.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            // A JSON null or non-object location yields null, so the response's location field
            // stays null.
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(location, fieldName, jsonParser);
            // Skips the body of any object or array value, including those of unknown keys,
            // keeping the loop aligned on field names.
            jsonParser.skipChildren();
        }
        return location;
    }

    @Override
    public void parseField(Location location, String fieldName, JsonParser jsonParser) throws IOException {
        if ("city".equals(fieldName)) {
            location.setCity(jsonParser.getValueAsString(null));
        } else if ("country".equals(fieldName)) {
            location.setCountry(jsonParser.getValueAsString(null));
        } else if ("country_code".equals(fieldName)) {
            location.setCountryCode(jsonParser.getValueAsString(null));
        } else if ("latitude".equals(fieldName)) {
            // getValueAsDouble converts a string such as "12.5" to 12.5 but turns a non-numeric
            // one such as "abc" into 0.0 rather than failing.
            location.setLatitude(jsonParser.getValueAsDouble());
        } else if ("longitude".equals(fieldName)) {
            location.setLongitude(jsonParser.getValueAsDouble());
        } else if ("region".equals(fieldName)) {
            location.setRegion(jsonParser.getValueAsString(null));
        } else if ("region_code".equals(fieldName)) {
            location.setRegionCode(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(Location location, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (location.getCity() != null) {
            jsonGenerator.writeStringField("city", location.getCity());
        }
        if (location.getCountry() != null) {
            jsonGenerator.writeStringField("country", location.getCountry());
        }
        if (location.getCountryCode() != null) {
            jsonGenerator.writeStringField("country_code", location.getCountryCode());
        }
        // The coordinates are written unconditionally, unlike the string fields, which are left
        // out when null.
        jsonGenerator.writeNumberField("latitude", location.getLatitude());
        jsonGenerator.writeNumberField("longitude", location.getLongitude());
        if (location.getRegion() != null) {
            jsonGenerator.writeStringField("region", location.getRegion());
        }
        if (location.getRegionCode() != null) {
            jsonGenerator.writeStringField("region_code", location.getRegionCode());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
