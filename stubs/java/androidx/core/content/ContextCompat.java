/*
 * Stand-in for androidx.core's ContextCompat (androidx.core comes only as an AAR): the one member
 * the code calls, answered by the context itself.
 */
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public final class ContextCompat {

    private ContextCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
