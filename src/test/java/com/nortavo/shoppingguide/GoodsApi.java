/*
 * JUnit rule that, around each test, creates a temporary data file with an empty default catalogue
 * and starts the goods API server on it. Afterwards it stops the server and deletes the folder.
 * Tests can rewrite the file with write, and stop or restart the server to check how the app
 * handles failures.
 */
package com.nortavo.shoppingguide;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import goodsapi.GoodsApiServer;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/**
 * Test rule: the goods API stand-in on the app's port, serving a data file the test writes.
 */
public class GoodsApi extends ExternalResource {

    private final TemporaryFolder folder = new TemporaryFolder();
    private File dataFile;
    private GoodsApiServer server;

    @Override
    protected void before() throws Throwable {
        folder.create();
        dataFile = folder.newFile("goods.json");
        // Every list is empty, so a test that writes nothing sees no goods or categories.
        write("{\"categories\":[],\"hotSearch\":[],\"notice\":\"\",\"versionName\":\"1.0.0\","
                + "\"goods\":[]}");
        start();
    }

    @Override
    protected void after() {
        stop();
        folder.delete();
    }

    /**
     * Writes the data file; single quotes stand for double quotes.
     */
    public void write(String json) throws Exception {
        // Lets tests write JSON in Java strings without escapes, e.g. {'goods':[]} is saved as
        // {"goods":[]}; a real single quote can't be written this way.
        Files.write(dataFile.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
    }

    public void start() throws Exception {
        server = GoodsApiServer.start(8787, dataFile);
    }

    public void stop() {
        // Null after a stop, so calling stop twice, or after in after(), does nothing more.
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /**
     * Runs the main looper until the condition holds, as the app's answers arrive on it.
     */
    public static void await(Callable<Boolean> condition) throws Exception {
        // Up to 100 rounds with a 50 ms sleep each, so about five seconds pass before the final
        // check fails the test.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        assertTrue("condition not reached", condition.call());
    }
}
