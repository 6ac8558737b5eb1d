/*
 * Turns a Volley failure into one of three string resources for display. Timeouts are tested
 * first, then server errors by status code, then network errors. Anything else, including null or
 * a non-Volley object, falls back to general_error.
 */
package com.alviria.study.http;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.alviria.study.R;

/**
 * 统一约定出错的展示信息
 *
 */
public class VolleyErrorHelper {

    public static String getMessage(Object error, Context context) {
        if (error instanceof TimeoutError) {
            return context.getResources().getString(R.string.general_server_down);
        }
        else if (isServerProblem(error)) {
            return handleServerError(error, context);
        }
        else if (isNetworkProblem(error)) {
            return context.getResources().getString(R.string.general_no_internet);
        }
        return context.getResources().getString(R.string.general_error);
    }

    private static boolean isNetworkProblem(Object error) {
        return (error instanceof NetworkError) || (error instanceof NoConnectionError);
    }

    private static boolean isServerProblem(Object error) {
        return (error instanceof ServerError) || (error instanceof AuthFailureError);
    }

    private static String handleServerError(Object error, Context context) {
        
        // This cast cannot fail, because the method is reached only after isServerProblem has
        // matched a ServerError or AuthFailureError, both of which are VolleyError types.
        VolleyError volleyError = (VolleyError) error;
        
        NetworkResponse response = volleyError.networkResponse;

        if (response != null) {
            // For example, a 404 returns general_error, while a 500 falls to the default branch
            // and returns general_server_down.
            switch (response.statusCode) {

                case 404:
                case 422:
                case 401:
                    try {
                        new String(response.data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return context.getResources().getString(R.string.general_error);
                default:
                    return context.getResources().getString(R.string.general_server_down);
            }
        }
        else {
            // An error that carries no networkResponse, such as an AuthFailureError built without
            // one, gets general_error.
            return context.getResources().getString(R.string.general_error);
        }
    }

}
