/*
 * Adds a list of notifications to BaseResponse's fields; the list is null until it is set or
 * filled in.
 */
package com.norterio.fantasyspin.model.response;

import com.norterio.fantasyspin.model.notifications.APINotification;

import java.util.List;

public class NotificationsResponse extends BaseResponse {
    private List<APINotification> notifications;

    public List<APINotification> getNotifications() {
        return this.notifications;
    }

    public void setNotifications(List<APINotification> notifications) {
        this.notifications = notifications;
    }
}
