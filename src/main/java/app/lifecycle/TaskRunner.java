/*
 * Runnable doing one of six jobs by kind: storing a recreation token, unregistering lifecycle
 * callbacks, stopping an activity via reflection, passing a value to a consumer, animating a
 * queued batch of RecyclerView items, or by default running tasks polled from a BoundedDispatcher.
 * first and second hold each job's two arguments. Only the default job rewrites first, with each
 * polled task, so a runner handed back to the dispatcher resumes with the next pending task.
 */
package app.lifecycle;

import android.app.Application;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.core.provider.continue__2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.default_;
import androidx.recyclerview.widget.else__2;

import java.lang.reflect.Method;
import java.util.ArrayList;

import context.EmptyContext;

import errors.ErrorHandling;

import scheduling.BoundedDispatcher;
import scheduling.Dispatching;

public final class TaskRunner implements Runnable {
	public final int kind;
	public Object first;
	public final Object second;

	public TaskRunner(int kind, Object first, Object second) {
		this.kind= kind;
		this.first= first;
		this.second= second;
	}

	/**
	 * Stores the objects swapped: first gets the third argument, second the second.
	 */
	public TaskRunner(int kind, Object first, Object second, boolean ignored) {
		this.kind= kind;
		this.first= second;
		this.second= first;
	}

	@Override
	public final void run() {
		switch (kind) {
		case 0:
			((RecreationCallbacks) first).recreatingToken= second;
			break;
		case 1:
			 ((Application) second).unregisterActivityLifecycleCallbacks((RecreationCallbacks) first);
			break;
		case 2:
			 Object activity= first;
			 Object activityThread= second;
			try {
			     // Prefers the three-argument stop method; if it is null, the two-argument form
			     // runs without the reason string.
			     Method mStop= ActivityRecreator.performStopActivity3Params;
			     if (mStop != null) {
			         mStop.invoke(activityThread, activity, false, "AppCompat recreation");
			     } else {
			         ActivityRecreator.performStopActivity2Params.invoke(activityThread, activity, false);
			     }
			} catch (RuntimeException e) {
			     // A plain RuntimeException, not a subclass, is rethrown only if its message
			     // starts with "Unable to stop"; other runtime exceptions are dropped unlogged,
			     // while failures inside the stop method arrive wrapped by invoke and are logged.
			     if (e.getClass() != RuntimeException.class) {
			     } else if (e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
			         throw e;
			     }
			} catch (Throwable t) {
			     Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
			}
			break;
		case 3:
			((continue__2) first).accept(second);
			break;
		case 4:
			androidx.recyclerview.widget.false__2 animator= (androidx.recyclerview.widget.false__2) second;
			ArrayList itemsQueue= (ArrayList) first;
			ArrayList movingList;
			long movingDuration;
		     for (androidx.recyclerview.widget.enum__2 itemInfo: (ArrayList<androidx.recyclerview.widget.enum__2>) itemsQueue) {
		    	 movingList= animator.import__3;
		    	 movingDuration= animator.const__3;
		         RecyclerView.ViewHolder oldView= itemInfo.assert__3;
		         View old= oldView == null ? null : oldView.itemView;
		         RecyclerView.ViewHolder viewRv= itemInfo.break__3;
		         View newView = viewRv == null ? null : viewRv.itemView;
		         // The old view fades out, translated by the item's coordinate differences; the
		         // new view fades in back to zero translation. Each holder joins import__3 before
		         // its animation starts.
		         if (old != null) {
			         ViewPropertyAnimator oldViewAnim= old.animate().setDuration(movingDuration);
			         movingList.add(itemInfo.assert__3);
			         oldViewAnim.translationX(itemInfo.class__3 - itemInfo.case__3);
			         oldViewAnim.translationY(itemInfo.const__3 - itemInfo.catch__3);
			         oldViewAnim.alpha(0.f).setListener(new default_(
			        		 animator, itemInfo, oldViewAnim,
			                    old
			                )).start();
		         }
		         if (newView != null) {
			         ViewPropertyAnimator newViewAnimation= newView.animate();
			         movingList.add(itemInfo.break__3);
			         newViewAnimation.translationX(0).translationY(0).setDuration(movingDuration).alpha(
		                    1.f
		                ).setListener(new else__2(
		                		animator, itemInfo,
		                		newViewAnimation, newView
		                )).start();
		         }
		     }
		     itemsQueue.clear();
		     animator.finally__2.remove(itemsQueue);
		     break;
		default:
		  try {
		    // executed is never reset, so from the sixteenth task on the dispatcher is asked after
		    // every task.
		    int executed = 0;
		    while (true) {
		      try {
		        ((Runnable) first).run();
		      } catch (Throwable t) {
		        ErrorHandling.handle(t, EmptyContext.INSTANCE);
		      }
		      Runnable next = ((BoundedDispatcher) second).pollTask();
		      if (next == null) {
		        return;
		      }
		      first = next;
		      // After 16 tasks in a row, hand this worker back to the dispatcher when it asks for it.
		      if (++executed >= 16) {
		        BoundedDispatcher dispatcher = (BoundedDispatcher) second;
		        if (Dispatching.needsDispatch(dispatcher.target, dispatcher)) {
		          Dispatching.dispatch(dispatcher.target, dispatcher, this);
		          return;
		        }
		      }
		    }
		  } catch (Throwable t) {
		    // Task failures are handled inside the loop, so this catch sees failures of polling,
		    // dispatching or the handler; the running-worker count drops under workerLock before
		    // rethrowing.
		    BoundedDispatcher dispatcher = (BoundedDispatcher) second;
		    synchronized (dispatcher.workerLock) {
		      BoundedDispatcher.runningWorkers.decrementAndGet(dispatcher);
		    }
		    throw t;
		  }
		}
	}

}
