/*
 * The server starts in the constructor and runs until close(), so callers hold it in a field or
 * try-with-resources. url() builds the address that tests hand to screens, and each request is
 * answered from the map by its path alone.
 */
package com.lanrevo.android.versicherung;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;

/** Serves fixed bodies by path on the loopback address, at a free port, for the screens that fetch over http. */
final class TestServer implements AutoCloseable {
    private final HttpServer server;

    TestServer(Map<String, byte[]> bodies) throws IOException {
        // Port 0 lets the system pick a free port; backlog 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // getPath() drops the query string, so "/a.xml?x=1" and "/a.xml" share one entry.
            byte[] body = bodies.get(exchange.getRequestURI().getPath());
            // A length of -1 sends a 404 with no body; otherwise the body's exact length is
            // declared.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
    }

    String url(String path) {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        // Stops at once, without waiting for open exchanges to finish.
        server.stop(0);
    }
}
