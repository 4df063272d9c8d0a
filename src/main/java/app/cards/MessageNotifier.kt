package app.cards

import androidx.compose.runtime.MutableState
import diag.threads.NetworkLog
import java.util.concurrent.ScheduledExecutorService

/** Обращается к журналу и читает текущее сообщение; записей не выполняет. */
fun notifyMessage(message: MutableState<String>) {
    val executor: ScheduledExecutorService = NetworkLog.executor
    val text: String = message.value
}
