/*
 * Intercepts each network call and, only while monitoring is enabled, copies the request and
 * response into records that share one id, then returns the response unchanged. The request record
 * is written before the call proceeds and the response records after it. If proceed throws, a
 * request record is left with no matching response. With gateway routing switched on, the recorded
 * URLs matching the domain get an extra host segment, but the request actually sent is not
 * rewritten.
 */
package com.bytedance.ttgame.module.debug.impl.kit.network;

import android.support.annotation.Keep;

import com.bytedance.retrofit2.mime.TypedByteArray;

import g.main.CallResponse;
import g.main.FormBodyOutput;
import g.main.HttpHeader;
import g.main.RawRequest;
import g.main.RawResponse;
import g.main.RequestInterceptor;
import g.optional.debug_sdk.EnvSwitch;
import g.optional.debug_sdk.NetworkHeaders;
import g.optional.debug_sdk.NetworkInterpreter;
import g.optional.debug_sdk.NetworkMonitor;
import g.optional.debug_sdk.NetworkRecorder;
import g.optional.debug_sdk.NetworkRequestRecord;
import g.optional.debug_sdk.NetworkResponseRecord;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.List;

@Keep
public class DebugSdkInterceptor implements RequestInterceptor {

    private final NetworkInterpreter mNetworkInterpreter;
    public static final String TAG = "DebugSdkInterceptor";

    public DebugSdkInterceptor() {
        mNetworkInterpreter = NetworkInterpreter.getInstance();
    }

    @Override
    public CallResponse intercept(RequestInterceptor.Chain chain) throws Exception {
        // With monitoring off the call passes straight through and no request id is used up.
        if (!NetworkMonitor.isEnabled()) {
            return chain.proceed(chain.request());
        }
        // This id ties together the request record, the response record and the separately stored
        // body.
        int id = NetworkRecorder.nextRequestId();
        RawRequest request = chain.request();
        List<HttpHeader> headers = request.getHeaders();
        NetworkHeaders.Builder requestHeadersBuilder = new NetworkHeaders.Builder();
        for (int i = 0; i < headers.size(); i++) {
            requestHeadersBuilder.add(headers.get(i).getName(), headers.get(i).getValue());
        }
        String requestBodyStr = null;
        // Only a body whose mime type equals this exact string is captured, decoded with the
        // default charset. Any other body, or no body, is recorded as null.
        if (request.getBody() != null && request.getBody().mimeType().equals("application/x-www-form-urlencoded; charset=UTF-8")) {
            // the form body keeps its bytes in a non-public field
            Field bodyField = FormBodyOutput.class.getDeclaredField("content");
            bodyField.setAccessible(true);

            ByteArrayOutputStream bodyContent = (ByteArrayOutputStream)bodyField.get(request.getBody());
            requestBodyStr = new String(bodyContent.toByteArray());
        }

        String requestUrl = request.getUrl().toString();
        if (EnvSwitch.isGatewayRoutingEnabled() && requestUrl.contains(".sv.example")) {
            // insert the gateway host right after the domain
            int domainIndex = requestUrl.indexOf(".sv.example");
            int startIndex = domainIndex + 11;
            String rangePre = requestUrl.substring(0, startIndex);
            String rangeEnd = requestUrl.substring(startIndex);
            requestUrl = rangePre + ".staging-gateway.example" + rangeEnd;
        }
        // Records the possibly rewritten URL, while the untouched request object is the one passed
        // on to proceed.
        NetworkRequestRecord requestRecord = new NetworkRequestRecord(id,
                requestUrl,
                request.getMethod(), requestBodyStr, requestHeadersBuilder.build());
        NetworkRecorder.recordRequest(requestRecord);

        // Any exception from proceed propagates to the caller, so no response is recorded for that
        // id.
        CallResponse response = chain.proceed(request);
        RawResponse rawResponse = response.raw();

        // Only a TypedByteArray body is read, all of it into memory; decoded with the default
        // charset. Any other or no body is recorded as null.
        String respBodyStr = rawResponse.getBody() instanceof TypedByteArray
                ? new String(((TypedByteArray)rawResponse.getBody()).getBytes()) : null;

        List<HttpHeader> responseHeaders = rawResponse.getHeaders();
        NetworkHeaders.Builder responseHeadersBuilder = new NetworkHeaders.Builder();
        for (int i = 0; i < responseHeaders.size(); i++) {
            responseHeadersBuilder.add(responseHeaders.get(i).getName(), responseHeaders.get(i).getValue());
        }
        String respUrl = rawResponse.getUrl().toString();
        // Applies the same rewrite to the response URL, so the request and response records show
        // matching URLs.
        if (EnvSwitch.isGatewayRoutingEnabled() && respUrl.contains(".sv.example")) {
            int domainIndex = respUrl.indexOf(".sv.example");
            int startIndex = domainIndex + 11;
            String rangePre = respUrl.substring(0, startIndex);
            String rangeEnd = respUrl.substring(startIndex);
            respUrl = rangePre + ".staging-gateway.example" + rangeEnd;
        }

        NetworkResponseRecord responseRecord = new NetworkResponseRecord(id, respUrl,
                rawResponse.getStatus(), respBodyStr,
                responseHeadersBuilder.build());
        NetworkRecorder.recordResponse(responseRecord);

        // The same possibly null body string is also stored on its own under the id, in addition
        // to the response record.
        NetworkRecorder.recordResponseBody(id, respBodyStr);

        return response;
    }
}
