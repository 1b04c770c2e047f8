package com.nio.core.utils

import java.io.File

object FileUtils {
    /** Deletes a file, or a folder with all it holds; true when nothing is left there. */
    @JvmStatic
    fun deleteFile(path: String): Boolean = File(path).let { it.deleteRecursively() || !it.exists() }
}
