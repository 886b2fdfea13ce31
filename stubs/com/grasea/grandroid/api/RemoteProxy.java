// Stand-in for grandroid's RemoteProxy: a Retrofit API whose Call results are sent to the target's @Callback / @RequestFail methods.
package com.grasea.grandroid.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RemoteProxy {
    /** When set, this system property replaces the URL of @Backend. */
    public static final String BACKEND_URL_PROPERTY = "fantasyspin.backend.url";
    private static final String TAG = "RemoteProxy";
    private static final Map<String, Object> SERVICES = new ConcurrentHashMap<>();

    private RemoteProxy() {
    }

    /**
     * A Call whose name has a @Callback method on target is enqueued here, and its result goes to
     * that method (or to the @RequestFail methods) on the main thread; every other result is
     * returned untouched.
     */
    @SuppressWarnings("unchecked")
    public static <T> T reflect(Class<T> api, Object target) {
        Object service = service(api);
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api}, (proxy, method, args) -> {
            Object result;
            try {
                result = method.invoke(service, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (result instanceof Call && target != null) {
                Method callback = findCallback(target.getClass(), method.getName());
                if (callback != null) {
                    enqueue((Call<Object>) result, method.getName(), target, callback);
                }
            }
            return result;
        });
    }

    private static Object service(Class<?> api) {
        Backend backend = api.getAnnotation(Backend.class);
        String property = System.getProperty(BACKEND_URL_PROPERTY);
        String url = property != null ? property : backend.value();
        return SERVICES.computeIfAbsent(api.getName() + " " + url, key -> {
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            if (backend.debug()) {
                HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                client.addInterceptor(logging);
            }
            if (backend.timeout() > 0) client.connectTimeout(backend.timeout(), TimeUnit.SECONDS);
            if (backend.readTimeout() > 0) client.readTimeout(backend.readTimeout(), TimeUnit.SECONDS);
            if (backend.writeTimeout() > 0) client.writeTimeout(backend.writeTimeout(), TimeUnit.SECONDS);
            return new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client.build())
                    // On a device Retrofit answers enqueued calls on the main thread; the JVM
                    // platform would answer on OkHttp's threads.
                    .callbackExecutor(RemoteProxy::post)
                    .build()
                    .create(api);
        });
    }

    private static void enqueue(Call<Object> call, String name, Object target, Method callback) {
        call.enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> c, Response<Object> response) {
                if (response.isSuccessful()) {
                    Object body = response.body();
                    post(() -> invoke(callback, target,
                            callback.getParameterTypes().length == 0 ? new Object[0] : new Object[]{body}));
                } else {
                    fail(name, target, new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<Object> c, Throwable t) {
                fail(name, target, t);
            }
        });
    }

    private static void fail(String name, Object target, Throwable error) {
        post(() -> {
            List<Method> handlers = findRequestFails(target.getClass(), name);
            if (handlers.isEmpty()) {
                Log.w(TAG, name + " failed", error);
            }
            for (Method handler : handlers) {
                invoke(handler, target, new Object[]{name, error});
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static void invoke(Method method, Object target, Object[] args) {
        try {
            method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static Method findCallback(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Callback callback = m.getAnnotation(Callback.class);
                if (callback != null && callback.value().equals(name)) {
                    m.setAccessible(true);
                    return m;
                }
            }
        }
        return null;
    }

    /** The most-derived @RequestFail methods for this call; an override hides the method it overrides. */
    private static List<Method> findRequestFails(Class<?> type, String name) {
        List<Method> found = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (!seen.add(m.getName() + Arrays.toString(m.getParameterTypes()))) {
                    continue;
                }
                RequestFail fail = m.getAnnotation(RequestFail.class);
                if (fail != null && (fail.value().isEmpty() || fail.value().equals(name))) {
                    m.setAccessible(true);
                    found.add(m);
                }
            }
        }
        return found;
    }
}
