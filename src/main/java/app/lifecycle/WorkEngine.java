/*
 * JobServiceEngine that keeps the current JobParameters for WorkDequeueTask and starts such a task
 * only when the service has none.
 */
package app.lifecycle;

import android.app.job.JobParameters;
import android.app.job.JobServiceEngine;
import android.os.AsyncTask;

import androidx.core.app.JobIntentService;

public final class WorkEngine extends JobServiceEngine {
	public final JobIntentService service;
	public final Object lock = new Object();
	public JobParameters params;

	public WorkEngine(JobIntentService service) {
		super(service);
		this.service = service;
	}

	@Override
	public final boolean onStartJob(JobParameters params) {
		this.params = params;
		if (service.extends__3 == null) {
			service.extends__3 = new WorkDequeueTask(service);
			service.extends__3.executeOnExecutor(
					AsyncTask.THREAD_POOL_EXECUTOR,
					new Void[] { });
		}
		// Returning true tells the system the work continues in the background.
		return true;
	}

	@Override
	public final boolean onStopJob(JobParameters params) {
		AsyncTask task = service.extends__3;
		if (task != null) {
			// cancel(false) lets the current item finish; clearing params under the lock makes the
			// loop's next dequeue yield nothing.
			task.cancel(false);
		}
		synchronized (lock) {
			this.params = null;
		}
		return true;
	}

}
