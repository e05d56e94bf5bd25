/*
 * Tests the IP geolocation fetcher against a local server started on a free port before each test.
 * Each test sets ipgeo.url itself, so a test can point it at a path that doesn't exist. The
 * fetcher is built through factories with an updater that writes into a shared GeoInfo, and the
 * tests check both the parsed response and what lands in that GeoInfo.
 */
package com.cyvano.vpn.http.api.ipgeo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.cyvano.vpn.http.api.model.auth.ResponseError;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.OkHttpClient;
import sdk.core.http.api.ApiRequest;
import sdk.core.http.api.GetConfiguration;
import sdk.core.vpn.info.model.GeoInfo;
import service.ipgeo.IpGeoServer;

@RunWith(RobolectricTestRunner.class)
public class IpGeoFetcherTest {
    private IpGeoServer server;
    private final GeoInfo geoInfo = new GeoInfo();
    private IpGeoFetcher fetcher;

    @Before
    public void setUp() throws Exception {
        server = IpGeoServer.start(0);
        fetcher = IpGeoFetcherFactory.newInstance(new GetConfiguration<>(new IpGeoUrlSetting()),
            new ApiRequest<>(new OkHttpClient()), IpGeoResponseUpdaterFactory.newInstance(geoInfo));
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("ipgeo.url");
    }

    @Test
    public void fetchFillsGeoInfo() {
        System.setProperty("ipgeo.url", server.getUrl());
        IpGeoResponse response = fetcher.fetchIpGeo().toBlocking().single();
        assertEquals("Local host", response.getLocation().getCountry());
        // A successful fetch also copies the address, country code and city into the shared
        // GeoInfo.
        assertEquals("127.0.0.1", geoInfo.getIp());
        assertEquals("ZZ", geoInfo.getCountryCode());
        assertEquals("Loopback", geoInfo.getCity());
    }

    @Test
    public void errorReplyBecomesResponseErrorResult() {
        // Swapping /json for /nowhere makes the server reply 404, which must reach the caller as a
        // ResponseErrorResult carrying that code.
        System.setProperty("ipgeo.url", server.getUrl().replace("/json", "/nowhere"));
        try {
            fetcher.fetchIpGeo().toBlocking().single();
            fail("An error reply should fail the fetch");
        } catch (ResponseErrorResult result) {
            assertEquals(404, ((ResponseError) result.getError()).getCode());
        }
        // A failed fetch leaves the GeoInfo address unset.
        assertEquals(null, geoInfo.getIp());
    }
}
