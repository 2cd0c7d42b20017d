/*
 * Background loop for a JobIntentService: it dequeues work items from the engine's current
 * JobParameters, passes each intent to the service, then completes the item. Dequeueing and
 * completing hold the same WorkEngine lock that onStopJob holds to clear params, so after a stop
 * the next dequeue finds nothing and the loop ends.
 */
package app.lifecycle;

import Thread.WorkHolder;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.os.AsyncTask;

import androidx.core.app.JobIntentService;

public final class WorkDequeueTask extends AsyncTask {
	public final JobIntentService service;

	public WorkDequeueTask(JobIntentService service) {
		this.service = service;
	}

	@Override
	public final Object doInBackground(Object[] args) {
		for (;;) {
			WorkEngine engine = service.enum__3;
			WorkHolder work = null;
			JobWorkItem item = null;
			synchronized (engine.lock) {
				JobParameters jobParams = engine.params;
				if (jobParams != null) {
					item = jobParams.dequeueWork();
				}
			}
			if (item != null) {
				// The extras class loader is set to the service's loader before the intent is
				// read.
				item.getIntent().setExtrasClassLoader(engine.service.getClassLoader());
				work = new WorkHolder(2, engine, item, false);
			}
			if (work == null) {
				break;
			}
			service.assert__3(((JobWorkItem) work.item).getIntent());
			WorkEngine owner = (WorkEngine) work.owner;
			synchronized (owner.lock) {
				JobParameters jobParams = owner.params;
				// Completion is skipped when the job was stopped while the intent was being
				// handled.
				if (jobParams != null) {
					jobParams.completeWork((JobWorkItem) work.item);
				}
			}
		}
		return null;
	}

	@Override
	public final void onCancelled(Object value) {
		// The service forgets its finished task, so a later start runs a new one.
		service.extends__3 = null;
	}

	@Override
	public final void onPostExecute(Object value) {
		service.extends__3 = null;
	}

}
