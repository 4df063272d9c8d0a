/*
 * Maps a successful task's result to the next Task to follow.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

public interface SuccessMapper {
    Task then(Object obj);
}
