/*
 * Runs work on a target with an argument, chosen by taskId. The work is attaching a
 * back-dispatcher registrar to an activity's lifecycle, running a Callable and settling a task
 * with its outcome, or forwarding a preview request to a camera's thread. Each branch casts both
 * objects to the types it needs.
 */
package app.activity;

import android.util.Log;

import camera.CameraSession;
import camera.PreviewRequest;

import futures.SettableTask;

import java.util.concurrent.Callable;

import tasks.ArgumentTask;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Values 0 and 2 have cases; 1 and any other value take the camera branch.
     */
    public final int taskId;

    public final Object target;

    public final Object argument;

    public MultiTaskRunnable(int taskId, Object target, Object argument) {
        this.taskId = taskId;

        this.target = target;
        this.argument = argument;
    }

    public final void run() {
        switch (taskId) {
            case 0: {
                HostActivity compat = (HostActivity) (Object) this.target;
                BackPressedDispatcher dispatcher = (BackPressedDispatcher) (Object) this.argument;
                compat.getClass();
                BackDispatcherRegistrar registrar = new BackDispatcherRegistrar(compat, dispatcher);
                // BackDispatcherRegistrar then does its work when the lifecycle delivers
                // ON_CREATE.
                compat.lifecycleRegistry.addObserver(registrar);
                return;
            }

            case 2: {
                Callable<?> callable = (Callable<?>) target;
                SettableTask.Completion completion = (SettableTask.Completion) argument;

                // Any Exception from call, checked or unchecked, becomes the task's failure; an
                // Error is not caught and leaves run.
                try {
                    Object call = callable.call();
                    SettableTask.BoundCompletion boundCompletion = (SettableTask.BoundCompletion) completion;
                    boundCompletion.outer.setResult(call);
                } catch (Exception e) {
                    SettableTask.BoundCompletion failedCompletion = (SettableTask.BoundCompletion) completion;
                    failedCompletion.outer.setException(e);
                }
                return;
            }

            default: {
                CameraSession camera = (CameraSession) (Object) target;
                PreviewRequest request = (PreviewRequest) (Object) argument;
                // When the camera is closed, the request is only logged and dropped, not queued.
                if (!camera.open) {
                    Log.d("c", "Camera is closed, not requesting preview");
                    return;
                }

                // The preview request is wrapped as ArgumentTask 3 and runs on the camera thread,
                // not on the caller's thread.
                ArgumentTask task = new ArgumentTask(3, camera, request);
                camera.cameraThread.enqueue(task);
                return;
            }
        }
    }
}
