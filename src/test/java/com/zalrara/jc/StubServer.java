/*
 * Starts the stub server as a separate JVM that runs the single source file, passing the port from
 * the jc.test.port system property and an optional data file. It then retries a loopback TCP
 * connect until the server listens, and returns the process for the caller to destroy.
 */
package com.zalrara.jc;

import java.io.File;
import java.net.Socket;

/**
 * Starts stubs/server/AppServer.java on the loopback port that jc.server points at (the pom's
 * jc.test.port), as its README command does.
 */
public final class StubServer {

    private StubServer() {
    }

    /** expertsFile null: the server's own data file. */
    public static Process start(String expertsFile) throws Exception {
        // Must be set: a null argument makes ProcessBuilder.start throw.
        String port = System.getProperty("jc.test.port");
        ProcessBuilder builder = new ProcessBuilder(
                System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "stubs/server/AppServer.java", port);
        if (expertsFile != null) {
            // command() returns the builder's own list, so this appends the data file as a further
            // argument.
            builder.command().add(expertsFile);
        }
        // Output and errors go to one log file, replaced on each start.
        Process server = builder.redirectErrorStream(true)
                .redirectOutput(new File("target/stub-server.log")).start();
        long deadline = System.currentTimeMillis() + 30000;
        while (true) {
            // The connect succeeds only once the server is listening; the socket is closed at
            // once.
            try (Socket ignored = new Socket("127.0.0.1", Integer.parseInt(port))) {
                return server;
            } catch (java.io.IOException notYet) {
                // Gives up when the process has exited or 30 seconds have passed, destroying it
                // first so no process is left running.
                if (!server.isAlive() || System.currentTimeMillis() > deadline) {
                    server.destroy();
                    throw new IllegalStateException("stub server did not start on port " + port);
                }
                Thread.sleep(100);
            }
        }
    }
}
