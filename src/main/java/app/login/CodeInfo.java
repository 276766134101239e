/*
 * Data of an SMS code response: a message and a request id.
 */
package app.login;

public class CodeInfo {

    public String message;

    public String requestId;

}
