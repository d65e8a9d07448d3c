/*
 * Forwards a big-large-icon bitmap to a BigPictureStyle.
 */
package unnamed;

import android.app.Notification;
import android.graphics.Bitmap;

/**
 * 调用{@link android.app.Notification.BigPictureStyle#bigLargeIcon(Bitmap)}的包装器。
 */
public abstract class NotificationStyleHelper
{
    public static void setBigLargeIcon(Notification.BigPictureStyle bps, Bitmap b)
    {
        bps.bigLargeIcon(b);
    }
}
