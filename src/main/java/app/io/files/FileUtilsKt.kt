/*
 * File helpers: a separator constant, one-time temp-directory setup for old Android levels,
 * lexical path normalisation, UTF-8 whole-file reading and relative resolution. normalise splits a
 * path into an optional root or drive prefix plus segments. It collapses the segments like a stack
 * and then puts the prefix back. OsInfo.isWindows decides which prefix forms are recognised.
 */
package app.io.files

import app.common.CommonUtils
import app.platform.OsInfo
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader

@JvmField
val separator: Char = File.separatorChar

// On API level 15 and below, unless the temp dir lies under /data, creates a "cache"
// directory next to the dexmaker dex cache.
private val tmpDirSetup: Unit = run {
    val tmpDirPath: String = System.getProperty("java.io.tmpdir")
    val tmpDir = File(tmpDirPath)
    // As a top-level property, this block runs once, when the file's facade class is initialised.
    // A null apiLevel skips all work.
    val apiLevel = PlatformVersion.apiLevel
    if (apiLevel != null && apiLevel.toInt() <= 15) {
        val path: String = tmpDir.path
        if (path.startsWith("/data")) {
            val pathAgain: String = tmpDir.path
            if (!pathAgain.startsWith("/sdcard")) {
                return@run
            }
        }
        // The setup ends silently if dexmaker.dexcache is unset, has no parent, or the parent does
        // not exist. An exception thrown by exists() also ends it.
        val dexCache = System.getProperty("dexmaker.dexcache")
        if (dexCache != null) {
            val parentFile = File(dexCache).parentFile
            if (parentFile != null) {
                try {
                    if (!parentFile.exists()) {
                        return@run
                    }
                } catch (e: Throwable) {
                    return@run
                }
                // mkdirs also creates missing ancestors, and its return value is ignored.
                val cacheDir = parentFile.resolve("cache")
                try {
                    if (!cacheDir.exists()) {
                        cacheDir.mkdirs()
                    }
                } catch (e: Throwable) {
                    // Best effort; errors are ignored.
                }
            }
        }
    }
}

// Removes "." and ".." segments and duplicate separators, keeping the root and drive prefix.
fun File.normalise(): File {
    var path = this.path
    // An empty path skips all processing, and the receiver is returned unchanged.
    if (path.length != 0) {
        val isWindows = OsInfo.isWindows
        val separatorChar = separator
        var root: String?
        if (isWindows) {
            val rootDrive: String? = if (isWindows && path.length > 1 && path[1] == ':') {
                val first = path[0]
                if (first in 'a'..'z') {
                    "$first:"
                } else if (first in 'A'..'Z') {
                    "$first:"
                } else {
                    null
                }
            } else {
                null
            }
            // The root is the drive plus a separator only when the third character is the
            // separator. For example, C:\a gives the root C:\, while C:a has a drive but no root
            // and is handled by drivePrefix below.
            root = if (rootDrive == null || path.length <= 2 || path[2] != separatorChar) {
                null
            } else {
                rootDrive + separatorChar
            }
            if (root == null) {
                // A path that starts with two separators takes everything before the next
                // separator as its root, so \\server\share\x gives \\server. The roots \\. and
                // \\.. are cut back to \\.
                root = if (path.startsWith("" + separatorChar + separatorChar)) {
                    val end = path.indexOf(separatorChar, 2)
                    val uncRoot = if (end == -1) path else path.substring(0, end)
                    if (uncRoot == "\\\\." || uncRoot == "\\\\..") "\\\\" else uncRoot
                } else if (path.startsWith(separatorChar)) {
                    separatorChar.toString()
                } else {
                    null
                }
            }
        } else {
            val first = path.firstOrNull()
            root = if (first != null && first == separatorChar) first.toString() else null
        }
        val rootPrefix = root ?: ""
        // A bare drive is kept as drivePrefix only when there is no root.
        val drivePrefix: String = if (rootPrefix.length == 0) {
            var drive: String? = null
            if (isWindows && path.length > 1 && path[1] == ':') {
                val first = path[0]
                if (first in 'a'..'z') {
                    drive = "$first:"
                } else if (first in 'A'..'Z') {
                    drive = "$first:"
                }
            }
            drive ?: ""
        } else {
            ""
        }
        val parts = ArrayList<String>()
        // Empty and "." segments are dropped, which removes doubled and trailing separators.
        for (part in path.subSequence(drivePrefix.length + rootPrefix.length, path.length).split(separatorChar)) {
            when (part) {
                "", "." -> {}
                ".." -> {
                    // A leading ".." is kept only for a fully relative path, so ../a stays as is.
                    // With a root it is dropped, so /../a becomes /a. A run of ".." such as
                    // ../../a is kept, and any other ".." pops a segment, so /a/b/../c becomes
                    // /a/c.
                    if (parts.isEmpty()) {
                        if (rootPrefix.length == 0 && drivePrefix.length == 0) {
                            parts.add(part)
                        }
                    } else if (parts.last() == part) {
                        parts.add(part)
                    } else {
                        parts.removeAt(parts.size - 1)
                    }
                }
                else -> parts.add(part)
            }
        }
        val joined = parts.joinToString(separatorChar.toString())
        // A root without a trailing separator, such as \\server, gets one only when segments
        // follow. A drive prefix attaches directly, so C: followed by a gives C:a.
        val resultRoot = if (rootPrefix.length == 0) {
            drivePrefix
        } else if (!rootPrefix.endsWith(separatorChar) && joined.length != 0) {
            rootPrefix + separatorChar
        } else {
            rootPrefix
        }
        path = resultRoot + joined
    }
    // The same instance is returned when the text is unchanged.
    if (path == this.path) {
        return this
    }
    return File(path)
}

@Throws(IOException::class)
fun File.readText(): String {
    try {
        // An OutOfMemoryError while reading is rethrown as the declared IOException. use closes
        // the reader on every path once it is built.
        val reader = InputStreamReader(FileInputStream(this), Charsets.UTF_8)
        return reader.use { CommonUtils.readAllText(it) }
    } catch (e: OutOfMemoryError) {
        throw IOException(e)
    }
}

/**
 * Delegates to the standard File.resolve. It returns the argument itself when the argument has a
 * root, and otherwise appends it to this path.
 */
fun File.resolveSafe(relative: String): File {
    return this.resolve(File(relative))
}
