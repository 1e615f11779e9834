/*
 * Keeps one process-wide registry of open Activities as weak references in a Stack, newest last,
 * so screens can be found or finished from anywhere without the registry keeping them alive. The
 * single instance is created when the class loads. mActivityStack stays null until the first
 * addActivity, so the query and kill methods expect at least one add first. Entries whose Activity
 * was already collected are pruned lazily by the kill methods as they iterate. Most kill methods
 * catch exceptions and log them through XLog instead of passing them on.
 */
package com.misaza.zhongnengpower.utils;

import android.app.Activity;
import android.content.Context;

import com.misaza.zhongnengpower.utils.log.XLog;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Stack;

public class ActivityStackManager {

    private static ActivityStackManager activityStackManager = new ActivityStackManager();
    /**
     * Entries are appended at the end, so lastElement is the most recently added Activity and
     * iteration runs from oldest to newest.
     */
    private Stack<WeakReference<Activity>> mActivityStack;

    private ActivityStackManager() {

    }

    public static ActivityStackManager getInstance() {
        if (activityStackManager == null) {
            activityStackManager = new ActivityStackManager();
        }
        return activityStackManager;
    }

    /**
     * 堆栈中activity的数量
     */
    public int stackSize() {
        return mActivityStack.size();
    }

    /**
     * Returns the live stack rather than a copy, so any change a caller makes affects this manager
     * directly.
     */
    public Stack<WeakReference<Activity>> getStack() {
        return mActivityStack;
    }

    /**
     * 添加Activity 到堆栈
     */
    public void addActivity(WeakReference<Activity> activityWeakReference) {
        // The stack is created lazily here, and a null argument is skipped, so the stack never
        // holds a null reference object.
        if (mActivityStack == null) {
            mActivityStack = new Stack<>();
        }
        if (activityWeakReference != null) {
            mActivityStack.add(activityWeakReference);
        }
    }

    /**
     * 从堆栈中移除Activity
     */
    public void removeActivity(WeakReference<Activity> activityWeakReference) {
        if (mActivityStack != null) {
            // Stack.remove matches with equals, which WeakReference does not override. Only the
            // very reference object given to addActivity is removed, and a new WeakReference to
            // the same Activity matches nothing.
            mActivityStack.remove(activityWeakReference);
        }
    }

    /**
     * 获取堆栈顶部的Activity
     */
    public Activity getTopActivity() {
        // Returns null when the newest entry's Activity was collected, without looking further
        // down for a live one. lastElement throws NoSuchElementException on an empty stack.
        if (mActivityStack.lastElement().get() == null) {
            return null;
        }
        return mActivityStack.lastElement().get();
    }

    /**
     * 根据类名获取堆栈中的Activity
     */
    public Activity getActivityByClass(Class<?> cls) {
        for (WeakReference<Activity> activityWeakReference : mActivityStack) {
            // Matches the exact runtime class, so a subclass of cls is not found, and the oldest
            // matching entry wins because the scan starts at the bottom.
            if (activityWeakReference != null && activityWeakReference.get() != null && activityWeakReference.get().getClass().equals(cls)) {
                return activityWeakReference.get();
            }
        }
        return null;
    }

    /**
     * 销毁顶部的Activity
     */
    public void killTopActivity() {
        try {
            // Any failure here, including an empty stack, is logged and swallowed.
            killActivity(mActivityStack.lastElement());
        } catch (Exception e) {
            XLog.e(e.getMessage());
        }
    }

    /**
     * 销毁指定activity
     */
    public void killActivity(WeakReference<Activity> activityWeakReference) {
        try {
            Iterator<WeakReference<Activity>> weakReferenceIterator = mActivityStack.iterator();
            while (weakReferenceIterator.hasNext()) {
                WeakReference<Activity> tempWeakReference = weakReferenceIterator.next();
                // Cleared entries met before the match are removed on the way.
                if (tempWeakReference.get() == null) {
                    weakReferenceIterator.remove();
                    continue;
                }
                // Compares the referents by identity rather than the reference objects, so any
                // WeakReference to the same Activity finds its entry, unlike removeActivity.
                if (tempWeakReference.get() == activityWeakReference.get()) {
                    weakReferenceIterator.remove();
                    tempWeakReference.get().finish();
                    break;
                }
            }
        } catch (Exception e) {
            XLog.e(e.getMessage());
        }
    }

    /**
     * 销毁指定类名的Activity
     */
    public void killActivity(Class<?> cls) {
        try {
            ListIterator<WeakReference<Activity>> activityWeakReferenceListIterator = mActivityStack.listIterator();
            while (activityWeakReferenceListIterator.hasNext()) {
                Activity tempActivity = activityWeakReferenceListIterator.next().get();
                if (tempActivity == null) {
                    activityWeakReferenceListIterator.remove();
                    continue;
                }
                // The == test on classes is exact, so subclasses do not match, and only the oldest
                // live instance of cls is finished.
                if (tempActivity.getClass() == cls) {
                    activityWeakReferenceListIterator.remove();
                    if (tempActivity != null) {
                        tempActivity.finish();
                    }
                    break;
                }
            }
        } catch (Exception e) {
            XLog.e(e.getMessage());
        }

    }

    /**
     * 销毁所有的Activity
     */
    public void killAllActivity() {
        try {
            // Finishes every live Activity from oldest to newest and removes every entry,
            // including cleared ones, leaving the stack empty but not null.
            ListIterator<WeakReference<Activity>> activityWeakReferenceListIterator = mActivityStack.listIterator();
            while (activityWeakReferenceListIterator.hasNext()) {
                Activity tempActivity = activityWeakReferenceListIterator.next().get();
                if (tempActivity != null) {
                    tempActivity.finish();
                }
                activityWeakReferenceListIterator.remove();
            }
        } catch (Exception e) {
            XLog.e(e.getMessage());
        }
    }

    /**
     * 销毁所有的Activity并关闭进程
     */
    public void AppExit(Context context) {
        killAllActivity();
        // The process is killed straight after the finish() requests, so the screens end together
        // with the process.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 除指定的Activity外销毁其他Activity
     */
    public void killAllActivityExceptOne(Class cls) {
        // Example with no cleared entries and stack [A, B, Keep, C]: at i=0, A is killed and i--
        // brings B to index 0, where it is killed too. Keep at index 0 is skipped, and C at index
        // 1 is killed, leaving [Keep]. Every instance of exactly cls is kept.
        for (int i = 0; i < mActivityStack.size(); i++) {
            try {
                WeakReference<Activity> activityWeakReference = mActivityStack.get(i);
                if (activityWeakReference.get() != null && !activityWeakReference.get().getClass().equals(cls)) {
                    if (mActivityStack.get(i) != null) {
                        killActivity(activityWeakReference);
                        // killActivity removed this entry, so the next one is now at i.
                        i--;
                    }
                } else {
                    // The kept screen, or an entry already collected, stays; the newer ones above it
                    // are still to be killed.
                    continue;
                }
            } catch (Exception e) {
                XLog.e(e.getMessage());
                // The first exception stops the whole loop instead of moving on to the next entry.
                break;
            }
        }
    }
}
