/*
 * Runs a UI-side action chosen by taskId. It runs and clears an executor's current runnable, calls
 * c(false) on an l1_2 target, passes a dispatch task to a scheduler's executor, triggers a state
 * update, reports that the ads SDK is ready, or preloads a banner for one of several screens.
 * Every branch casts target, so the taskId must match the object supplied.
 */
package app.activity;

import androidx.appcompat.widget.l1_2;

import app.dispatch.DispatchTask;

import com.pelnelio.droid.AdPreloader;
import com.pelnelio.droid.AdministracionesLotoluck;
import com.pelnelio.droid.BotesAdsLotoluck;
import com.pelnelio.droid.Estadisticas;
import com.pelnelio.droid.GenerarCombinacion2;
import com.pelnelio.droid.ModelListViewActivity;
import com.pelnelio.droid.Notificaciones;

import scheduling.TaskScheduler;

import update.StateUpdater;

public final class ViewPostAction implements Runnable {
    /**
     * Values 0 to 8 have cases; any other value treats target as a Notificaciones activity.
     */
    public final int taskId;

    public final Object target;

    public ViewPostAction(Object target, int taskId) {
        this.taskId = taskId;

        this.target = target;
    }

    public final void run() {
        switch (taskId) {
            case 0: {
                HostActivity.PendingTaskExecutor executor = (HostActivity.PendingTaskExecutor) (Object) this.target;
                Runnable runnable = executor.currentRunnable;
                if (runnable != null) {
                    // The field is cleared only after run returns, so if run throws,
                    // currentRunnable stays set; a null field makes this branch do nothing.
                    runnable.run();
                    executor.currentRunnable = null;
                }
                return;
            }

            case 1: {
                l1_2 handler = (l1_2) (Object) target;
                handler.c(false);
                return;
            }

            case 2: {
                TaskScheduler scheduler = (TaskScheduler) (Object) target;
                scheduler.getClass();
                // DispatchTask id 1 runs on the scheduler's executor rather than on the thread
                // that ran this action.
                DispatchTask task = new DispatchTask(scheduler, 1);
                scheduler.executor.execute(task);
                return;
            }

            case 3:
                ((StateUpdater) (Object) target).update(false);
                break;

            case 4:
                AdministracionesLotoluck administracionesLotoluck = (AdministracionesLotoluck) (Object) target;
                administracionesLotoluck.getClass();
                // Cases 4, 6, 7, 8 and the default differ only in the activity type. Each preloads
                // a banner keyed by the simple class name, e.g. Estadisticas for case 6.
                AdPreloader.getInstance().preloadBanner(administracionesLotoluck, administracionesLotoluck.getClass().getSimpleName());
                break;

            case 5:
                ((BotesAdsLotoluck) (Object) this.target).onMobileAdsReady();
                break;

            case 6:
                Estadisticas estadisticas = (Estadisticas) (Object) target;
                estadisticas.getClass();
                // getClass on the previous line throws NullPointerException if target is null,
                // before the preload.
                AdPreloader.getInstance().preloadBanner(estadisticas, estadisticas.getClass().getSimpleName());
                break;

            case 7:
                GenerarCombinacion2 generarCombinacion2 = (GenerarCombinacion2) (Object) target;
                generarCombinacion2.getClass();
                AdPreloader.getInstance().preloadBanner(generarCombinacion2, generarCombinacion2.getClass().getSimpleName());
                break;

            case 8:
                ModelListViewActivity modelListViewActivity = (ModelListViewActivity) (Object) target;
                modelListViewActivity.getClass();
                AdPreloader.getInstance().preloadBanner(modelListViewActivity, modelListViewActivity.getClass().getSimpleName());
                break;

            default:
                Notificaciones notificaciones = (Notificaciones) target;
                notificaciones.getClass();
                AdPreloader.getInstance().preloadBanner(notificaciones, notificaciones.getClass().getSimpleName());
        }
    }
}
