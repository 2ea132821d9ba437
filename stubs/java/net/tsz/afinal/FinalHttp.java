// Stand-in for the afinal library's FinalHttp (net.tsz.afinal), which no registry serves.
// Written from the app's calls (JavaRequestClient): real HTTP with java.net.HttpURLConnection on a
// background thread; every callback is delivered on the main thread through
// new Handler(Looper.getMainLooper()). onStart first, then onLoading while the reply is read, then
// onSuccess (the body as a String, or the written File for download) or onFailure (a non-2xx reply
// gives its status code and body; no reply gives 0 and the exception's message).
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.apache.http.HttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class FinalHttp {
    private final Map<String, String> headers = new LinkedHashMap<String, String>();
    private int timeout = 10 * 1000;

    public void addHeader(String header, String value) {
        headers.put(header, value);
    }

    /** Connect and read timeout in milliseconds. */
    public void configTimeout(int timeout) {
        this.timeout = timeout;
    }

    /** GET with the params URL-encoded (UTF-8) into the query. */
    public void get(String url, AjaxParams params, AjaxCallBack<? extends Object> callBack) {
        String query = params == null ? "" : encode(params.getUrlParams());
        if (query.length() > 0) {
            url += (url.contains("?") ? "&" : "?") + query;
        }
        send(url, "GET", null, null, null, false, callBack);
    }

    /** POST of a form: urlencoded, or multipart/form-data when the params hold a File. */
    public void post(String url, AjaxParams params, AjaxCallBack<? extends Object> callBack) {
        if (params != null && !params.getFileParams().isEmpty()) {
            String boundary = "----FinalHttp" + System.currentTimeMillis();
            try {
                send(url, "POST", "multipart/form-data; boundary=" + boundary, multipart(params, boundary), null, false, callBack);
            } catch (IOException e) {
                fail(new Handler(Looper.getMainLooper()), callBack, e, 0, e.getMessage());
            }
        } else {
            String form = params == null ? "" : encode(params.getUrlParams());
            send(url, "POST", "application/x-www-form-urlencoded; charset=UTF-8", bytes(form), null, false, callBack);
        }
    }

    /** POST of an entity's bytes with the given content type. */
    public void post(String url, HttpEntity entity, String contentType, AjaxCallBack<? extends Object> callBack) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            entity.writeTo(body);
        } catch (IOException e) {
            fail(new Handler(Looper.getMainLooper()), callBack, e, 0, e.getMessage());
            return;
        }
        send(url, "POST", contentType, body.toByteArray(), null, false, callBack);
    }

    /** GET into the file target; with isResume an existing file is continued by a Range request. */
    public void download(String url, String target, boolean isResume, AjaxCallBack<File> callBack) {
        send(url, "GET", null, null, new File(target), isResume, callBack);
    }

    private static String encode(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    private static byte[] bytes(String s) {
        try {
            return s.getBytes("UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] multipart(AjaxParams params, String boundary) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, String> e : params.getUrlParams().entrySet()) {
            out.write(bytes("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                    + "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n"
                    + (e.getValue() == null ? "" : e.getValue()) + "\r\n"));
        }
        for (Map.Entry<String, File> e : params.getFileParams().entrySet()) {
            out.write(bytes("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                    + "\"; filename=\"" + e.getValue().getName()
                    + "\"\r\nContent-Type: application/octet-stream\r\n\r\n"));
            InputStream in = new FileInputStream(e.getValue());
            copy(in, out);
            in.close();
            out.write(bytes("\r\n"));
        }
        out.write(bytes("--" + boundary + "--\r\n"));
        return out.toByteArray();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
    }

    private static String charset(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.toLowerCase().startsWith("charset=")) {
                    return part.substring(8).replace("\"", "");
                }
            }
        }
        return "UTF-8";
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void send(final String url, final String method, final String contentType, final byte[] body,
                      final File target, final boolean resume, final AjaxCallBack callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        final Map<String, String> requestHeaders = new LinkedHashMap<String, String>(headers);
        final int timeout = this.timeout;
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        // Each request runs on its own new daemon thread here, so any number of requests run at
        // once; afinal's FinalHttp instead queues requests on a fixed-size thread pool.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // This stub makes one attempt per request. A connect or read failure goes
                    // straight to onFailure with errorNo 0. afinal's FinalHttp instead retries
                    // failed requests through the retry handler set on its HttpClient.
                    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                    c.setConnectTimeout(timeout);
                    c.setReadTimeout(timeout);
                    c.setRequestMethod(method);
                    for (Map.Entry<String, String> h : requestHeaders.entrySet()) {
                        c.setRequestProperty(h.getKey(), h.getValue());
                    }
                    long done = 0;
                    if (target != null && resume && target.exists()) {
                        done = target.length();
                        c.setRequestProperty("Range", "bytes=" + done + "-");
                    }
                    if (body != null) {
                        c.setDoOutput(true);
                        c.setRequestProperty("Content-Type", contentType);
                        OutputStream out = c.getOutputStream();
                        out.write(body);
                        out.close();
                    }
                    int code = c.getResponseCode();
                    if (code < 200 || code > 299) {
                        InputStream err = c.getErrorStream();
                        String msg = c.getResponseMessage();
                        if (err != null) {
                            ByteArrayOutputStream buf = new ByteArrayOutputStream();
                            copy(err, buf);
                            err.close();
                            msg = new String(buf.toByteArray(), charset(c.getContentType()));
                        }
                        c.disconnect();
                        fail(main, callBack, new IOException("HTTP " + code + " " + c.getResponseMessage()), code, msg);
                        return;
                    }
                    long length = c.getContentLengthLong();
                    OutputStream out;
                    if (target != null) {
                        boolean append = code == HttpURLConnection.HTTP_PARTIAL;
                        if (!append) {
                            done = 0;
                        }
                        if (length >= 0) {
                            length += done;
                        }
                        out = new FileOutputStream(target, append);
                    } else {
                        out = new ByteArrayOutputStream();
                    }
                    InputStream in = c.getInputStream();
                    byte[] buf = new byte[8192];
                    long last = 0;
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        done += n;
                        long now = System.currentTimeMillis();
                        if (callBack.isProgress() && now - last >= callBack.getRate()) {
                            last = now;
                            loading(main, callBack, length, done);
                        }
                    }
                    in.close();
                    out.close();
                    if (callBack.isProgress()) {
                        loading(main, callBack, length, done);
                    }
                    final Object result = target != null ? target
                            : new String(((ByteArrayOutputStream) out).toByteArray(), charset(c.getContentType()));
                    c.disconnect();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(result);
                        }
                    });
                } catch (Exception e) {
                    fail(main, callBack, e, 0, e.getMessage());
                }
            }
        }, "FinalHttp");
        thread.setDaemon(true);
        thread.start();
    }

    private static void loading(Handler main, final AjaxCallBack<?> callBack, final long count, final long current) {
        if (count == 0) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onLoading(count, current);
            }
        });
    }

    private static void fail(Handler main, final AjaxCallBack<?> callBack, final Throwable t, final int errorNo, final String strMsg) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(t, errorNo, strMsg);
            }
        });
    }
}
