// Stand-in for the JPush client's TagAliasCallback (cn.jpush.android.api), which no registry serves
// for Android. Written from the app's use (LoginActivity): gotResult(code, alias, tags), 0 = success.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
