/*
 * LoganSquare mapper between Jackson tokens and IpGeoResponse. parse walks the object's fields and
 * hands each one to parseField, which fills ip as a string and delegates location to the shared
 * Location mapper. serialize writes the same two keys back and skips any that are null.
 */
package com.cyvano.vpn.http.api.ipgeo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class IpGeoResponse$$JsonObjectMapper extends JsonMapper<IpGeoResponse> {
    private static final JsonMapper<Location> COM_CYVANO_VPN_HTTP_API_IPGEO_LOCATION__JSONOBJECTMAPPER = LoganSquare.mapperFor(Location.class);

    @Override
    public IpGeoResponse parse(JsonParser jsonParser) throws IOException {
        IpGeoResponse ipGeoResponse = new IpGeoResponse();
        // A fresh parser has no current token yet, so one is read; a nested call already sits on
        // its START_OBJECT.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            // Any non-object value, such as JSON null or an array, is skipped whole and yields
            // null rather than a partial object.
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(ipGeoResponse, fieldName, jsonParser);
            // When an unknown field holds an object or array, skipChildren jumps to its end so the
            // loop's next token is the following field name; for scalar values it does nothing.
            jsonParser.skipChildren();
        }
        return ipGeoResponse;
    }

    @Override
    public void parseField(IpGeoResponse ipGeoResponse, String fieldName, JsonParser jsonParser) throws IOException {
        if ("ip".equals(fieldName)) {
            ipGeoResponse.setIp(jsonParser.getValueAsString(null));
        } else if ("location".equals(fieldName)) {
            ipGeoResponse.setLocation(COM_CYVANO_VPN_HTTP_API_IPGEO_LOCATION__JSONOBJECTMAPPER.parse(jsonParser));
        }
    }

    @Override
    public void serialize(IpGeoResponse ipGeoResponse, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (ipGeoResponse.getIp() != null) {
            jsonGenerator.writeStringField("ip", ipGeoResponse.getIp());
        }
        if (ipGeoResponse.getLocation() != null) {
            jsonGenerator.writeFieldName("location");
            COM_CYVANO_VPN_HTTP_API_IPGEO_LOCATION__JSONOBJECTMAPPER.serialize(ipGeoResponse.getLocation(), jsonGenerator, true);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
