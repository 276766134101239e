package cn.m4399.analy.model.exception;

/**
 * Thrown when the SDK is set up with options it cannot run with.
 */
public class InitializeException extends RuntimeException {

    public InitializeException(String message) {
        super(message);
    }
}
