/*
 * Walks a list of on-screen rows and, for each game whose app id appears in an appointment-changed
 * event, sets its appointment flag to the event's success value. The list overloads all funnel
 * into update, which picks the game out of each row. The single-game overloads end in the
 * DownloadBean method that does the id check.
 */
package app.common;

import com.sellavo.play.model.entity.download.DownloadBean;
import com.sellavo.play.model.entity.download.IDownloadInfo;

import java.util.List;

import app.event.AppointmentChangedEvent;

/**
 * Applies an appointment change to games already on screen, so their download buttons show the
 * new state without a reload.
 */
public final class AppointmentHelper {

    private AppointmentHelper() {
    }

    /**
     * Updates every game in the list whose id the event names; rows that carry no game are
     * skipped.
     */
    public static void update(List<?> items, AppointmentChangedEvent event) {
        if (items == null || event == null) {
            return;
        }
        for (Object item : items) {
            // IDownloadInfo is checked first, so a row that is both kinds goes through the bean
            // from its getDownloadInfo.
            if (item instanceof IDownloadInfo) {
                updateAppointment((IDownloadInfo) item, event);
            } else if (item instanceof DownloadBean) {
                updateAppointment((DownloadBean) item, event);
            }
        }
    }

    public static void updateAppointment(List<?> items, AppointmentChangedEvent event) {
        update(items, event);
    }

    public static void updateAppointments(List<?> items, AppointmentChangedEvent event) {
        update(items, event);
    }

    public static void updateList(List<?> items, AppointmentChangedEvent event) {
        update(items, event);
    }

    public static void updateAppointmentState(List<?> items, AppointmentChangedEvent event) {
        update(items, event);
    }

    public static void updateAppointment(IDownloadInfo info, AppointmentChangedEvent event) {
        if (info != null) {
            updateAppointment(info.getDownloadInfo(), event);
        }
    }

    public static void applyAppointmentChange(DownloadBean bean, AppointmentChangedEvent event) {
        updateAppointment(bean, event);
    }

    public static void updateAppointment(DownloadBean bean, AppointmentChangedEvent event) {
        if (bean == null || event == null) {
            return;
        }
        // Only named games change: with ids 5 and 7 and success true, bean 7 becomes appointed
        // while bean 9 keeps its flag.
        if (event.getIds().contains(bean.getAppId())) {
            bean.setAppointment(event.isSuccess());
        }
    }
}
