/*
 * Callback that LoadingHelper calls when the user taps a prompt to retry.
 */
package com.alviria.study.utils;

public interface LoadingListener {
    void OnRetryClick();
}
