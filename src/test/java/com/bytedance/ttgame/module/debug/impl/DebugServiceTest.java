/*
 * Tests the IDebugService that ServiceLoader finds first. Its state flags come from the debug_sdk
 * preferences file, and its interceptor logs each call through NetworkRecorder only while
 * network_monitor is on. Each test replaces Timber's trees with one DebugTree, so log lines reach
 * ShadowLog, where records() reads them back. call sends a fixed POST to URL with an X-Env header
 * through a fake chain, which stores each request it forwards in sent and echoes the method as the
 * response body.
 */
package com.bytedance.ttgame.module.debug.impl;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.ContextWrapper;

import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.ttgame.module.debug.api.IDebugService;

import g.main.CallResponse;
import g.main.FormBodyOutput;
import g.main.HttpBody;
import g.main.HttpHeader;
import g.main.RawRequest;
import g.main.RawResponse;
import g.main.RequestInterceptor;
import g.optional.debug_sdk.NetworkRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class DebugServiceTest {

    private static final String URL = "https://api.sv.example/login";

    private Application app;
    private IDebugService service;
    private final List<RawRequest> sent = new ArrayList<>();

    @Before
    public void setUp() {
        // Uprooting first keeps trees planted by earlier tests from logging each line a second
        // time.
        Timber.uprootAll();
        Timber.plant(new Timber.DebugTree());
        app = RuntimeEnvironment.getApplication();
        service = ServiceLoader.load(IDebugService.class).iterator().next();
        service.init(app);
    }

    private void turnOn(String key) {
        // commit writes synchronously, and mode 0 is MODE_PRIVATE on the same file
        // DebugSdkInitializer opens, so the next read sees the switch.
        app.getSharedPreferences("debug_sdk", 0).edit().putBoolean(key, true).commit();
    }

    private CallResponse call(HttpBody body) throws Exception {
        RawRequest request = new RawRequest(URL, "POST", List.of(new HttpHeader("X-Env", "qa")), body);
        return ((RequestInterceptor) service.getDebugSdkInterceptor()).intercept(
                new RequestInterceptor.Chain() {
                    @Override
                    public RawRequest request() {
                        return request;
                    }

                    @Override
                    public CallResponse proceed(RawRequest r) {
                        // Keeps the request as forwarded, so tests can compare what went out with
                        // what was logged.
                        sent.add(r);
                        // The response has a body only when the request had one, and that body is
                        // the method's bytes, so a POST with a form body logs body=POST.
                        return new CallResponse(new RawResponse(r.getUrl(), 200,
                                List.of(new HttpHeader("Server", "echo")),
                                r.getBody() == null ? null : new TypedByteArray("text/plain", r.getMethod().getBytes())));
                    }
                });
    }

    private List<String> records() {
        // Each element is the message of one line logged under NetworkRecorder.TAG, in the order
        // it was logged.
        return ShadowLog.getLogsForTag(NetworkRecorder.TAG).stream().map(log -> log.msg).toList();
    }

    @Test
    public void reportsStateFromSettings() {
        // False before any switch is set, since keys that are unset read as false.
        assertFalse(service.isBoeActive());
        turnOn("boe_active");
        turnOn("rn_active");
        assertTrue(service.isBoeActive());
        assertFalse(service.isSandBoxActive());
        assertTrue(service.isRnActive());
    }

    @Test
    public void initNeedsApplication() {
        // A ContextWrapper that is not an Application makes init throw ClassCastException.
        assertThrows(ClassCastException.class, () -> new DebugService().init(new ContextWrapper(app)));
    }

    @Test
    public void recordsRequestAndResponseUnderOneId() throws Exception {
        turnOn("network_monitor");
        // FormBodyOutput URL-encodes each pair and joins the pairs with &, so "a b" becomes a+b
        // and "1&2" becomes 1%262.
        FormBodyOutput form = new FormBodyOutput().add("user", "a b").add("pin", "1&2");
        assertEquals(200, call(form).raw().getStatus());
        // The id is read from the first line rather than assumed, since the shared counter has
        // moved on by the time this test runs.
        String id = records().get(0).split(" ")[0];
        // Three lines share the id: the request, then the response with the echo header and body,
        // then the separate body line.
        assertEquals(List.of(
                id + " request POST " + URL + " headers=[X-Env: qa] body=user=a+b&pin=1%262",
                id + " response 200 " + URL + " headers=[Server: echo] body=POST",
                id + " body POST"), records());
    }

    @Test
    public void monitoringOffRecordsNothing() throws Exception {
        // With monitoring off, the request still passes through the chain once, but nothing is
        // logged.
        call(new FormBodyOutput().add("user", "a"));
        assertEquals(1, sent.size());
        assertTrue(records().isEmpty());
    }

    @Test
    public void recordsOtherBodiesAsNull() throws Exception {
        turnOn("network_monitor");
        // The first call's JSON request is logged with body=null even though it has bytes, and it
        // adds three lines, so index 4 is the second call's response, which the echo chain sends
        // back with no body.
        call(new TypedByteArray("application/json", "{}".getBytes()));
        call(null);
        assertTrue(records().get(0).endsWith(" body=null"));
        assertTrue(records().get(4).endsWith(" body=null"));
    }

    @Test
    public void gatewayRewritesOnlyTheRecordedUrls() throws Exception {
        turnOn("network_monitor");
        turnOn("gateway_routing");
        call(null);
        // The expected rewrite adds .staging-gateway.example after the original host and keeps the
        // /login path.
        String gatewayUrl = "https://api.sv.example.staging-gateway.example/login";
        // The request forwarded down the chain keeps the original URL; only the logged request and
        // response lines carry the gateway URL.
        assertEquals(URL, sent.get(0).getUrl());
        assertTrue(records().get(0).contains(" POST " + gatewayUrl + " "));
        assertTrue(records().get(1).contains(" 200 " + gatewayUrl + " "));
    }
}
