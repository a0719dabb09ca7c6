package alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;

import logging.Logger;

import workmanager.WorkManagerImpl;

import workmodel.SystemIdInfo;
import workmodel.SystemIdInfoDao;

import workutils.IdGenerator;

/**
 * Schedules exact alarms per work spec id. Each alarm uses a system id stored in SystemIdInfo, so
 * a later call can find the same PendingIntent and cancel or replace it.
 */
public final class AlarmScheduler {
    public static final int DEFAULT_ID;

    static {
        Logger.tagWithPrefix("Alarms");
        DEFAULT_ID = 0;
    }

    /**
     * Looks up the existing PendingIntent without creating one. The request code and intent must
     * match those from setExactAlarm. If no alarm is pending or AlarmManager is unavailable, this
     * returns without doing anything.
     */
    public static void cancelAlarm(Context context, int i, String str) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        // FLAG_NO_CREATE, plus FLAG_IMMUTABLE on API 23+
        PendingIntent service = PendingIntent.getService(context, i, androidx.work.impl.background.systemalarm.a_2.b(context, str), Build.VERSION.SDK_INT >= 23 ? 603979776 : 536870912);
        if (service == null || alarmManager == null) {
            return;
        }
        Logger logger = Logger.get();
        String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", str, Integer.valueOf(i));
        logger.debug();
        alarmManager.cancel(service);
    }

    /**
     * Keeps at most one alarm per work spec id. A stored id is reused: its old alarm is cancelled
     * and a new one is set under the same id. Otherwise a new id is allocated and saved first.
     */
    public static void setupAlarm(Context context, WorkManagerImpl workManager, String str, long j) {
        WorkDatabase workDatabase = workManager.workDatabase;
        SystemIdInfoDao dao = (SystemIdInfoDao) workDatabase.k();
        SystemIdInfo systemIdInfo = dao.getSystemIdInfo(str);
        if (systemIdInfo != null) {
            cancelAlarm(context, systemIdInfo.systemId, str);
            setExactAlarm(context, str, systemIdInfo.systemId, j);
            return;
        }
        IdGenerator idGenerator = new IdGenerator(workDatabase);
        int i;
        // Serialises id allocation among callers in this process that lock the same class, so they
        // never read the same next id.
        synchronized (IdGenerator.class) {
            i = idGenerator.nextId("next_alarm_manager_id");
        }
        // The mapping is saved before scheduling so a later setupAlarm or cancelAlarm finds this
        // id.
        dao.insertSystemIdInfo(new SystemIdInfo(str, i));
        setExactAlarm(context, str, i, j);
    }

    public static void setExactAlarm(Context context, String str, int i, long j) {
        int flags;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        // FLAG_UPDATE_CURRENT, plus FLAG_IMMUTABLE on API 23+
        if (Build.VERSION.SDK_INT >= 23) {
            flags = 201326592;
        } else {
            flags = 134217728;
        }
        PendingIntent service = PendingIntent.getService(context, i, androidx.work.impl.background.systemalarm.a_2.b(context, str), flags);
        if (alarmManager != null) {
            // Type 0 is RTC_WAKEUP, so j is wall-clock milliseconds. If AlarmManager is
            // unavailable, no alarm is set.
            alarmManager.setExact(0, j, service);
        }
    }
}
