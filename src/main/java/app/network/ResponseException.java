/*
 * Carries a parse error together with the raw response text for error reports; its messages come
 * from the wrapped error.
 */
package app.network;

public class ResponseException extends RuntimeException {
    /**
     * Kept in its own field and not given to the superclass, so getCause() returns null and the
     * wrapped error is reached only through getOriginalError.
     */
    private Throwable cause;
    private String response;

    public ResponseException(Throwable cause,String response){
        this.cause = cause;
        this.response = response;
    }

    @Override
    public String getLocalizedMessage() {
        // With no wrapped error, both message methods return an empty string rather than null.
        if(cause != null) {
            return cause.getLocalizedMessage();
        }
        return "";
    }

    @Override
    public String getMessage() {
        if(cause != null) {
            return cause.getMessage();
        }
        return "";
    }

    public String getResponse() {
        return response;
    }

    public Throwable getOriginalError(){
        return cause;
    }
}
