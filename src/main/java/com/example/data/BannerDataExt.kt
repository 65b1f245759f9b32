/*
 * Parses BannerData.size text into bytes. Sizes from 1 byte up to just under 512MB are raised by
 * 1GB for the display text, the total byte count and a speed multiplier. The three public getters
 * share parseSize and shouldDoubleSize, so they agree on which sizes get raised. toHumanSize
 * formats byte counts in steps of 1024.
 */
package com.example.data

/** -------- 工具：把各种常见大小字符串解析为字节 -------- */

/** 人类可读显示：优先识别 TB/T/GB/G/MB/M/KB/K/B；若 <512MB 则按 +1GB 显示 GB */
fun BannerData.getDisplaySize(): String {
    val (bytes, _) = parseSize(size.toString())
    // Unparseable or zero sizes fall back to the raw text.
    if (bytes <= 0L) return size.toString()

    if (!shouldDoubleSize(bytes)) {
        return toHumanSize(size)
    }

    val oneGbBytes = 1024L * 1024L * 1024L
    val doubledBytes = bytes + oneGbBytes
    val gb = doubledBytes.toDouble() / (1024.0 * 1024.0 * 1024.0)
    // For example, 300MB is 314572800 bytes; adding 1073741824 gives 1388314624, which prints as
    // "1.29GB".
    return String.format("%.2fGB", gb)
}

/**
 * 获取解析后的总字节数
 * 逻辑与 getDisplaySize 一致：先按单位转字节，满足条件时再进行 +1GB 操作
 */
fun BannerData.getDoubledBytes(): Long {
    val (bytes, _) = parseSize(size.toString())
    if (bytes <= 0L) return 0L
    if (!shouldDoubleSize(bytes)) return bytes
    return bytes + (1024L * 1024L * 1024L)
}

/** ⭐ 放大倍率（用于同步速度显示） */
fun BannerData.getSizeMultiplier(): Double {
    val (bytes, _) = parseSize(size.toString())
    if (bytes <= 0L || !shouldDoubleSize(bytes)) return 1.0

    val oneGbBytes = 1024L * 1024L * 1024L
    // For 300MB, 1388314624 / 314572800 ≈ 4.41; smaller sizes give larger multipliers.
    return (bytes + oneGbBytes).toDouble() / bytes.toDouble()
}


/**
 * 内部函数：将人类可读的大小转换为字节
 */
private fun parseSize(s: String): Pair<Long, String> {
    // The number and the unit are pulled out separately: "1.5 gb" gives 1.5 and "GB", a minus sign
    // is dropped, and "1.2.3" fails to parse and yields 0.
    val t = s.trim()
    // 如果没有数字，返回 0
    val num = t.replace("[^0-9.]".toRegex(), "").toDoubleOrNull() ?: return 0L to ""
    // 提取单位并转大写
    val unit = t.replace("[0-9.\\s]".toRegex(), "").uppercase()
    val bytes = when (unit) {
        "TB", "T" -> num * 1024 * 1024 * 1024 * 1024
        "GB", "G" -> num * 1024 * 1024 * 1024
        "MB", "M" -> num * 1024 * 1024
        "KB", "K" -> num * 1024
        "B",  ""  -> num // 允许不带单位或带 B
        else      -> num // 未知单位默认当字节处理
    }
    // Fractional bytes are truncated by toLong.
    return bytes.toLong() to unit
}

/** 外部的逻辑判断：是否需要把大小加 1GB（小于 512MB 时） */
private fun shouldDoubleSize(bytes: Long): Boolean {
    val halfGbBytes = 512L * 1024L * 1024L
    // The range covers 1 to 536870911 bytes; exactly 512MB is not raised.
    return bytes in 1L until halfGbBytes
}

// 辅助函数把字节数格式化为人类友好的单位 (KB/MB/GB)
fun toHumanSize(bytes: Long): String {
    // Each step divides by 1024, so 1536 gives "1.5KB".
    if (bytes < 1024) return "$bytes" + "B"
    val kb = bytes.toDouble() / 1024.0
    if (kb < 1024) return "%.1fKB".format(kb)
    val mb = kb / 1024.0
    if (mb < 1024) return "%.1fMB".format(mb)
    val gb = mb / 1024.0
    if (gb < 1024) return "%.1fGB".format(gb)
    val tb = gb / 1024.0
    return "%.1fTB".format(tb)
}
