// Stand-in for datatransport's JobInfoSchedulerService (not served here): the JobService that
// uploads queued transport events. DispatchTask reads its static field b and calls jobFinished.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

public abstract class JobInfoSchedulerService extends JobService {
    public static int b;
}
