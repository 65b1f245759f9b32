/*
 * Keeps per-download-task trial state in two places: boolean flags and a start time persisted in a
 * multi-process MMKV store, and display-only values held in static in-memory maps. Each persisted
 * key is a prefix plus the task id. Callers mark and query each flag by task id, and clear(taskId)
 * drops everything kept for that task. Unset values read back as false or 0.
 */
package com.example.download.plugin.event;

import com.tencent.mmkv.MMKV;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 任务级试用状态：写入、试用结束、弹窗、永久限流等标记，以及显示用的比例、速度与进度缓存。
 */
public final class TrialHelper {

    private static final String SP_TRIAL = "sp_trial_helper";

    public static final TrialHelper INSTANCE = new TrialHelper();

    /**
     * Opened in multi-process mode so flags written by one process are visible to other processes
     * that open the same store id.
     */
    private static final MMKV mmkv = MMKV.mmkvWithID(SP_TRIAL, MMKV.MULTI_PROCESS_MODE);

    /**
     * These maps live only in process memory, so unlike the MMKV flags they are lost on restart
     * and are not shared between processes.
     */
    private static final Map<Integer, Long> displaySpeedMap   = new LinkedHashMap<>();
    private static final Map<Integer, Float> lastProgressMap  = new LinkedHashMap<>();
    private static final Map<Integer, Double> sizeRatioMap    = new LinkedHashMap<>();

    /* 写入标记 */
    public static boolean markWritten(int taskId)  { return mmkv.encode("written_" + taskId, true); }
    public static boolean hasWritten(int taskId)   { return mmkv.decodeBool("written_" + taskId, false); }

    /* 真实起点 */
    public static boolean setRealStartMs(int taskId, long ms) { return mmkv.encode("start_" + taskId, ms); }
    public static long    getRealStartMs(int taskId)          { return mmkv.decodeLong("start_" + taskId, 0L); }

    /* 比例与速度 */
    public static void   setSizeRatio(int taskId, double r) { sizeRatioMap.put(taskId, r); }
    /**
     * A missing entry reads as 0, so a task that was never given a ratio looks the same as one
     * explicitly set to 0.
     */
    public static double getSizeRatio(int taskId)           { Double r = sizeRatioMap.get(taskId); return r == null ? 0 : r; }
    public static void   setDisplaySpeed(int taskId, long s){ displaySpeedMap.put(taskId, s); }
    public static long   getDisplaySpeed(int taskId)        { Long s = displaySpeedMap.get(taskId); return s == null ? 0 : s; }

    /* 进度缓存 */
    public static void  setLastProgress(int taskId, float p){ lastProgressMap.put(taskId, p); }
    public static float getLastProgress(int taskId)         { Float p = lastProgressMap.get(taskId); return p == null ? 0 : p; }

    /**
     * Removes all five persisted keys (written, end, pop, start, limited) and the three in-memory
     * values, so a reused task id starts with every flag false and every value 0.
     */
    public static void clear(int taskId) {
        mmkv.removeValueForKey("written_" + taskId);
        mmkv.removeValueForKey("end_"     + taskId);
        mmkv.removeValueForKey("pop_"     + taskId);
        mmkv.removeValueForKey("start_"   + taskId);
        /* 永久限流相关标记 */
        mmkv.removeValueForKey("limited_" + taskId);
        lastProgressMap.remove(taskId);
        displaySpeedMap.remove(taskId);
        sizeRatioMap.remove(taskId);
    }

    /* 试用结束与弹窗标记 */
    public static boolean markTrialEnd(int taskId)   { return mmkv.encode("end_"   + taskId, true); }
    public static boolean hasTrialEnd(int taskId)    { return mmkv.decodeBool("end_"   + taskId, false); }
    public static boolean markTrialPopShown(int taskId){ return mmkv.encode("pop_"  + taskId, true); }
    public static boolean hasTrialPopShown(int taskId) { return mmkv.decodeBool("pop_"  + taskId, false); }

    /** 把该下载任务标记为「永久限流」 */
    public static boolean markLimitedForever(int taskId) {
        // This only stores the flag; nothing here slows a download, so callers must check
        // hasLimitedForever themselves.
        return mmkv.encode("limited_" + taskId, true);
    }

    /** 查询是否已被永久限流 */
    public static boolean hasLimitedForever(int taskId) {
        return mmkv.decodeBool("limited_" + taskId, false);
    }
    private TrialHelper() {}
}
