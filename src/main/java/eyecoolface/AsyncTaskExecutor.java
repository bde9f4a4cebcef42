package eyecoolface;

import android.os.AsyncTask;

/**
 * Runs an AsyncTask with the given arguments.
 */
public interface AsyncTaskExecutor {
    <T> void execute(AsyncTask<T, ?, ?> task, T... args);
}
