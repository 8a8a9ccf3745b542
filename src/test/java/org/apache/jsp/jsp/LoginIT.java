/*
 * Drives the running console over HTTP with the JDK HttpClient to check the login flow end to end.
 * The client's cookie manager keeps one session across the calls in a test. JUnit makes a new
 * instance, and so a new client, for each test. Helpers send GET requests or post the login fields
 * to j_security_check. Two assertion helpers check for the login form and for the error page that
 * contains it.
 */
package org.apache.jsp.jsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * Uses the app in the Tomcat that the build starts, as a browser does: one cookie jar, redirects
 * not followed.
 */
public class LoginIT {

    /**
     * The port comes from the tomcat.port system property, falling back to 8080. Location headers
     * are compared against this absolute base.
     */
    private static final String BASE = "http://localhost:" + System.getProperty("tomcat.port", "8080");

    /**
     * The default HttpClient redirect policy does not follow redirects, so 302 responses reach the
     * assertions.
     */
    private final HttpClient browser = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

    private HttpResponse<String> get(String path) throws Exception {
        return browser.send(HttpRequest.newBuilder(URI.create(BASE + path)).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    private HttpResponse<String> logIn(String user, String password) throws Exception {
        // Both fields are URL-encoded as UTF-8, so an & or = inside a value cannot break the form.
        // An empty user name is sent as j_username= with no value.
        String form = "j_username=" + URLEncoder.encode(user, StandardCharsets.UTF_8)
                + "&j_password=" + URLEncoder.encode(password, StandardCharsets.UTF_8);
        // The post goes under /jsp/, where a browser resolves the form's relative action
        // j_security_check from a page in that folder.
        return browser.send(HttpRequest.newBuilder(URI.create(BASE + "/jsp/j_security_check"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    private static void assertLoginForm(String body) {
        assertTrue(body.contains("action=\"j_security_check\""));
        assertTrue(body.contains("name=\"j_username\"") && body.contains("name=\"j_password\""));
        assertTrue(body.contains("User Name: ") && body.contains("Password: ") && body.contains("value=\"Log In\""));
    }

    /**
     * The error page is an ordinary 200 response that states the failure and also repeats the full
     * login form.
     */
    private static void assertErrorPage(HttpResponse<String> response) {
        assertEquals(200, response.statusCode());
        assertTrue(response.body().contains("Authentication failed."));
        assertTrue(response.body().contains("Re-enter your user name and password."));
        assertLoginForm(response.body());
    }

    @Test
    public void newSessionIsSentToStartPageThenSecondRequestShowsPage() throws Exception {
        // A new client has no session cookie, so the first request gets a 302 to the start page.
        // The session begun by that request lets the second request show the page.
        HttpResponse<String> first = get("/jsp/loginError.jsp");
        assertEquals(302, first.statusCode());
        assertEquals(BASE + "/index.html", first.headers().firstValue("Location").get());

        assertErrorPage(get("/jsp/loginError.jsp"));
    }

    @Test
    public void startPageAsksForLogin() throws Exception {
        HttpResponse<String> response = get("/index.html");
        assertEquals(200, response.statusCode());
        assertLoginForm(response.body());
        assertFalse(response.body().contains("Authentication failed."));
    }

    @Test
    public void wrongPasswordOrEmptyUserNameShowsErrorPage() throws Exception {
        get("/index.html");
        assertErrorPage(logIn("admin", "wrong"));
        // An empty user name fails even with the correct password.
        assertErrorPage(logIn("", "adminadmin"));
    }

    @Test
    public void rightLoginFromErrorPageReachesStartPage() throws Exception {
        get("/index.html");
        assertErrorPage(logIn("admin", "wrong"));
        // After a failed attempt, a correct login gets a 302 to /index.html. The same cookie jar
        // then sees the logged-in start page.
        HttpResponse<String> response = logIn("admin", "adminadmin");
        assertEquals(302, response.statusCode());
        assertEquals(BASE + "/index.html", response.headers().firstValue("Location").get());

        HttpResponse<String> start = get("/index.html");
        assertEquals(200, start.statusCode());
        assertTrue(start.body().contains("You are logged in."));
    }
}
