// Stand-in for the afinal library's AjaxCallBack (net.tsz.afinal.http), which no registry serves.
// Written from the app's calls (JavaRequestClient). FinalHttp calls every method on the main thread.
// onLoading(count, current) comes while the body is read, at most once per getRate() milliseconds
// when isProgress() is true, and once more when the body is complete.
package net.tsz.afinal.http;

public abstract class AjaxCallBack<T> {
    private boolean progress = true;
    private int rate = 1000;

    public boolean isProgress() {
        return progress;
    }

    public int getRate() {
        return rate;
    }

    public AjaxCallBack<T> progress(boolean progress, int rate) {
        this.progress = progress;
        this.rate = rate;
        return this;
    }

    public void onStart() {
    }

    public void onLoading(long count, long current) {
    }

    public void onSuccess(T t) {
    }

    /** errorNo is the HTTP status for a non-2xx reply, 0 when no reply came. */
    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
