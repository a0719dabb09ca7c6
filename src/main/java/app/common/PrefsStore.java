/*
 * Keeps string and long settings in two maps guarded by the instance's own lock, fills them once
 * in open from files/ab/<name>.dat or a matching shared-preferences XML, and writes them back
 * through writeFile. Each change bumps editCount and sets scheduled; a FlushRunner posted to the
 * main thread clears the flag and runs flushTask on the BackgroundTask pool, and writeFile
 * compares editCount with savedCount to skip writes already on disk.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import config.RemoteConfig;
import strings.Names;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Simple key-value store with string and long values, persisted to a file in
 * the app's files directory.
 */
public final class PrefsStore {

	public final File file;
	public final HashMap<String, String> stringValues = new HashMap<String, String>();
	public final HashMap<String, Long> longValues = new HashMap<String, Long>();
	/**
	 * True from the moment a flush is posted until its FlushRunner runs, so a burst of edits posts
	 * only one.
	 */
	public final AtomicBoolean scheduled = new AtomicBoolean();
	public final AtomicInteger editCount = new AtomicInteger(0);
	/**
	 * Starting one below editCount means the first flush always writes, since 0 > -1.
	 */
	public final AtomicInteger savedCount = new AtomicInteger(-1);

	public static final HashMap<String, PrefsStore> INSTANCES = new HashMap<String, PrefsStore>();

	public final Runnable flushTask = new Runnable() {
		@Override
		public void run() {
			try {
				// On failure savedCount is not advanced, so the next scheduled flush tries again.
				writeFile(PrefsStore.this, file);
			} catch (final Exception e) {
				Preconditions.logWarning("Couldn't write to " + file, e);
			}
		}
	};

	// file format - alternating keys and string values up to a separator
	// entry, then alternating keys and long values up to another separator.

	public PrefsStore(File file) {
		this.file = file;
	}

	public static PrefsStore open(Context c, String name) {
		File dir = new File(c.getFilesDir(), "ab");
		dir.mkdirs();
		// For example the name settings maps to files/ab/settings.dat.
		final File file = new File(dir, name + ".dat");
		final PrefsStore prefs = new PrefsStore(file);
		if (file.exists()) {
			try (final InputStream fis = new BufferedInputStream(new FileInputStream(prefs.file), 32768)) {
				final protolite.CodedInputStream pi = new protolite.CodedInputStream(fis);
				synchronized (prefs) {
					while (true) {
						final String key = pi.readString();
						// Keys must never equal this marker, since it ends the string section and
						// then the long section.
						if ("~~%%!!".equals(key)) {
							break;
						}
						final String value = pi.readString();
						prefs.stringValues.put(key, value);
					}
					while (true) {
						final String key = pi.readString();
						if ("~~%%!!".equals(key)) {
							break;
						}
						final long value = pi.readInt64();
						prefs.longValues.put(key, value);
					}
				}
			} catch (final Exception e) {
				// Entries read before the error stay in the maps, so a truncated file still yields
				// its leading entries.
				Preconditions.logWarning("Error reading from " + prefs.file, e);
				// The file is deleted only for protolite.InvalidProtocolBufferException; other read errors leave it in place for the
				// next open.
				if (e instanceof protolite.InvalidProtocolBufferException) {
					// delete invalid file
					try {
						prefs.file.delete();
					} catch (final Exception ignored) {
					}
				}
			}
		} else {
			// file does not exist - import from shared_prefs
			final File sharedPrefsDir = new File(c.getFilesDir().getParent(), "shared_prefs");
			final File sharedPrefsFile = new File(sharedPrefsDir, Names.concat(name, ".xml"));
			// Only an existing XML triggers the import, which also schedules the first write of
			// the .dat file.
			if (sharedPrefsFile.exists()) {
				prefs.importFrom(c.getSharedPreferences(name, Context.MODE_PRIVATE));
			}
		}
		return prefs;
	}

	/**
	 * The default comes first here, unlike getLong and getString; intValue keeps the low 32 bits,
	 * so a stored 4294967297 returns 1.
	 */
	public synchronized int getInt(int def, String key) {
		final Long l = longValues.get(key);
		return l == null ? def : l.intValue();
	}

	public synchronized long getLong(String key, long def) {
		final Long l = longValues.get(key);
		return l == null ? def : l;
	}

	public synchronized String getString(String key, String def) {
		final String l = stringValues.get(key);
		return l != null ? l : def;
	}

	public synchronized void importFrom(SharedPreferences prefs) {
		final Map<String, ?> all = prefs.getAll();
		for (final Map.Entry<String, ?> e : all.entrySet()) {
			final Object value = e.getValue();
			// Values of other types, such as Float or string sets, are reported and skipped.
			if (value instanceof String) {
				stringValues.put(e.getKey(), (String) value);
			} else if (value instanceof Integer) {
				longValues.put(e.getKey(), ((Integer) value).longValue());
			} else if (value instanceof Long) {
				longValues.put(e.getKey(), (Long) value);
			} else if (value instanceof Boolean) {
				longValues.put(e.getKey(), ((Boolean) value ? 1L : 0L));
			} else {
				Preconditions.reportWarning(
						"Unhandled value type:  " + e.getKey() + " " + value
								+ " " + value.getClass());
			}
		}
		editCount.incrementAndGet();
		if (scheduled.compareAndSet(false, true)) {
			UiUtils.postToMainDelayed(new FlushRunner(this), 100);
		}
	}

	public static void makeWritable(File f) {
		if (f.exists() && !f.canWrite()) {
			logWarning("making file " + f + " writable.");
			f.setWritable(true);
		}
	}

	public static void logWarning(String msg) {
		Preconditions.reportWarning(msg);
	}

	public static void writeFile(PrefsStore prefs, File file) throws IOException {
		// Locking savedCount serializes writers, while the snapshot below takes the store lock
		// only briefly so edits can continue during encoding.
		synchronized (prefs.savedCount) {
			// The counter is read before the snapshot: with editCount 3 and savedCount 1 the file
			// is written and savedCount becomes 3, and an edit that raises editCount to 4
			// meanwhile forces one more write later.
			final int cnt = prefs.editCount.get();
			if (cnt > prefs.savedCount.get()) {
				final ByteArrayOutputStream baos = new ByteArrayOutputStream(
						32768);
				final protolite.CodedOutputStream.OutputStreamEncoder po = new protolite.CodedOutputStream.OutputStreamEncoder(baos, 128);
				HashMap<String, String> sval;
				HashMap<String, Long> lval;
				synchronized (prefs) {
					sval = new HashMap<String, String>(prefs.stringValues);
					lval = new HashMap<String, Long>(prefs.longValues);
				}
				for (final Map.Entry<String, String> e : sval.entrySet()) {
					po.writeStringNoTag(e.getKey());
					po.writeStringNoTag(e.getValue());
				}
				po.writeStringNoTag("~~%%!!");
				for (final Map.Entry<String, Long> e : lval.entrySet()) {
					po.writeStringNoTag(e.getKey());
					po.writeUInt64NoTag(e.getValue());
				}
				po.writeStringNoTag("~~%%!!");
				// flush buffered output
				if (po.position > 0) {
					po.flush();
				}
				baos.close();
				final byte[] bytes = baos.toByteArray();
				// now first write to temp file
				FileOutputStream fos = null;
				try {
					// Writing a temp file and renaming it over the target means the old file is
					// replaced only by complete data.
					final File temp = new File(file.getPath() + ".tmp");
					makeWritable(temp);
					fos = new FileOutputStream(temp);
					fos.write(bytes);
					// The stream is closed before the rename so every byte has been written under
					// the temp name.
					RemoteConfig.closeQuietly(fos);
					fos = null;
					makeWritable(file);
					if (temp.renameTo(file)) {
						prefs.savedCount.set(cnt);
					} else {
						// at this point rename didn't work - try to delete the
						// target file, then rename again
						logWarning("rename " + temp + " to " + file
								+ " failed.");

						// Fallbacks in order: delete the target and retry the rename, then write
						// the target in place.
						if (!file.delete()) {
							logWarning("unable to delete file " + file);
						}
						boolean renamed = false;
						if (!temp.exists()) {
							logWarning("temp file is gone after failed rename "
									+ temp);
						} else if (temp.renameTo(file)) {
							logWarning("rename succeeded after deleting target file");
							renamed = true;
						}
						if (!renamed) {
							// temp file is gone or rename still didn't work -
							// write file directly
							logWarning("writing file directly");
							makeWritable(file);
							fos = new FileOutputStream(file);
							fos.write(bytes);
						}
						// Reached after either fallback, so the count is marked saved once the
						// bytes are written.
						prefs.savedCount.set(cnt);
					}
				} finally {
					RemoteConfig.closeQuietly(fos);
				}
			}
		}
	}

}
