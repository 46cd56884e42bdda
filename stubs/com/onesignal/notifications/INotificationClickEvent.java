// Stand-in for the OneSignal push SDK's INotificationClickEvent: the opened notification.
package com.onesignal.notifications;

public interface INotificationClickEvent {

    INotification getNotification();
}
