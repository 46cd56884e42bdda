package com.here.sdk.analytics.internal;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.cert.Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;

/**
 * Asynchronous HTTP implementation of {@link HttpClient}
 */
class HttpClientImpl extends HttpClient {
    /**
     * Tag used for every log line this client writes.
     */
    private static final String TAG = LogHelpers.makeTag(HttpClientImpl.class);

    private static final String PRODUCTION_PROTOCOL = "https";

    private static final String PRODUCTION_HOST = "collector.analytics.example";

    /**
     * Base64 of the DER-encoded public keys that the production host's chain must contain. Each is
     * compared byte-for-byte with Certificate.getPublicKey().getEncoded(), so only an exact key
     * match passes.
     */
    private static final String LEAF_CERT_BASE64_PUBLIC_KEY = "" +
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAshvww/xuD7CWr8ZNKRP" +
            "QKIJNN5WOH06lBLcdU5nO+apemjn7jzbxVyc35w4BcXHz5j4KfvkNiuHeqRsyrQ" +
            "LQXiK3kAPgMhMIwuU6rsX6XvVTSb1k0SN18Fcn7+jXX3AdGjR4gKsXW5NQrZ2JV" +
            "kQBaV1HNnFBC51zm6IS5cetWtlqpEjK/j7qoimraPQc62xUO1gitzUeLYqMSUPy" +
            "K+IO61zVuN7s46PSrtwagvMOWsVBghEOrWHuQ23YAySpcXBggjKTdiPe+l8rgBc" +
            "SNuvlrUVWZ/zYG1KhaV6uMY27D5n9+SvMZQ3f93GpJj7pKJp3ws0V/Z4RX6iFB0" +
            "vWhjX8twIDAQAB";

    private static final String INTERMEDIATE_CERT_BASE64_PUBLIC_KEY = "" +
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAp1rJ1QwYIQAj1ZcP667" +
            "dXGhra49QYBN6gcuX7o6KYZRLJnn2BKcq+6TaVrvuoKTwe4p/VR9Hk2ENbnFROi" +
            "UkCC+M4feJ1pLPr7OnPzDttd8hrv71RBf92GPZL9OBWmtf00ewrPKrOyR5Tx/HL" +
            "uq5FTp8GExps7UgWQleKcNj5i5GW6qUkEkOufD1SqEJL3w0TdC8AMUGVXkGzqLQ" +
            "EPFIQ+i5WrWVVb0x0hs9hr6h7A0S2yyZJK1Hwm8D5npwtXDMzScspYyOwhg8ksk" +
            "uc28GEFaTQKqjxVL75cUF1mloXAa57lGJ4YoOQU2bkpAKiekWa+/vdb56RrjjR4" +
            "odHC6nTwIDAQAB";

    private final String mUrl;
    private final String mDescription;
    private final HttpClientListener mListener;
    private final AtomicBoolean mIsPending = new AtomicBoolean(false);

    private final byte[] mLeafPublicKey;
    private final byte[] mIntermediatePublicKey;

    private HashMap<String, String> mHttpHeaders;
    private boolean mIsCompressed = false;

    HttpClientImpl(String url, HttpClientListener listener, String description) {
        this.mUrl = url;
        this.mListener = listener;
        this.mDescription = description;

        // Decoded once per instance. NO_WRAP matches the constants, which hold no line breaks.
        this.mLeafPublicKey = Base64.decode(LEAF_CERT_BASE64_PUBLIC_KEY, Base64.NO_WRAP);
        this.mIntermediatePublicKey = Base64.decode(INTERMEDIATE_CERT_BASE64_PUBLIC_KEY, Base64.NO_WRAP);
    }

    /**
     * Apply all custom HTTP headers to an opened connection
     *
     * @param connection Opened HTTP connection
     */
    private void applyCustomHttpHeaders(HttpURLConnection connection) {
        /* custom headers */
        if (this.mHttpHeaders != null) {
            // Applied last in the connection setup, so a custom header with the same name replaces
            // Connection, Content-Encoding or Content-Length.
            for (String key : this.mHttpHeaders.keySet()) {
                String value = this.mHttpHeaders.get(key);
                connection.setRequestProperty(key, value);
            }
        }
    }

    /**
     * Create HTTP client connection
     *
     * @param url URL object describing target URL
     * @param length Length of the request body
     * @return Opened HTTP connection
     * @throws IOException In case of IO error
     */
    private HttpURLConnection createURLConnectionForHttpPost(URL url, int length) throws IOException {

        // An https URL opens an HttpsURLConnection, a plain http URL an HttpURLConnection.
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        urlConnection.setUseCaches(false);
        urlConnection.setDoInput(true);
        urlConnection.setDoOutput(true);
        urlConnection.setRequestMethod("POST");
        // Each request uses its own connection, which is disconnected once the request finishes.
        urlConnection.setRequestProperty("Connection", "close");
        if (this.mIsCompressed) {
            urlConnection.setRequestProperty("Content-Encoding", "gzip");
        }
        // The caller passes the length of the bytes actually sent, which is the gzipped size when
        // compression is on.
        urlConnection.setRequestProperty("Content-Length", Integer.toString(length));
        this.applyCustomHttpHeaders(urlConnection);

        return urlConnection;
    }

    /**
     * Apply GZIP compression
     *
     * @param data Uncompressed data
     * @return Compressed data
     * @throws IOException In case of IO error
     */
    private static byte[] gzip(byte[] data) throws IOException {
        GZIPOutputStream gzip = null;
        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(os);
            gzip.write(data);
            // finish() writes the gzip trailer into os. Without it the returned bytes would be
            // truncated.
            gzip.finish();
            return os.toByteArray();
        } finally {
            if (gzip != null) {
                try {
                    gzip.close();
                } catch (Exception e) {
                    // ignore
                }
            }
        }
    }

    /**
     * Validate HTTPS public keys
     *
     * @param connection HttpsURLConnection
     * @return Returns true if the public keys are valid, else false.
     */
    private boolean isPublicKeyValid(HttpsURLConnection connection) {
        try {
            boolean isValid = false;
            // getServerCertificates() needs an established connection. Connecting here also runs
            // the pin check before any body bytes are written.
            connection.connect();

            Certificate[] certificates = connection.getServerCertificates();
            // A match on either the leaf key or the intermediate key anywhere in the chain is
            // enough. The chain order does not matter.
            for (Certificate cert : certificates) {
                RSAPublicKey pubKey = (RSAPublicKey) cert.getPublicKey();
                byte[] encodedPublicKey = pubKey.getEncoded();
                isValid = Arrays.equals(encodedPublicKey, this.mLeafPublicKey)
                        || Arrays.equals(encodedPublicKey, this.mIntermediatePublicKey);

                if (isValid) return true;
            }
        } catch (IOException e) {
            // Connection errors count as an invalid public key
            e.printStackTrace();
            // Connection failures count as a failed check, so the caller reports an error and
            // sends nothing.
            return false;
        }
        return false;
    }

    /**
     * Posts user data
     * @param urlConnection Opened HttpURLConnection
     * @param dataBytes User data
     * @throws IOException In case of IO error
     */
    private void postData(HttpURLConnection urlConnection, byte[] dataBytes) throws IOException {
        OutputStream outputStream = null;
        try {
            outputStream = urlConnection.getOutputStream();
            outputStream.write(dataBytes);
            outputStream.flush();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e) {
                    // ignore
                }
            }
        }
    }

    /**
     * Reads data received from the server.
     *
     * @param urlConnection Opened HttpURLConnection.
     * @return Response data
     * @throws IOException In case of IO Exception.
     */
    private String readData(HttpURLConnection urlConnection) throws IOException {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            StringBuilder response = new StringBuilder();
            String line;
            // Each line gets '\n' appended. A body without a trailing newline comes back with one,
            // and an empty body gives "".
            while ((line = reader.readLine()) != null) {
                response.append(line);
                response.append('\n');
            }
            return response.toString();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    // ignore
                }
            }
        }
    }

    /**
     * Send error to HttpClient listener on UI Thread
     */
    private void sendErrorToHttpClientListener() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                HttpClientListener listener = mListener;
                // The pending flag is cleared before the listener runs. This lets the listener
                // start a new request from inside the callback. The lock is reentrant on the main
                // thread.
                synchronized (HttpClientImpl.this) {
                    mIsPending.set(false);
                    listener.httpClientDidFailWithError();
                }
            }
        });
    }

    /**
     * Send result string to HttpClient listener on UI Thread
     * @param result - results received from server
     */
    private void sendResultToHttpClientListener(final String result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                HttpClientListener listener = mListener;
                synchronized (HttpClientImpl.this) {
                    mIsPending.set(false);
                    listener.httpClientDidCompleteRequest(result);
                }
            }
        });
    }

    /**
     * Stays true from a successful postString until the result or error callback has run on the
     * main thread.
     */
    @Override
    public synchronized boolean isPending() {
        return mIsPending.get();
    }

    @Override
    public synchronized boolean postString(final String body) {

        final URL url;
        try {
            // The URL is parsed before the pending flag is claimed, so a malformed URL returns
            // false and leaves the client idle.
            url = new URL(mUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return false;
        }

        // Only one request may be in flight. A second call returns false until a listener callback
        // clears the flag.
        if (!mIsPending.compareAndSet(false, true)) {
            LogHelpers.w(TAG, "HTTP request is already pending");
            return false;
        }

        // Network I/O runs on its own thread, and the result is delivered later on the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection urlConnection = null;
                try {
                    byte[] dataBytes = body.getBytes("UTF-8");
                    if (mIsCompressed) {
                        dataBytes = gzip(dataBytes);
                    }
                    // The length is taken after optional compression, because Content-Length must
                    // match the bytes posted.
                    urlConnection = createURLConnectionForHttpPost(url, dataBytes.length);

                    // && binds tighter than ||. The check reads (production host && https &&
                    // pinned key matches) || not the production host. Other hosts are posted to
                    // without the key check. The connection is HTTPS wherever the key is checked.
                    boolean prodHost = url.getHost().equals(PRODUCTION_HOST);
                    // The production host is only accepted over HTTPS with a pinned public key
                    if (prodHost && url.getProtocol().equals(PRODUCTION_PROTOCOL) && isPublicKeyValid((HttpsURLConnection) urlConnection)
                            || !prodHost) {
                        // post data to OutputStream
                        postData(urlConnection, dataBytes);
                        // Read the response
                        String returnVal = readData(urlConnection);
                        sendResultToHttpClientListener(returnVal);
                    } else {
                        // report an error if the public key doesn't match the production one
                        LogHelpers.e(TAG, "Invalid public key found in the Prod HAC SSL certificate");
                        sendErrorToHttpClientListener();
                    }
                } catch (IOException e) {
                    LogHelpers.e(TAG, "Error communicating with a server", e);
                    sendErrorToHttpClientListener();
                } finally {
                    if (urlConnection != null) {
                        try {
                            urlConnection.disconnect();
                        } catch (Exception e) {
                            // ignore
                        }
                    }
                }
            }
        }).start();
        // true only means the request was started. The outcome arrives through the listener.
        return true;
    }

    @Override
    public synchronized void setCompressed(boolean compressed) {
        this.mIsCompressed = compressed;
    }

    @Override
    public synchronized void setHeaders(HashMap<String, String> headers) {
        // The caller's map is stored by reference. Later changes to it affect the next request's
        // headers.
        this.mHttpHeaders = headers;
    }

    @Override
    public synchronized boolean get() {
        // This client does not support GET and always reports false.
        return false;
    }

}
