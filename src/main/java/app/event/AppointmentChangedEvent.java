package app.event;

import com.sellavo.play.model.entity.AddAppointmentResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Posted after games were appointed or their appointments cancelled. An added appointment carries
 * the server result and asks lists to reload; a cancellation names the games to drop.
 */
public class AppointmentChangedEvent {
    private long id;
    private final List<Long> ids;
    private final boolean success;
    private AddAppointmentResult result;

    public AppointmentChangedEvent(long id, AddAppointmentResult result) {
        this.id = id;
        this.ids = new ArrayList<>();
        this.ids.add(id);
        this.success = true;
        this.result = result;
    }

    public AppointmentChangedEvent(List<Long> ids, boolean success) {
        this.ids = ids == null ? new ArrayList<>() : ids;
        this.success = success;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public List<Long> getIds() {
        return ids;
    }

    public List<Long> getAppIds() {
        return ids;
    }

    public List<Long> getGameIds() {
        return ids;
    }

    /**
     * The single game of an added appointment.
     */
    public long getGame() {
        return id;
    }

    public AddAppointmentResult getResult() {
        return result;
    }

    /**
     * True when the games are now appointed.
     */
    public boolean isSuccess() {
        return success;
    }

    public boolean isCancelled() {
        return !success;
    }

    /**
     * A new appointment changes the list content, so lists reload instead of removing rows.
     */
    public boolean isRefreshAll() {
        return success;
    }
}
