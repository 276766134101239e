package log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of an APM log record of the download module: the fields every record carries (game,
 * request, result), and {@link #toString()} giving the record's JSON with the subclass's own
 * fields added by {@link #moreJson}.
 */
public abstract class BaseRepository {

    protected long start_time;
    protected String dns_type = "";
    protected long game_id;
    protected String game_name = "";
    protected String request_address = "";
    protected int status_code;
    protected String message = "";
    protected String proxy = "";
    protected String server_ip = "";

    /**
     * Fills fields from the app's state before the record is written.
     */
    public abstract void initData();

    /**
     * Adds the subclass's fields to the record's JSON.
     */
    public abstract void moreJson(JSONObject upload) throws JSONException;

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public String getDns_type() {
        return dns_type;
    }

    public void setDns_type(String dns_type) {
        this.dns_type = dns_type;
    }

    public long getGame_id() {
        return game_id;
    }

    public void setGame_id(long game_id) {
        this.game_id = game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getRequest_address() {
        return request_address;
    }

    public void setRequest_address(String request_address) {
        this.request_address = request_address;
    }

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getProxy() {
        return proxy;
    }

    public void setProxy(String proxy) {
        this.proxy = proxy;
    }

    public String getServer_ip() {
        return server_ip;
    }

    public void setServer_ip(String server_ip) {
        this.server_ip = server_ip;
    }

    /**
     * @return the record as JSON text; "{}" if it cannot be built
     */
    @Override
    public String toString() {
        initData();
        JSONObject upload = new JSONObject();
        try {
            upload.put("start_time", start_time);
            upload.put("dns_type", dns_type);
            upload.put("game_id", game_id);
            upload.put("game_name", game_name);
            upload.put("request_address", request_address);
            upload.put("status_code", status_code);
            upload.put("message", message);
            upload.put("proxy", proxy);
            upload.put("server_ip", server_ip);
            moreJson(upload);
        } catch (JSONException e) {
            return "{}";
        }
        return upload.toString();
    }
}
