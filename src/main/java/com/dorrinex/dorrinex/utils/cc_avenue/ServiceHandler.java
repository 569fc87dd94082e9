/*
 * Joins the name-value pairs into one form-encoded string, puts it in the URL or in the request
 * body depending on method, and reads the whole response as UTF-8 text. Any exception, including
 * an error status that makes getInputStream throw, is printed and becomes a null return. The
 * finally block disconnects every connection that was opened. Any method value other than 1 or 2
 * sends a plain GET without the parameters.
 */
package com.dorrinex.dorrinex.utils.cc_avenue;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Blocking HTTP call, so it must run off the main thread (callers use AsyncTask.doInBackground).
 */
public class ServiceHandler {

    private static final int GET = 1;
    private static final int POST = 2;

    /**
     * Sends params form-encoded: as the query string for GET (1), as the body for POST (2).
     * Returns the response body, or null when the call fails.
     */
    public String makeServiceCall(String url, int method, List<NameValuePair> params) {
        HttpURLConnection connection = null;
        try {
            StringBuilder query = new StringBuilder();
            if (params != null) {
                for (NameValuePair pair : params) {
                    // For example, the pairs (a, 1) and (b, null) give a=1&b= because a null value
                    // is encoded as empty.
                    if (query.length() > 0) query.append('&');
                    // URLEncoder turns a space into + and & into %26, so a value cannot split one
                    // pair into two.
                    query.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                            .append(pair.getValue() == null ? "" : URLEncoder.encode(pair.getValue(), "UTF-8"));
                }
            }
            if (method == GET && query.length() > 0) {
                // Joins with & when the URL already has a query, so ...?x=1 plus a=1 becomes
                // ...?x=1&a=1.
                url += (url.contains("?") ? "&" : "?") + query;
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (method == POST) {
                connection.setRequestMethod("POST");
                // setDoOutput has to come before getOutputStream, otherwise the body stream cannot
                // be opened.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(query.toString().getBytes("UTF-8"));
                } finally {
                    out.close();
                }
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            try {
                // Reads in 4096-byte chunks until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            } finally {
                in.close();
            }
            return body.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
