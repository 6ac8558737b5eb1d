// Test helper for the stand-in of the app's backend (stubs/backend): starts it in-process and points the app at it.
package com.alviria.study;

import backend.BackendServer;

public final class TestBackend {

    private static BackendServer server;

    /** Starts the stand-in once on a free loopback port, sets `alviria.backend.url`, returns its base URL. */
    public static synchronized String start() {
        if (server == null) {
            server = BackendServer.start(0);
        }
        System.setProperty("alviria.backend.url", server.baseUrl());
        return server.baseUrl();
    }

    /** The running stand-in: tests read what it stored (`server().store`), or `reset()` it to the seed data. */
    public static BackendServer server() {
        start();
        return server;
    }
}
