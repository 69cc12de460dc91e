package com.pelnelio.droid;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public class VolleyErrorHelper {

    /**
     * given VolleyError of knownType, returns appropriate information to be displayed to the user
     */
    public static String getMessage(Object error, Context context) {
        // The timeout check has to come first: the server and network checks would otherwise send
        // a timeout to another message.
        if (error instanceof TimeoutError) {
            return context.getResources().getString(R.string.generic_server_down);
        }
        else if (isServerProblem(error)) {
            return handleServerError(error, context);
        }
        else if (isNetworkProblem(error)) {
            return context.getResources().getString(R.string.no_internet);
        }
        return context.getResources().getString(R.string.generic_error);
    }

    /**
     * determines whether or not the error is caused by network issue
     */
    private static boolean isNetworkProblem(Object error) {
        return (error instanceof NetworkError) || (error instanceof NoConnectionError);
    }

    /**
     * determines whether or not the error is from the backend server
     */
    private static boolean isServerProblem(Object error) {
        // AuthFailureError is listed twice, so a failure counts as a server problem only when it
        // is a ServerError or an AuthFailureError.
        return (error instanceof ServerError) || (error instanceof AuthFailureError) || (error instanceof AuthFailureError);
    }

    /**
     * handles server error: for 401, 404 and 422 returns the error message with the status code,
     * otherwise a generic server message with the status code
     */
    private static String handleServerError(Object err, Context context) {
        VolleyError error = (VolleyError) err;

        NetworkResponse response = error.networkResponse;

        // A server error can arrive with no response and so no status code; it then gets the
        // generic message.
        if (response == null) {
            return context.getResources().getString(R.string.generic_error);
        }

        switch (response.statusCode) {
            case 401:
            case 404:
            case 422:
                // Only 401, 404 and 422 show Volley's own message; a null message comes out as
                // "null 404".
                return  error.getMessage() + " " + response.statusCode;

            default:
                return  context.getResources().getString(R.string.generic_server_down) + " " + response.statusCode;
        }
    }
}
