/*
 * Executes an HTTP request and returns its non-null response, possibly throwing IOException.
 */
package app.image;

import androidx.annotation.NonNull;

import java.io.IOException;

import http.HttpRequest;
import http.HttpResponse;

public interface RequestHandler {

    @NonNull
    HttpResponse execute(@NonNull HttpRequest data) throws IOException;
}
