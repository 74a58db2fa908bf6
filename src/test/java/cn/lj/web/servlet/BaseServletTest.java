/*
 * Runs a BaseServlet subclass inside embedded Jetty to check dispatch on the method request
 * parameter. A return value prefixed f: forwards within the context, and one prefixed r:
 * redirects. An unknown method name gives a 500, and an exception from a handler gives a 500 whose
 * body still carries the handler's message. The server starts once for the class and stops after
 * all tests.
 */
package cn.lj.web.servlet;

import static org.junit.Assert.*;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class BaseServletTest {
    private static Server server;
    private static String base;

    public static class UserServlet extends BaseServlet {
        public String show(HttpServletRequest req, HttpServletResponse resp) {
            req.setAttribute("from", "show");
            // Forwarding reaches PageServlet within the same request, so the attribute set above
            // is printed there.
            return "f:/page";
        }

        public String leave(HttpServletRequest req, HttpServletResponse resp) {
            // The target is relative; the test expects it resolved under the /app context path.
            return "r:index.jsp";
        }

        public String fail(HttpServletRequest req, HttpServletResponse resp) {
            throw new IllegalStateException("handler failed");
        }
    }

    public static class PageServlet extends HttpServlet {
        @Override
        protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
            resp.getWriter().print("page from " + req.getAttribute("from"));
        }
    }

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from the connector below.
        server = new Server(0);
        ServletContextHandler context = new ServletContextHandler();
        context.setContextPath("/app");
        context.addServlet(UserServlet.class, "/user");
        context.addServlet(PageServlet.class, "/page");
        server.setHandler(context);
        server.start();
        base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/app/user?method=";
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    private static HttpURLConnection get(String method) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(base + method).openConnection();
        // Redirects are not followed, so the 302 and its Location header can be inspected
        // directly.
        conn.setInstanceFollowRedirects(false);
        return conn;
    }

    @Test
    public void handlerForwards() throws Exception {
        HttpURLConnection conn = get("show");
        assertEquals(200, conn.getResponseCode());
        try (Scanner in = new Scanner(conn.getInputStream(), "UTF-8")) {
            assertEquals("page from show", in.nextLine());
        }
    }

    @Test
    public void handlerRedirects() throws Exception {
        HttpURLConnection conn = get("leave");
        assertEquals(302, conn.getResponseCode());
        assertTrue(conn.getHeaderField("Location").endsWith("/app/index.jsp"));
    }

    @Test
    public void unknownMethodIsServerError() throws Exception {
        assertEquals(500, get("missing").getResponseCode());
    }

    @Test
    public void handlerFailureKeepsItsCause() throws Exception {
        HttpURLConnection conn = get("fail");
        assertEquals(500, conn.getResponseCode());
        // Error bodies come from getErrorStream because getInputStream throws for error status
        // codes; the \A delimiter makes next() return the whole body.
        try (Scanner in = new Scanner(conn.getErrorStream(), "UTF-8")) {
            assertTrue(in.useDelimiter("\\A").next().contains("handler failed"));
        }
    }
}
