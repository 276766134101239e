package server;

/**
 * One backend address of the login SDK: the host root, and for the request addresses built from
 * it the full url the request is sent to.
 */
public class ServerAddress {

    /** Root of the host, ending with "/". */
    public String baseUrl;

    /** Address a request is sent to; paths of an action are appended to it. */
    public String url;
}
