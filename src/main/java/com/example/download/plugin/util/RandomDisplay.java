package com.example.download.plugin.util;

import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class RandomDisplay {
    // 私有构造器
    private RandomDisplay() {
    }

    /**
     * 生成 150 到 400 之间的随机数
     * 使用 Kotlin 的 IntRange 和 RangesKt.random 生成范围内的随机数
     */
    public int capacity() {
        IntRange range = new IntRange(150, 400);  // 定义范围
        return RangesKt.random(range, Random.Default); // 生成随机数
    }

    /**
     * 生成 1100 到 1800 之间的随机数，用作文件数量
     * 使用 Kotlin 的 IntRange 和 RangesKt.random 生成范围内的随机数
     */
    public int fileCount() {
        IntRange range = new IntRange(1100, 1800); // 定义范围
        return RangesKt.random(range, Random.Default); // 生成随机数
    }

    public static final RandomDisplay INSTANCE = new RandomDisplay();
}
