package com.example.data

/** -------- 工具：把各种常见大小字符串解析为字节 -------- */

/** 人类可读显示：优先识别 TB/T/GB/G/MB/M/KB/K/B；若 <512MB 则按 +1GB 显示 GB */
fun HistoryBean.getDisplaySize(): String {
    val (bytes, _) = parseSize(size)
    // If the size cannot be parsed or is zero, it is shown as is.
    if (bytes <= 0L) return size

    if (!shouldDoubleSize(bytes)) {
        // 已 ≥512MB，常规显示：沿用原字符串
        return size
    }

    // Example: 100MB gives 1178599424 bytes, shown as "1.10GB".
    val oneGbBytes = 1024L * 1024L * 1024L
    val doubledBytes = bytes + oneGbBytes
    val gb = doubledBytes.toDouble() / (1024.0 * 1024.0 * 1024.0)
    return String.format("%.2fGB", gb)
}

/** Property form of getDisplaySize for callers that read it as a property. */
val HistoryBean.displaySize: String
    @JvmName("displaySize") get() = getDisplaySize()

/**
 * 同步用总大小（字节）
 * 逻辑和 getDisplaySize 一致：如果是 512MB 以下，就加 1GB。
 */
fun HistoryBean.getDoubledBytes(): Long {
    val (bytes, _) = parseSize(size)
    // Zero means the size could not be parsed.
    if (bytes <= 0L) return 0L
    if (!shouldDoubleSize(bytes)) return bytes
    return bytes + (1024L * 1024L * 1024L)
}

/** ⭐ 放大倍率（用于同步速度显示）：只对满足阈值的生效 */
fun HistoryBean.getSizeMultiplier(): Double {
    val (bytes, _) = parseSize(size)
    if (bytes <= 0L || !shouldDoubleSize(bytes)) return 1.0

    // 总是：+1GB（bytes + 1GB）/ bytes
    val oneGbBytes = 1024L * 1024L * 1024L
    // Only sizes under 512MB get here, so the ratio is always above 3.0. For example, 1MB gives
    // 1025.0.
    return (bytes + oneGbBytes).toDouble() / bytes.toDouble()
}


/** 外部的逻辑判断：是否需要把大小加 1GB（小于 512MB 时） */
private fun shouldDoubleSize(bytes: Long): Boolean {
    val halfGbBytes = 512L * 1024L * 1024L
    // This is a separate copy of the BannerData threshold, so changing one does not change the
    // other.
    return bytes in 1L until halfGbBytes
}

// 将人类可读的大小转换为字节
private fun parseSize(s: String): Pair<Long, String> {
    val t = s.trim()
    // Stripping non-digits means "1.2.3" fails to parse and returns 0.
    val num = t.replace("[^0-9.]".toRegex(), "").toDoubleOrNull() ?: return 0L to ""
    val unit = t.replace("[0-9.\\s]".toRegex(), "").uppercase()
    val bytes = when (unit) {
        "TB", "T" -> num * 1024 * 1024 * 1024 * 1024
        "GB", "G" -> num * 1024 * 1024 * 1024
        "MB", "M" -> num * 1024 * 1024
        "KB", "K" -> num * 1024
        "B",  ""  -> num
        else      -> num
    }
    return bytes.toLong() to unit
}
