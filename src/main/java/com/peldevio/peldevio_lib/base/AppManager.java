package com.peldevio.peldevio_lib.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Stack of the open activities. BaseActivity adds each activity in onCreate and removes it in
 * onDestroy, so the kill methods reach every screen that is still open.
 */
public class AppManager {

    private static AppManager instance;

    private Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Finishes the given activity and takes it off the stack.
     */
    public void killActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * Finishes every activity whose class is not cls; activities of cls stay open.
     */
    public void killExceptActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.getClass().equals(cls)) {
                killActivity(activity);
            }
        }
    }

    public void killAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
    }

    /**
     * Leaves the app by finishing all of its activities. The process itself is not killed.
     */
    public void AppExit() {
        killAllActivity();
    }
}
