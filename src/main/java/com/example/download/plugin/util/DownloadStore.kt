package com.example.download.plugin.util

import android.os.Environment
import com.example.util.DensityUtils
import java.io.File

/**
 * Where downloads are kept: the public Download/JinNiu folder, the same folder the open-file paths
 * read.
 */
object DownloadStore {

    private fun root(): File =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "JinNiu")

    /** The folder (created if missing); an empty name gives the download root itself. */
    fun folderInDownload(name: String): File = File(root(), name).apply { mkdirs() }

    fun fileInDownload(name: String): File = File(folderInDownload(""), name)

    fun getDp(dp: Int): Int = DensityUtils.dp2px(dp.toFloat())

    fun toHumanSize(bytes: Long): String = com.example.data.toHumanSize(bytes)
}
