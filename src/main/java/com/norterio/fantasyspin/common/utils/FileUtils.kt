/*
 * Copies one file's bytes to another path, creating missing parent directories first.
 */
package com.norterio.fantasyspin.common.utils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object FileUtils {
    fun copyTo(source: File, target: File) {
        if (!target.parentFile.exists()) {
            target.parentFile.mkdirs()
        }
        // use closes both streams even if copying throws; an existing target is overwritten.
        FileInputStream(source).use { input ->
            FileOutputStream(target).use { output ->
                input.copyTo(output)
            }
        }
    }

}
