// Stand-in (stubs/) for a library or service that cannot be had here; see the README.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Stand-in (stubs/): the service a scheduled job runs in. */
public abstract class JobService extends Service {
    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    /** Ends the job's run: the service stops; the driver keeps the job's schedule. */
    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        // needsReschedule is ignored here, whereas the real service passes it back to the
        // scheduler.
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
