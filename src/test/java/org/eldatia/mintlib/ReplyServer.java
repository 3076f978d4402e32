package org.eldatia.mintlib;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The mintlib tests' server: keeps each path asked and answers with the status and reply that the test sets. */
class ReplyServer extends StubServer {
    final List<String> paths = new CopyOnWriteArrayList<>();
    volatile int status = 200;
    volatile String reply;

    ReplyServer(String reply) throws IOException {
        this.reply = reply;
    }

    @Override
    protected void handle(HttpExchange exchange, String path, Map<String, String> params) throws IOException {
        paths.add(path);
        reply(exchange, status, "application/json", reply);
    }

    /** Turns the main looper (where Volley hands its replies) until done, or fails. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
