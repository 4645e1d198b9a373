package com.pelnemex.sdk.utils;

import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The SDK's blocking HTTP POSTs. Each returns the answer's body, or "" when the request fails.
 */
public class HttpClientUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static String request(String url, Map<String, String> params, Map<String, String> headers) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        return post(url, form.build(), headers);
    }

    public static String requestWithFiles(String url, Map<String, String> params, Map<String, String> headers, List<File> files) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.addFormDataPart(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        for (File file : files) {
            if (file.isFile()) {
                body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/zip"), file));
            }
        }
        return post(url, body.build(), headers);
    }

    private static String post(String url, RequestBody body, Map<String, String> headers) {
        Request.Builder request = new Request.Builder().url(url).post(body);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
        }
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            return response.isSuccessful() && response.body() != null ? response.body().string() : "";
        } catch (IOException | RuntimeException e) {
            WXCastLog.e("HttpClientUtil", url + " failed: " + e);
            return "";
        }
    }
}
