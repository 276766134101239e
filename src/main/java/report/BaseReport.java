package report;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the timing reports sent in test mode: holds the fields every report shares and turns
 * them into the JSON text that is uploaded. Subclasses fill their values in {@link #initData()}
 * and add their own keys in {@link #moreJson(JSONObject)}.
 */
public abstract class BaseReport {

    protected String app_version = "";
    protected String app_uid = "";
    protected String user_region = "";
    protected String dns_type = "";
    protected long start_time;
    protected long response_time;
    protected long server_duration;
    protected long dns_ymjx_time;
    protected long tcp_ljjl_time;
    protected long agreement_time;
    protected long game_id;
    protected String game_name = "";
    protected String message = "";
    protected int status_code;
    protected boolean request_result;
    protected String request_address = "";
    protected String server_ip = "";
    protected String proxy = "";

    /**
     * Sets the shared fields right before the report is turned into JSON.
     */
    protected abstract void initData();

    /**
     * Adds the subclass's own keys to the report.
     */
    protected abstract void moreJson(JSONObject upload);

    public void setApp_uid(String app_uid) {
        this.app_uid = app_uid;
    }

    public void setGame_id(long game_id) {
        this.game_id = game_id;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public void setRequestResult(boolean requestResult) {
        this.request_result = requestResult;
    }

    public void setRequest_address(String request_address) {
        this.request_address = request_address;
    }

    public void setServer_ip(String server_ip) {
        this.server_ip = server_ip;
    }

    public void setProxy(String proxy) {
        this.proxy = proxy;
    }

    /**
     * The uploaded text: initData runs first, so the values are taken at the moment of the call.
     */
    @Override
    public String toString() {
        initData();
        JSONObject upload = new JSONObject();
        try {
            upload.put("app_version", app_version);
            upload.put("app_uid", app_uid);
            upload.put("user_region", user_region);
            upload.put("dns_type", dns_type);
            upload.put("start_time", start_time);
            upload.put("response_time", response_time);
            upload.put("server_duration", server_duration);
            upload.put("dns_ymjx_time", dns_ymjx_time);
            upload.put("tcp_ljjl_time", tcp_ljjl_time);
            upload.put("agreement_time", agreement_time);
            upload.put("game_id", game_id);
            upload.put("game_name", game_name);
            upload.put("message", message);
            upload.put("status_code", status_code);
            upload.put("request_result", request_result);
            upload.put("request_address", request_address);
            upload.put("server_ip", server_ip);
            upload.put("proxy", proxy);
            moreJson(upload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return upload.toString();
    }
}
