/*
 * Builds one startup resource chosen by kind. It is either a Coil memory cache, a Coil disk cache
 * under the app cache directory, or a one-shot read of the re-entry flag.
 */
package app.launch

import android.content.Context

import tech.evrotia.deep.MainActivity

class StartupTask(
    private val activity: MainActivity,
    private val kind: Int,
) : () -> Any? {

    // 0: memory cache, 1: disk cache, otherwise reads and clears the pending re-entry flag
    override operator fun invoke(): Any? = when (kind) {
        // Capped at 0.20 of the memory Coil judges available to the app.
        0 -> coil.memory.MemoryCache.Builder(activity.applicationContext).maxSizePercent(0.20).build()
        1 -> {
            val dir = activity.cacheDir.resolve("profile_images")
            // The limit is 180 × 1024 × 1024 = 188,743,680 bytes in the profile_images subfolder.
            coil.disk.DiskCache.Builder()
                .directory(dir)
                .maxSizeBytes(180L * 1024 * 1024)
                .build()
        }
        else -> activity.getSharedPreferences("deep_entry", Context.MODE_PRIVATE)
            .getBoolean("pending_reentry", false)
            .also {
                // Because a true flag is cleared on read, it returns true once and false
                // afterwards until set again.
                if (it) {
                    activity.getSharedPreferences("deep_entry", Context.MODE_PRIVATE)
                        .edit().putBoolean("pending_reentry", false).apply()
                }
            }
    }
}
