/*
 * Sends a read request for one notification id and hands the outcome to subclass hooks. execute
 * enqueues the call. On a successful body, find fetches the local copy from the user model and
 * onNotificationRemoved receives it. A missing body, a false success flag or a transport error all
 * become a BaseResponse passed to onFailure.
 */
package callback;

import com.norterio.fantasyspin.api.RetrofitAPI;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.model.notifications.APINotification;
import com.norterio.fantasyspin.model.response.BaseResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Marks one notification as read on the server. A successful read reports the notification (the
 * user's stored copy, or an empty one when it is not in the list); anything else goes to onFailure.
 */
public abstract class NotificationCallback {
    private final String notificationId;

    public NotificationCallback(String notificationId) {
        this.notificationId = notificationId;
    }

    public abstract void onNotificationRemoved(String notificationId, APINotification notification);

    /**
     * Does nothing unless a subclass overrides it, so failures are silent by default.
     */
    public void onFailure(BaseResponse response) {
    }

    public void execute() {
        // enqueue is asynchronous, so execute returns before any hook runs. Each call to execute
        // sends a new request.
        RetrofitAPI.INSTANCE.getAPI().readNotification(notificationId).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse body = response.body();
                if (body != null && body.isSuccess()) {
                    NotificationCallback.this.onNotificationRemoved(notificationId, find());
                } else {
                    // Retrofit gives a null body for non-2xx responses. An empty BaseResponse is
                    // passed instead, so onFailure never receives null.
                    NotificationCallback.this.onFailure(body != null ? body : new BaseResponse());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                BaseResponse response = new BaseResponse();
                // The throwable's message may itself be null.
                response.setMessage(t.getMessage());
                NotificationCallback.this.onFailure(response);
            }
        });
    }

    private APINotification find() {
        List<APINotification> notifications = ModelManager.get().getUserModel().getNotificationsList();
        if (notifications != null) {
            for (APINotification notification : notifications) {
                // Entries with a null id are skipped. A null notificationId matches nothing and
                // falls through to the empty result.
                if (notification.get_id() != null && notification.get_id().equals(notificationId)) {
                    return notification;
                }
            }
        }
        // find never returns null. The callback gets a blank APINotification when the list is null
        // or has no match.
        return new APINotification();
    }
}
