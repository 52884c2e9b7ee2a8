/*
 * Sends a string as an HTTPS POST and returns the reply as text. a(String,String) gzips the
 * content, transforms it with a(byte[],byte[]), and decodes a 200 response through the same
 * routine. a(byte[],byte[]) works in place and undoes itself when run twice with the same key, so
 * one routine serves both directions. a(Context) returns a private SharedPreferences store, or
 * null when there is no context. Every failure inside the request ends in a null result.
 */
package com.umeng.umzid;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.security.SecureRandom;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * Utility for network request
 */
public class a {
    /**
     * Synchronized on the class, so only one request runs at a time. Any exception or a non-200
     * code yields null.
     */
    public static synchronized String a(String url, String content) {
        InputStream is = null;
        HttpsURLConnection con = null;

        try {
            /**
             * Create an {@code HttpsURLConnection} instance
             */
            URL connectUrl = new URL(url);
            con = (HttpsURLConnection) connectUrl.openConnection();

            /**
             * TLS
             */
            SSLContext tls = SSLContext.getInstance("TLS");
            // Null key managers and trust managers leave the platform defaults in place.
            tls.init(null, null, new SecureRandom());
            con.setSSLSocketFactory(tls.getSocketFactory());

            /**
             * Set parameters
             */
            con.setRequestProperty("Content-Type", "application/octet-stream");
            con.setConnectTimeout(30000);
            con.setReadTimeout(30000);
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setDoInput(true);

            /**
             * Write content
             */
            OutputStream os = con.getOutputStream();
            // getBytes uses the platform default charset, and new String below decodes with the
            // same default.
            byte[] input = content.getBytes();

            byte[] compressed = null;
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                GZIPOutputStream gos = new GZIPOutputStream(baos);

                gos.write(input);
                // Closing the gzip stream writes its trailer, so the bytes must be taken after
                // close or the archive is incomplete.
                gos.close();
                compressed = baos.toByteArray();

                baos.flush();
                baos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            byte[] encrypted = a(compressed, "XOR_KEY_PLACEHOLDER".getBytes());
            os.write(encrypted);
            os.flush();
            os.close();

            /**
             * Do request
             */
            int responseCode = con.getResponseCode();
            if (responseCode == 200) {
                is = con.getInputStream();
                int bytesRead;
                byte[] buf = new byte[1024];

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The whole response body is collected before it is transformed back.
                while ((bytesRead = is.read(buf)) != -1) {
                    baos.write(buf, 0, bytesRead);
                }

                byte[] decrypted = a(baos.toByteArray(), "XOR_KEY_PLACEHOLDER".getBytes());
                return new String(decrypted);
            }
        } catch (Exception ignored) {
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {}
            }
            if (con != null) {
                con.disconnect();
            }
        }

        return null;
    }


    public static SharedPreferences a(Context context) {
        if (context != null) {
            return context.getSharedPreferences("umzid_general_config", Context.MODE_PRIVATE);
        } else {
            return null;
        }
    }

    public static byte[] a(byte[] data, byte[] key) {
        // Null or empty data, or a null or empty key, comes back unchanged.
        if (null == data || 0 == data.length || null == key || 0 == key.length) {
            return data;
        }

        for (int i = 0; i < data.length; ++i) {
            // Each byte is XORed with the key byte at i modulo the key length and with the low 8
            // bits of its index. Because XOR undoes itself, a second pass restores the input. For
            // example, with a 3-byte key, byte 4 uses key[1] and the value 4.
            data[i] = (byte) (data[i] ^ key[i % key.length] ^ (i & 0xFF));
        }
        return data;
    }
}
