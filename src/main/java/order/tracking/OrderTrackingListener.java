package order.tracking;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.lanviren.taxi.passenger.R;

import core.PickupRequest;

import io.reactivex.functions.Consumer;

/**
 * Shows a notification for each order the app tracks: kind 0 posts it when the order is added
 * and takes it away when the order is added as ended, kind 1 takes it away when the order is
 * removed.
 */
final class OrderTrackingListener implements Consumer<PickupRequest> {
    static final String CHANNEL = "orders";

    private final OrderTrackingView view;
    private final int kind;

    OrderTrackingListener(OrderTrackingView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void accept(PickupRequest order) {
        Context context = view.context;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The order id is also the notification id, so each order has one notification. intValue
        // keeps only the low 32 bits.
        int id = order.id().intValue();
        // A removed or completed order loses its notification, and nothing new is posted.
        if (kind == 1 || order.isComplete()) {
            manager.cancel(id);
            return;
        }
        Notification.Builder builder;
        // From API 26 a notification needs a channel. Creating an existing channel again is
        // allowed, so this runs on every post.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.label), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        // The notification is ongoing, so the user cannot swipe it away. Posting again with the
        // same id replaces the earlier one.
        manager.notify(id, builder.setSmallIcon(R.drawable.ic_schedule)
                .setContentTitle(context.getString(R.string.label))
                .setContentText(context.getString(R.string.order_tracking_text, order.id()))
                .setOngoing(true)
                .build());
    }
}
