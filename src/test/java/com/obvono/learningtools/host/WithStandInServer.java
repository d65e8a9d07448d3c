/*
 * Runs one server per test class: port 0 lets it take any free port, so its URL is read back after
 * start; every test of a subclass shares the static server, and stopServer leaves the property
 * set.
 */
package com.obvono.learningtools.host;

import com.obvono.learningtools.LearningToolsApplication;
import com.obvono.stubs.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/** A test class against the stand-in server: started once for the class, the app's base URL pointed at it. */
public abstract class WithStandInServer {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() {
        server = ApiServer.start(0);
        System.setProperty(LearningToolsApplication.BASE_URL_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
