package diag.threads

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/** Diagnostic lines, written on one background thread and kept in memory. */
object NetworkLog {
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor(DiagThreadFactory())
    val lines: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    fun log(line: String) {
        executor.execute { lines += line }
    }
}
