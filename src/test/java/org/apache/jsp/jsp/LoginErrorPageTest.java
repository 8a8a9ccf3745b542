/*
 * Runs the compiled loginError page class directly against Mockito mocks, with session attributes
 * kept in a plain map. setUp installs Jasper's JSP factory and initializes the page once per test.
 * service sends one request on the shared session and returns the written body. One test checks
 * that the timeout flag causes a single redirect and is then cleared. The other checks the wording
 * of the older layout.
 */
package org.apache.jsp.jsp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;

import org.apache.jasper.runtime.JspFactoryImpl;
import org.junit.Before;
import org.junit.Test;

/**
 * Calls the page directly with a session that is not new. The test classpath's
 * admingui.properties turns the HCI 2.2 layout off.
 */
public class LoginErrorPageTest {

    private final Map<String, Object> attributes = new HashMap<>();
    private final HttpSession session = mock(HttpSession.class);
    private final loginError_jsp page = new loginError_jsp();

    @Before
    public void setUp() throws Exception {
        JspFactory.setDefaultFactory(new JspFactoryImpl());
        ServletConfig config = mock(ServletConfig.class);
        when(config.getServletContext()).thenReturn(mock(ServletContext.class));
        // The page is initialized with a config whose servlet context is a bare mock.
        page.init(config);
        // getAttribute and removeAttribute read and change the attributes map. A value the page
        // removes is therefore gone for the test's checks and for the next service call.
        when(session.getAttribute(anyString())).thenAnswer(call -> attributes.get(call.getArgument(0)));
        doAnswer(call -> attributes.remove(call.getArgument(0))).when(session).removeAttribute(anyString());
    }

    /**
     * Each call builds a fresh request on the same session and an English locale, and returns what
     * the page wrote into a new buffer. The caller passes the response mock so it can verify
     * redirects afterwards.
     */
    private String service(HttpServletResponse response) throws Exception {
        HttpServletRequest request = mock(HttpServletRequest.class);
        when(request.getSession()).thenReturn(session);
        when(request.getLocale()).thenReturn(Locale.ENGLISH);
        StringWriter body = new StringWriter();
        when(response.getWriter()).thenReturn(new PrintWriter(body));
        page.service(request, response);
        return body.toString();
    }

    @Test
    public void timedOutSessionIsSentToStartPageOnce() throws Exception {
        // With AdminGUItimeOut set to true, the first request must redirect to /index.html and
        // remove the flag.
        attributes.put("AdminGUItimeOut", Boolean.TRUE);
        HttpServletResponse first = mock(HttpServletResponse.class);
        service(first);
        verify(first).sendRedirect("/index.html");
        assertNull(attributes.get("AdminGUItimeOut"));

        // Now that the flag is gone, the same session gets the login form and no second redirect.
        HttpServletResponse second = mock(HttpServletResponse.class);
        String body = service(second);
        verify(second, never()).sendRedirect(anyString());
        assertTrue(body.contains("action=\"j_security_check\""));
    }

    @Test
    public void flagOffShowsTheOlderLayout() throws Exception {
        // No attributes are set, so the page does not redirect. The flag is off, so the older
        // message must appear and the newer Authentication failed. text must not.
        String body = service(mock(HttpServletResponse.class));
        assertTrue(body.contains("Login failed. Re-enter your user name and password."));
        assertFalse(body.contains("Authentication failed."));
        assertTrue(body.contains("name=\"j_username\"") && body.contains("name=\"j_password\""));
    }
}
