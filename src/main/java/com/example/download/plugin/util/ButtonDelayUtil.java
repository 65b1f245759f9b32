/*
 * Throttles repeated clicks by comparing the current time with one shared static lastClickTime.
 * Every method reads and writes that same field, so a click accepted by one method changes the
 * result of the next call to any other.
 */
package com.example.download.plugin.util;

/**
 * <pre>
 *     desc   : 按钮延迟工具类
 * </pre>
 */
public class ButtonDelayUtil {
    private static long lastClickTime;
    //普通的延迟
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    //2秒的延迟
    private static final int MIN_CLICK_DELAY_TIME2 = 2000;
    //4秒的延迟
    private static final int MIN_CLICK_DELAY_TIME4 = 4000;

    /**
     * Returns true when the click is allowed, that is at least 1000 ms after the last recorded
     * click, and only then records the time; a rejected click leaves the window unchanged.
     */
    public static boolean isFastClick() {
        synchronized (ButtonDelayUtil.class) {
            long time = System.currentTimeMillis();
            long timeD = time - lastClickTime;
            if (timeD >= MIN_CLICK_DELAY_TIME) {
                lastClickTime = time;
                return true;
            }
            return false;
        }
    }

    /**
     * The window is given per call: with spaceTime 500, clicks 600 ms apart pass and clicks 400 ms
     * apart fail.
     */
    public static synchronized boolean isFastClick(int spaceTime) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD < spaceTime) {
            return false;
        }
        lastClickTime = time;
        return true;
    }

    /**
     * Unlike isFastClick, this records the time even when it rejects, so clicking every 3000 ms
     * keeps returning false.
     */
    public static boolean fourClick() {
        //两次点击按钮之间的点击间隔不能少于4000毫秒
        long time = System.currentTimeMillis();
        boolean ret = (time - lastClickTime) >= MIN_CLICK_DELAY_TIME4;
        lastClickTime = time;
        return ret;
    }

    public static boolean twoClick() {
        //两次点击按钮之间的点击间隔不能少于2000毫秒
        long time = System.currentTimeMillis();
        boolean ret = (time - lastClickTime) >= MIN_CLICK_DELAY_TIME2;
        lastClickTime = time;
        return ret;
    }
}
