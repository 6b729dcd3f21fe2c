// Stand-in for Fast Android Networking's ANError (the library is not served): the failure of a request.
package com.androidnetworking.error;

public class ANError extends Exception {
    private final int errorCode;
    private final String errorBody;

    /** errorCode is the HTTP status, 0 where no connection was made. */
    public ANError(int errorCode, String errorBody, Throwable cause) {
        super(errorCode == 0 ? "connectionError" : "responseFromServerError", cause);
        this.errorCode = errorCode;
        this.errorBody = errorBody;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorBody() {
        return errorBody;
    }
}
