/*
 * Configures the TLS trust used by an OkHttp client builder. setupCertificates builds an in-memory
 * key store from X.509 certificate streams and installs a socket factory that trusts just those
 * certificates. setupUnSafeOkHttp installs the platform's default trust manager instead.
 * getCertificationOkHttpClientBuilder applies the first method to a fresh builder. Both setup
 * methods rethrow any failure as a RuntimeException, so the call either configures the builder or
 * throws.
 */
package com.norterio.fantasyspin.common.net;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class OkHttpClientManager {

    /**
     * @param certificateStreams : caution!!! auto close the input stream !!!
     */
    public static OkHttpClient.Builder getCertificationOkHttpClientBuilder(final InputStream... certificateStreams) {
        // A new builder is made on each call; setupCertificates consumes and closes the passed
        // streams.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        setupCertificates(builder, certificateStreams);
        return builder;
    }

    public static void setupCertificates(final OkHttpClient.Builder okHttpClientBuilder, InputStream... certificateStreams) {
        try
        {
            final CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            final KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty store, which is required before entries can be
            // added.
            keyStore.load(null);

            int index = 0;
            for (InputStream certificateStream : certificateStreams)
            {
                // Aliases are "0", "1", ... in argument order. Each stream is closed right after
                // parsing, so callers must not reuse it.
                keyStore.setCertificateEntry(Integer.toString(index++), certificateFactory.generateCertificate(certificateStream));
                try {
                    if (certificateStream != null) {
                        certificateStream.close();
                    }
                } catch (IOException e) {
                    // ignore
                }
            }

            final SSLContext sslContext = SSLContext.getInstance("TLS");
            final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Initialising from the custom store, rather than from null, is what keeps the system
            // certificates out.
            trustManagerFactory.init(keyStore);
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());

            // trust only the certificates loaded into the key store
            okHttpClientBuilder.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagerFactory.getTrustManagers()[0]);


        }
        catch (Exception e)
        {
            // Any failure is raised so the builder is never left silently using default trust.
            throw new RuntimeException(e);
        }
    }

    public static void setupUnSafeOkHttp(OkHttpClient.Builder builder) {
        try {
            final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            X509TrustManager x509TrustManager = null;
            // Picks the first X509TrustManager, which OkHttp needs alongside the socket factory;
            // the method throws if there is none.
            for (TrustManager trustManager : trustManagers) {
                if (trustManager instanceof X509TrustManager) {
                    x509TrustManager = (X509TrustManager) trustManager;
                    break;
                }
            }
            if (x509TrustManager == null) {
                throw new IllegalStateException("No X509TrustManager available");
            }

            // Install the platform default trust manager
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[] { x509TrustManager }, new java.security.SecureRandom());
            // Create an ssl socket factory with the default trust manager
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            // OkHttp takes the trust manager explicitly, so it must be the one the SSLContext was
            // initialised with.
            builder.sslSocketFactory(sslSocketFactory, x509TrustManager);

        } catch (Exception e) {
            // As in setupCertificates, failures here surface as a RuntimeException wrapping the
            // cause.
            throw new RuntimeException(e);
        }
    }
}
