// Stand-in for the JPush client's JPushInterface (cn.jpush.android.api), which no registry serves
// for Android; there is no push service here. Written from the app's calls: the state is kept in
// memory (the stopped flag, alias and tags), and setAliasAndTags answers its callback with 0 on the
// main thread. EXTRA_* are the keys of a push message's extras (read by MessageActivity).
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";

    private static boolean stopped;
    private static String alias;
    private static Set<String> tags = new HashSet<String>();

    public static void init(Context context) {
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags, final TagAliasCallback callback) {
        JPushInterface.alias = alias;
        JPushInterface.tags = tags == null ? new HashSet<String>() : new HashSet<String>(tags);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, alias, tags);
                }
            });
        }
    }
}
