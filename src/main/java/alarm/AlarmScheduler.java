/*
 * Schedules and cancels exact wake-up alarms that deliver a WorkManager delay-met command for one
 * work spec. setupAlarm finds or allocates a system id for the work spec in the WorkDatabase and
 * uses it as the PendingIntent request code. cancelAlarm and setExactAlarm, given the same id and
 * work spec id, therefore address the same PendingIntent. A known id has its alarm cancelled
 * before the new time is set.
 */
package alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;

import androidx.work.Logger;

import androidx.work.impl.WorkManagerImpl;

import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao;

import androidx.work.impl.utils.IdGenerator;

public final class AlarmScheduler {
    public static final int DEFAULT_ID;

    static {
        Logger.tagWithPrefix("Alarms");
        DEFAULT_ID = 0;
    }

    /**
     * Rebuilds the delay-met PendingIntent without creating one, and cancels the AlarmManager
     * alarm bound to it.
     */
    public static void cancelAlarm(Context context, int systemId, String workSpecId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_NO_CREATE, plus FLAG_IMMUTABLE on API 23+
        PendingIntent service = PendingIntent.getService(context, systemId, androidx.work.impl.background.systemalarm.CommandHandler.createDelayMetIntent(context, workSpecId), Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_NO_CREATE);
        // A null PendingIntent means none exists for this request code and intent, so there is
        // nothing to cancel.
        if (service == null || alarmManager == null) {
            return;
        }
        Logger logger = Logger.get();
        String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", workSpecId, Integer.valueOf(systemId));
        logger.debug();
        alarmManager.cancel(service);
    }

    public static void setupAlarm(Context context, WorkManagerImpl workManager, String workSpecId, long triggerAtMillis) {
        WorkDatabase workDatabase = workManager.workDatabase;
        SystemIdInfoDao dao = workDatabase.systemIdInfoDao();
        SystemIdInfo systemIdInfo = dao.getSystemIdInfo(workSpecId);
        // A stored id is reused, so the earlier alarm under the same request code is cancelled and
        // replaced.
        if (systemIdInfo != null) {
            cancelAlarm(context, systemIdInfo.systemId, workSpecId);
            setExactAlarm(context, workSpecId, systemIdInfo.systemId, triggerAtMillis);
            return;
        }
        IdGenerator idGenerator = new IdGenerator(workDatabase);
        int systemId;
        // Id draws made under this class lock run one at a time.
        synchronized (IdGenerator.class) {
            systemId = idGenerator.nextId("next_alarm_manager_id");
        }
        dao.insertSystemIdInfo(new SystemIdInfo(workSpecId, systemId));
        setExactAlarm(context, workSpecId, systemId, triggerAtMillis);
    }

    /**
     * FLAG_UPDATE_CURRENT reuses an existing PendingIntent for this request code and intent while
     * replacing its extras. setExact on that PendingIntent then replaces any alarm already set for
     * it.
     */
    public static void setExactAlarm(Context context, String workSpecId, int systemId, long triggerAtMillis) {
        int flags;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_UPDATE_CURRENT, plus FLAG_IMMUTABLE on API 23+
        if (Build.VERSION.SDK_INT >= 23) {
            flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        PendingIntent service = PendingIntent.getService(context, systemId, androidx.work.impl.background.systemalarm.CommandHandler.createDelayMetIntent(context, workSpecId), flags);
        if (alarmManager != null) {
            // RTC_WAKEUP, so triggerAtMillis is wall-clock milliseconds. If AlarmManager is
            // unavailable, no alarm is set.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, service);
        }
    }
}
