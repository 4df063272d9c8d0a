/*
 * Turns a finished Task into a value or next Task; may throw IOException.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

import java.io.IOException;

public interface TaskResolver {
    Object then(Task task) throws IOException;
}
