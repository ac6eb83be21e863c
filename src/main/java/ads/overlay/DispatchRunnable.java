/*
 * Runnable that carries one of six deferred actions, chosen by kind, with its two inputs held in
 * first and second. Each constructor fixes kind and decides which input goes in which slot, and
 * run casts them back. The actions are: setting an overlay window background, feeding package data
 * to a measurement processor, making a service call, publishing a config lookup through an
 * AtomicReference, sending measurementEnabled to a service, and chaining a task continuation.
 */
package ads.overlay;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzp;

import core.ServiceCallTask;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import measurement.MeasurementComponent;
import measurement.MeasurementFlags;
import measurement.MeasurementService;
import measurement.MeasurementServiceClient;
import measurement.MeasurementWorker;

import measurementapi.ServiceCallback;

import tasks.ContinuationListener;
import tasks.ExecutorHolder;
import tasks.TaskContinuation;
import tasks.TaskExecutionException;
import tasks.TaskHandle;

public final class DispatchRunnable implements Runnable {
  public final int kind;
  /**
   * For kind 0, first holds the AdWorkerTask and second the Drawable. For every other kind, second
   * holds the service or caller and first holds the argument.
   */
  public final Object first;

  public final Object second;

  public DispatchRunnable(AdWorkerTask worker, Drawable drawable) {
    this.kind = 0;
    this.first = worker;

    this.second = drawable;
  }

	public DispatchRunnable(AppMeasurementDynamiteService service, ServiceCallback callback) {
		this.kind = 2;
		this.second = service;

		this.first = callback;
	}

	public DispatchRunnable(MeasurementWorker callerTask, zzp packages) {
		this.kind = 1;
		this.second = callerTask;

		this.first = packages;
	}

	public DispatchRunnable(MeasurementComponent service, AtomicReference callback) {
		this.kind = 3;
		this.second = service;

		this.first = callback;
	}

	public DispatchRunnable(MeasurementServiceClient service, zzp packages) {
		this.kind = 4;
		this.second = service;

		this.first = packages;
	}

	public DispatchRunnable(ContinuationListener callerTask, TaskHandle taskA) {
		this.kind = 5;
		this.second = callerTask;

		this.first = taskA;
	}

  @Override
  public final void run() {
	  switch (this.kind) {
		  case 0: {
			  AdWorkerTask task = (AdWorkerTask)this.first;
			  Drawable drawable = (Drawable)this.second;
			  ((AdOverlayActivityBase)task.payload).activity.getWindow().setBackgroundDrawable(drawable);
			  break;
		  }
		  case 1: {
			  MeasurementWorker callerTask = (MeasurementWorker)this.second;
			  callerTask.processor.prepare();
			  ((MeasurementWorker)this.second).processor.handle((zzp) this.first);
			  break;
		  }
		  case 2: {
			  MeasurementServiceClient service = ((AppMeasurementDynamiteService)this.second).j.serviceClient();
			  ServiceCallback callback = (ServiceCallback)this.first;
			  // The worker-thread and initialization checks run first, and the call is then handed
			  // to runWhenConnected instead of being made directly.
			  service.checkOnWorker();
			  service.checkInitialized();
			  service.runWhenConnected(new ServiceCallTask(service, service.buildAppInfo(false), callback));
			  break;
		  }
		  case 3: {
			  // The work runs under the reference's monitor, and notify sits in finally, so a
			  // thread waiting on the same object wakes even if the lookup throws. In that case
			  // the reference keeps its old value.
			  synchronized ((AtomicReference)this.first) {
				  try {
					  ((AtomicReference) this.first).set(
							  ((MeasurementComponent) this.second).host.config.lookup(
									  ((MeasurementComponent) this.second).host.metadata().id(),
									  MeasurementFlags.REFERENCE_FLAG
							  )
					  );
				  } finally {
					  ((AtomicReference)this.first).notify();
				  }
			  }
			  break;
		  }
		  case 4: {
			  MeasurementServiceClient service = (MeasurementServiceClient)this.second;
			  MeasurementService measurementService = service.service;
			  // Without a bound service nothing is sent and only an error is logged.
			  if (measurementService == null) {
				  service.host.logger().error.log("Failed to send measurementEnabled to service");
			  } else {
				  try {
					  if (false) {
						  throw new RemoteException();
					  }

					  Objects.requireNonNull((zzp) this.first, "null reference");
					  // onCallCompleted is reached only after the send returns. A RemoteException
					  // skips it and is logged instead.
					  measurementService.sendMeasurementEnabled((zzp) this.first);
					  ((MeasurementServiceClient)this.second).onCallCompleted();
				  } catch (RemoteException e) {
					  ((MeasurementServiceClient)this.second).host.logger().error.logWithValue("Failed to send measurementEnabled to the service", e);
				  }
			  }
			  break;
		  }
		  default:
			  TaskHandle taskA;
			  try {
				  // The continuation turns the finished task into a new TaskHandle. Any failure
				  // completes resultTask with an exception and ends run early. A
				  // TaskExecutionException is unwrapped to its cause when that cause is an
				  // Exception, and is stored as it is otherwise.
				  taskA = (TaskHandle) ((TaskContinuation) ((ContinuationListener)this.second).continuation).apply((TaskHandle)this.first);
			  } catch (TaskExecutionException e) {
				  if (e.getCause() instanceof Exception) {
					  ((ContinuationListener)this.second).resultTask.setException((Exception) e.getCause());
				  } else {
					  ((ContinuationListener) this.second).resultTask.setException(e);
				  }
				  return;
			  } catch (Exception e) {
				  ((ContinuationListener)this.second).resultTask.setException(e);
				  return;
			  }
			  // A null result is reported through onFailure as a NullPointerException. Otherwise
			  // the same listener is registered for success, failure and cancellation of the new
			  // task on the default executor, so it hears whichever outcome that task reaches.
			  if (taskA == null) {
				  ((ContinuationListener)this.second).onFailure(new NullPointerException("Continuation returned null"));
			  } else {
				  Executor executor = ExecutorHolder.DEFAULT;
				  taskA.addSuccessListener(executor, (ContinuationListener) this.second);
				  taskA.addFailureListener(executor, (ContinuationListener) this.second);
				  taskA.addCanceledListener(executor, (ContinuationListener) this.second);
			  }
	  }
  }
}
