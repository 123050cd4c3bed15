package cyvidor

import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Crash artefacts are found by name anywhere under the crash folder; folders only one level down.
 */
class FileSystemListerTest {
    @Test
    fun filesAreFoundByNameAtAnyDepthAndFoldersOneLevelDown() = runBlocking {
        val root = Files.createTempDirectory("crash").toFile()
        File(root, "a/b").mkdirs()
        listOf("a/minidump", "a/b/minidump", "a/other.txt", "logcat.txt").forEach { File(root, it).writeText("x") }
        val lister = FileSystemLister()
        assertEquals(
            listOf("a/b/minidump", "a/minidump", "logcat.txt"),
            lister.listAllFiles(root.path, listOf("minidump", "logcat.txt")).map { it.removePrefix(root.path + "/") }.sorted(),
        )
        assertEquals(4, lister.listAllFiles(root.path).size)
        assertEquals(listOf(File(root, "a").path), lister.listAllFolders(root.path, listOf("a", "b")))
        assertEquals(emptyList<String>(), lister.listAllFiles(File(root, "missing").path))
    }
}
