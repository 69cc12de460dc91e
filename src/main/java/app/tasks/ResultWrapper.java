/*
 * Holds an ApiCall, an integer code and an ApiInstance, all set once in the constructor.
 */
package app.tasks;

import app.api.ApiInstance;

public final class ResultWrapper {
    public final int code;
    public final ApiInstance cause;
    public final ApiCall status;

    public ResultWrapper(ApiCall apiCall, int i, ApiInstance apiInstance) {
        status = apiCall;
        code = i;
        cause = apiInstance;
    }
}
