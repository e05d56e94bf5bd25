/*
 * Reads and writes ResponseError as JSON with Jackson's streaming API for LoganSquare. parse walks
 * one object field by field and hands each key to parseField, which fills code and message and
 * ignores any other key. serialize writes the same two keys back.
 */
package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * LoganSquare mapper of ResponseError, written by hand like the other mappers (no annotation
 * processor runs). Unknown keys are skipped.
 */
public final class ResponseError$$JsonObjectMapper extends JsonMapper<ResponseError> {
    @Override
    public ResponseError parse(JsonParser jsonParser) throws IOException {
        ResponseError responseError = new ResponseError();
        // A fresh parser has no current token yet, so it is advanced onto the first one.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything but an object yields null; skipChildren passes over a whole array and does
        // nothing for a scalar.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(responseError, fieldName, jsonParser);
            // Skips the value's nested content when it is an object or array, so
            // {"code":401,"extra":{"a":1},"message":"x"} gives code 401 and message x.
            jsonParser.skipChildren();
        }
        return responseError;
    }

    @Override
    public void parseField(ResponseError responseError, String fieldName, JsonParser jsonParser) throws IOException {
        if ("code".equals(fieldName)) {
            responseError.setCode(jsonParser.getValueAsInt());
        } else if ("message".equals(fieldName)) {
            responseError.setMessage(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(ResponseError responseError, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        jsonGenerator.writeNumberField("code", responseError.getCode());
        if (responseError.getMessage() != null) {
            jsonGenerator.writeStringField("message", responseError.getMessage());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
