/*
 * Keeps one proto message in an app-private file and reports results through success or failure
 * tasks posted to the main thread. load and save do their file I/O on the caller's thread, and
 * only the callback moves to the main thread. readFile, writeFile and save are synchronized on the
 * instance, so a read never overlaps a write through the same store.
 */
package app.zenvadex;

import android.content.Context;

import app.common.UiUtils;
import app.state.SnapshotLoadCallback;
import pending.PendingState;
import protolite.MessageLite;
import protolite.Parser;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves data to local file storage.
 *
 * @param <T> the type of data to save
 */
public class LocalSaveStore<T extends MessageLite> extends SaveStore<T>
{
    private final Context context;
    private final String fileName;
    private final Parser<T> parser;

    public LocalSaveStore(Context context, Parser<T> parser)
    {
        // The application context is kept instead of the given one, so the store does not hold on
        // to a shorter-lived context.
        this.context = context == null ? null : context.getApplicationContext();
        this.parser = parser;
        // Every instance uses this same name, so stores sharing a Context share one file.
        fileName = "game.dat";
    }

    @Override
    public void load(final LoadCallback<T> callback)
    {
        try
        {
            // A missing file gives null, which reaches onSuccess, not onFailure.
            final T msg = this.readFile();
            UiUtils.runOnMainThread(new LoadSuccessTask(callback, msg));
        }
        catch (IOException e)
        {
            UiUtils.runOnMainThread(new LoadFailureTask(callback, e));
        }
    }

    @Override
    public synchronized void save(SnapshotLoadCallback callback, PendingState state)
    {
        try
        {
            // At runtime this cast checks only the MessageLite bound.
            T typed = (T) state;
            writeFile(typed);
            // The message just written is reported, not a fresh read of the file.
            UiUtils.runOnMainThread(new LoadSuccessTask(callback, typed));
        }
        catch (IOException e)
        {
            UiUtils.runOnMainThread(new LoadFailureTask(callback, e));
        }
    }

    /**
     * @return the stored state, or null when no file exists yet
     */
    public synchronized T readFile() throws IOException
    {
        T val;
        try (FileInputStream inputStream = context.openFileInput(fileName))
        {
            val = parser.parseFrom(inputStream);
        }
        catch (FileNotFoundException e)
        {
            // Only a missing file maps to null; other read or parse errors propagate to the
            // caller.
            return null;
        }
        return val;
    }

    public synchronized void writeFile(T msg) throws IOException
    {
        // MODE_PRIVATE replaces the whole file on each write instead of appending.
        try (FileOutputStream outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE))
        {
            msg.writeTo(outputStream);
        }
    }
}
