/*
 * Serves the admin console's failed-login page as a servlet built from a JSP. Each request either
 * redirects back to the console's index page or writes a login form that posts to j_security_check
 * under an authentication-error alert. A request is redirected when its session was only just
 * created, or when the session carries an AdminGUItimeOut attribute. Otherwise
 * ConfigProperties.isHCIAdmin22() picks one of two HTML layouts, and most visible text comes from
 * Util.getMessage using the request's locale. The page context comes from the default JspFactory
 * and is always released in the finally block, including after an early return.
 */
package org.apache.jsp.jsp;

import com.sun.enterprise.tools.admingui.ConfigProperties;
import com.sun.enterprise.tools.admingui.util.Util;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.SkipPageException;

/**
 * Generated page servlet; the container calls _jspService once per request, and the class holds no
 * per-request state in fields.
 */
public final class loginError_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

    /**
     * Static list returned by getDependants, the JspSourceDependent hook through which the Jasper
     * runtime learns which other sources this page was compiled from.
     */
    private static java.util.Vector _jspx_dependants;

    public java.util.List getDependants() {
        return _jspx_dependants;
    }

    /**
     * Fixed servlet description string reported to the container, independent of the request.
     */
    public String getServletInfo() {
	return("login");
    }
    
    /**
     * Builds the whole response in one pass: it sets up the page context, may redirect early, then
     * streams static HTML interleaved with localized strings into the page's buffered writer.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

	// Every page object starts as null so that the catch and finally blocks can tell how far setup
	// got before a failure.
	JspFactory _jspxFactory = null;
	javax.servlet.jsp.PageContext pageContext = null;
	HttpSession session = null;
	ServletContext application = null;
	ServletConfig config = null;
	javax.servlet.jsp.JspWriter out = null;
	Object page = this;
	javax.servlet.jsp.JspWriter 
	_jspx_out = null;
	javax.servlet.jsp.PageContext _jspx_page_context = null;

	try {
	    _jspxFactory = JspFactory.getDefaultFactory();
            // Set before the page context creates its writer so that the output is encoded as
            // UTF-8 and the localized strings written later are not garbled.
            response.setContentType("text/html; charset=UTF-8");
	    // Arguments are servlet, request, response, no error page URL, session required, an
	    // 8192-byte buffer and auto-flush. Because a session is required, one is created here if
	    // the client had none, which is what makes session.isNew() below meaningful.
	    pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
	    _jspx_page_context = pageContext;
	    application = pageContext.getServletContext();
	    config = pageContext.getServletConfig();
	    session = pageContext.getSession();
	    out = pageContext.getOut();
	    _jspx_out = out;

    // Only these few bytes of line breaks sit in the 8192-byte buffer before the checks below, so
    // the response is still uncommitted and sendRedirect can still replace it.
    out.write("\r\n\r\n\r\n\r\n\r\n");

        // A session that was only just created means the client reached this page without an
        // existing session. The client is sent to the index page, whose path is the bundle value
        // html.indexFile, instead of being shown a login error.
        if (session.isNew()) {
            response.sendRedirect(Util.getMessage("com.sun.enterprise.tools.admingui.resources.Resources", "html.indexFile", null, request.getLocale()));
            return;
        } 
        // The time-out flag is removed before redirecting, so it triggers a single redirect. The
        // next request in the same session falls through to the error form.
        if (session.getAttribute("AdminGUItimeOut") != null) {
            session.removeAttribute("AdminGUItimeOut");
            response.sendRedirect(Util.getMessage("com.sun.enterprise.tools.admingui.resources.Resources", "html.indexFile", null, request.getLocale()));
            return;
        }

    // The inline script runs browserCheck only when the URL has no query string, sending older
    // Netscape and Internet Explorer versions to /jsp/browserError.jsp. loginDisplayStatus swaps
    // which of the loginEnable and loginDisable spans is displayed.
    out.write("\r\n\r\n<html>\r\n<head>\r\n\r\n<title>Login</title>\r\n<SCRIPT language = \"Javascript\">\r\n<!--\r\ntheURL = document.location.href;\r\nif (theURL.indexOf(\"?\") == -1) {\r\n    browserCheck();\r\n}\r\n\r\nfunction browserCheck() {\r\n    var agt = navigator.userAgent.toLowerCase();\r\n    var browserName = navigator.appName;\r\n    var is_major = parseInt(navigator.appVersion);\r\n    var is_nav    = (browserName == \"Netscape\");\r\n    var is_ie     = (browserName == \"Microsoft Internet Explorer\");\r\n    var is_ie3    = (is_ie && (is_major < 4));\r\n    var is_ie4    = (is_ie && (is_major == 4) && (agt.indexOf(\"msie 4\")!=-1) );\r\n    var is_ie5    = (is_ie && (is_major == 4) && (agt.indexOf(\"msie 5.0\")!=-1) );\r\n\r\nif ((is_nav && ((agt.indexOf(\"4.79\")==-1) && (is_major < 4.79))) || (is_ie && is_ie3 || is_ie4 || is_ie5))   {   \r\n        top.location.href= \"/jsp/browserError.jsp\";\r\n    }\r\n}\r\n\r\nfunction loginDisplayStatus(status) {\r\n\tif(status == \"disable\") {\r\n\t\tdocument.getElementById('loginEnable').style.display = 'none';\r\n\t\tdocument.getElementById('loginDisable').style.display = 'block';\r\n");
    // The body's onLoad focuses the username field and shows the enabled button. The form uses the
    // servlet-spec form-login action j_security_check, so the field names j_username and
    // j_password must stay exactly as written.
    out.write("\t} else {\r\n\t\tdocument.getElementById('loginEnable').style.display = 'block';\r\n\t\tdocument.getElementById('loginDisable').style.display = 'none';\r\n\t}\r\n}\r\n// -->\r\n</SCRIPT>\r\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/com_sun_web_ui/css/css_ns6up.css\" />\r\n<body leftmargin=\"0\" topmargin=\"0\" marginwidth=\"0\" marginheight=\"0\" class=\"LogBdy\"\r\n      onLoad=\"javascript: document.forms[0].j_username.focus(); loginDisplayStatus('enable'); return true;\">\r\n<form method=\"POST\" name=\"loginform\" action=\"j_security_check\" >\r\n");

            // The configuration singleton is read on every request, so the choice of layout
            // follows its current value rather than a value cached in this page.
            ConfigProperties cp = ConfigProperties.getInstance();
            
        // The true branch builds the localized layout: a bundle-supplied product image, a two-line
        // alert, tab-ordered inputs and a pair of alternating submit buttons.
        if (cp.isHCIAdmin22()) {        

    out.write("\r\n\r\n  <table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" align=\"center\" title=\"\">\r\n    <tr>\r\n      <td width=\"50%\"><img src=\"/com_sun_web_ui/images/other/dot.gif\" width=\"1\" height=\"1\" alt=\"\" /></td>\r\n      <td><img src=\"/com_sun_web_ui/images/other/dot.gif\" width=\"728\" height=\"1\" alt=\"\" /></td>\r\n      <td width=\"50%\"><img src=\"/com_sun_web_ui/images/other/dot.gif\" width=\"1\" height=\"1\" alt=\"\" /></td>\r\n    </tr>\r\n    <tr class=\"LogTopBnd\" style=\"background-image: url(../images/gradlogtop.jpg); background-repeat: repeat-x; background-position: left top;\">\r\n      <td><img src=\"/com_sun_web_ui/images/other/dot.gif\" width=\"1\" height=\"30\" alt=\"\" /></td>\r\n      <td nowrap=\"nowrap\" valign=\"middle\"></td>\r\n      <td>&nbsp;</td>\r\n    </tr>\r\n    <tr>\r\n      <td class=\"LogMidBnd\" style=\"background-image: url(../images/gradlogsides.jpg);background-repeat:repeat-x;background-position:left top;\">&nbsp;</td>\r\n      <td class=\"LogCntTd\" style=\"background-image: url(../images/login-backimage.jpg);background-repeat:no-repeat;background-position:left top;\" height=\"435\" align=\"center\" valign=\"middle\">\r\n");
    out.write("        <table border=\"0\" background=\"/com_sun_web_ui/images/other/dot.gif\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\" title=\"\">\r\n          <tr>\r\n            <td width=\"260\"><img src=\"/com_sun_web_ui/images/other/dot.gif\" width=\"260\" height=\"245\" alt=\"\" /></td>\r\n            <td width=\"415\" bgcolor=\"#FFFFFF\" valign=\"top\" align=\"left\">&nbsp;\r\n                <img name=\"Login.welcomeImg\" src=\"");
    // The image source is the bundle value for html.fullNameImage, printed as is inside the src
    // attribute's quotes.
    out.print(Util.getMessage("com.sun.enterprise.tools.admingui.resources.Resources", "html.fullNameImage", null, request.getLocale()));
    out.write("\" \r\n                     alt=\"Application Server Administration Console\" border=\"0\" height=\"56\" width=\"400\" />\r\n              <table border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\r\n                <tr>\r\n                  <td colspan=\"2\">\r\n                    <div class=\"logErr\">\r\n                    <table align=\"center\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"AlrtTbl\" title=\"\">\r\n                    <tbody><tr>\r\n                      <td valign=\"middle\">\r\n                      <div class=\"AlrtErrTxt\">\r\n                      <img src=\"/com_sun_web_ui/images/alerts/error_large.gif\" alt=\"Error\" height=\"21\" width=\"21\" />\r\n");
    // The alert headline comes from the key alert.AuthenticationFalied, spelled exactly as the
    // bundle key must appear, followed below by the re-enter prompt.
    out.print(Util.getMessage("com.sun.enterprise.tools.admingui.resources.Resources", "alert.AuthenticationFalied", null, request.getLocale()));
    out.write("\r\n                      </div>\r\n                      <div class=\"AlrtMsgTxt\">\r\n");
    out.print(Util.getMessage("com.sun.enterprise.tools.admingui.resources.Resources", "alert.ReenterUsernamePassword", null, request.getLocale()));
    out.write("\r\n                      </div>\r\n                      </td>\r\n                    </tr></tbody>\r\n                    </table>\r\n                    </div>\r\n                  </td>\r\n                </tr>\r\n                <tr>\r\n                  <td nowrap=\"nowrap\"><div class=\"logLbl\">\r\n                    &nbsp;<span class=\"LblLev2Txt\">\r\n                    <label for=\"Login.username\">");
    // Label text is localized, and the trailing colon is appended in the markup, so bundle values
    // for common.UserName and common.Password should not include one.
    out.print(Util.getMessage("com.sun.enterprise.tools.admingui.resources.Resources", "common.UserName", null, request.getLocale()));
    out.write(": </label></span></div></td>\r\n                  <td><div class=\"logInp\"><input type=\"text\" name=\"j_username\" \r\n                            id=\"Login.username\" tabindex=\"1\"></div></td>\r\n                </tr>\r\n                <tr>\r\n\r\n                  <td nowrap=\"nowrap\"><div class=\"logLblLst\">\r\n                    &nbsp;<span class=\"LblLev2Txt\">\r\n                    <label for=\"Login.password\">");
    out.print(Util.getMessage("com.sun.enterprise.tools.admingui.resources.Resources", "common.Password", null, request.getLocale()));
    // The enabled button hides itself, shows the disabled copy, submits the form explicitly and
    // then returns false. The form is therefore submitted once by script and not a second time by
    // the default submit action.
    out.write(": </label></span></div></td>\r\n                  <td><div class=\"logInpLst\"><input type=\"password\" name=\"j_password\" \r\n                            id=\"Login.password\" tabindex=\"2\"></div></td>\r\n                </tr>\r\n\r\n<!-- The button that submits this form once the user hits enter or -->\r\n<!-- clicks on it. Unless you have a really good reason do not change -->\r\n<!-- this botton tag. -->\r\n                  <tr>\r\n                    <td><img src=\"/com_sun_web_ui/images/other/dot.gif\" width=\"1\" height=\"15\" alt=\"\" /></td>\r\n                    <td><span id=\"loginEnable\">               \r\n<table border=\"0\">\r\n<tr><td>\r\n<div class=\"logBtn\">\r\n<!-- submit the form explicity, and then return false so that it only submits once. This is needed to support Safari -->\r\n<div class=\"logBtn\"> <input type=\"submit\"\r\n class=\"Btn1Def\" value=\"");
    out.print(Util.getMessage("com.sun.enterprise.tools.admingui.resources.Resources", "common.LogIn", null, request.getLocale()));
    // This disabled copy of the button shares the same localized label. Its onclick switches the
    // display back to the enabled span, so the two spans always swap in step.
    out.write("\"\r\n title=\"Log In to Sun Java System Application Server\" tabindex=\"3\"\r\n onmouseover=\"javascript: this.className='Btn1DefHov'\"\r\n onmouseout=\"javascript: this.className='Btn1Def'\"\r\n onblur=\"javascript: this.className='Btn1Def'\"\r\n onfocus=\"javascript: this.className='Btn1DefHov'\"\r\n onclick=\"javascript: loginDisplayStatus('disable'); this.form.submit(); return false;\"\r\n name=\"loginButton\"\r\n id=\"loginButton\"> </div>\r\n</td></tr></table></span>\r\n<span id=\"loginDisable\"> \r\n<table border=\"0\">\r\n<tr><td>\r\n<div class=\"logBtn\">\r\n<div class=\"logBtn\"> <input type=\"submit\"\r\nclass=\"Btn1Dis\" value=\"");
    out.print(Util.getMessage("com.sun.enterprise.tools.admingui.resources.Resources", "common.LogIn", null, request.getLocale()));
    out.write("\"\r\ntitle=\"Log In to Sun Java System Application Server\" tabindex=\"3\"\r\ndisabled=\"disabled\" \r\nonmouseover=\"javascript: if (this.disabled==0) this.className='Btn1Hov'\" \r\nonmouseout=\"javascript: if (this.disabled==0) this.className='Btn1'\" \r\nonblur=\"javascript: if (this.disabled==0) this.className='Btn1'\" \r\nonfocus=\"javascript: if (this.disabled==0) this.className='Btn1Hov'\"              \r\nonclick=\"javascript: return loginDisplayStatus('enable')\"> </div>\r\n</td></tr></table></span>\r\n                    </td>\r\n                  </tr>\r\n                  <tr>\r\n                    <td>&nbsp;</td>\r\n                  </tr>\r\n\t\t  <tr>\r\n\t\t    <td><img src=\"/com_sun_web_ui/images/other/dot.gif\" width=\"1\" height=\"33\" alt=\"\" /></td>\r\n\t            <td>&nbsp;</td>\r\n\t\t  </tr>\r\n              </table>\r\n            </td>\r\n\r\n<!-- Do not insert any authentication specific HTML/JSP after this comment. -->\r\n<!-- The rest of the code is common to all login presentation -->\r\n<!-- layers to preserve HCI look and feel and consistency among these pages  -->\r\n");
    out.write("\r\n          <td>&nbsp;</td>\r\n          </tr>\r\n        </table>\r\n      </td>\r\n      <td class=\"LogMidBnd\" \r\n          style=\"background-image: url(../images/gradlogsides.jpg);background-repeat:repeat-x;background-position:left top;\">&nbsp;</td>\r\n    </tr>\r\n    <tr class=\"LogBotBnd\" style=\"background-image: url(../images/gradlogbot.jpg);background-repeat:repeat-x;background-position:left top;\">\r\n      <td>&nbsp;</td>\r\n      <td><div class=\"logCpy\"><span class=\"logTxtCpy\">\r\n\t");
    out.print(Util.getMessage("com.sun.enterprise.tools.admingui.resources.Resources", "copyright.Message", null, request.getLocale()));
    out.write("</div>\r\n      </span></div>\r\n      </td>\r\n      <td>&nbsp;</td>\r\n    </tr>\r\n  </table>\r\n");
         } else {
    out.write("\r\n    <table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" align=\"center\" title=\"\">\r\n        <tr>\r\n            <td width=\"50%\"><img src=\"/com_sun_web_ui/images/other/dot.gif\" width=\"1\" height=\"1\" alt=\"\" /></td>\r\n            <td><img src=\"/com_sun_web_ui/images/other/dot.gif\" width=\"728\" height=\"1\" alt=\"\" /></td>\r\n            <td width=\"50%\"><img src=\"/com_sun_web_ui/images/other/dot.gif\" width=\"1\" height=\"1\" alt=\"\" /></td>\r\n\r\n        </tr>\r\n        <tr>\r\n            <td><img src=\"/com_sun_web_ui/images/other/dot.gif\" width=\"1\" height=\"30\" alt=\"\" /></td>\r\n            <td>&nbsp;</td>\r\n        </tr>\r\n        <tr>\r\n            <td bgcolor=\"#CCCCCC\">&nbsp;</td>\r\n            <td background=\"../images/login_background.jpg\" height=\"435\" align=\"center\" valign=\"middle\">\r\n            <table border=\"0\" background=\"/com_sun_web_ui/images/other/dot.gif\" cellpadding=\"0\" cellspacing=\"0\"\r\n            width=\"100%\" title=\"\">\r\n\r\n            <tr>\r\n            <td width=\"15\"><img src=\"/com_sun_web_ui/images/other/dot.gif\" width=\"15\" height=\"245\" alt=\"\" /></td>\r\n");
    out.write("            <td width=\"497\" bgcolor=\"#FFFFFF\" valign=\"top\">&nbsp;\r\n                <img name=\"Login.welcomeImg\" src=\"../images/productname.gif\" alt=\"Application Server Administration Console\" border=\"0\" height=\"28\" width=\"306\" />\r\n                <table border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\r\n                    <tbody><tr>\r\n                        <td>&nbsp;&nbsp;</td>\r\n                        <td><div class=\"logErr\"><table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" title=\"\">\r\n                            <tbody><tr>\r\n                                <td valign=\"top\"><img name=\"Login.AlertImage\" src=\"/com_sun_web_ui/images/alerts/error_large.gif\" alt=\"Error\" height=\"21\" vspace=\"3\" width=\"21\">&nbsp;&nbsp;</td>\r\n                                <td><span class=\"AlrtErrTxt\">");
    out.print(Util.getMessage("com.sun.enterprise.tools.admingui.resources.Resources", "alert.LoginError", null, request.getLocale()));
    out.write(" </span></td>\r\n                            </tr>\r\n                            </tbody></table>\r\n                        </div></td>\r\n                    </tr>\r\n\r\n                    <tr>\r\n                        <td nowrap=\"nowrap\"><div class=\"logLbl\">\r\n                        &nbsp;<span class=\"LblLev2Txt\"><label for=\"Login.username\">");
    out.print(Util.getMessage("com.sun.enterprise.tools.admingui.resources.Resources", "common.UserName", null, request.getLocale()));
    // The inputs keep the container-defined names j_username and j_password but have no id or
    // tabindex, so the label for attributes do not match any element in this layout.
    out.write(": </label></span></div></td>\r\n                        <td><div class=\"logInp\"><input type=\"text\" name=\"j_username\"></div></td>\r\n                    </tr>\r\n                    <tr>\r\n\r\n                        <td nowrap=\"nowrap\"><div class=\"logLblLst\">\r\n                        &nbsp;<span class=\"LblLev2Txt\"><label for=\"Login.password\">");
    out.print(Util.getMessage("com.sun.enterprise.tools.admingui.resources.Resources", "common.Password", null, request.getLocale()));
    out.write(": </label></span></div></td>\r\n                        <td><div class=\"logInpLst\"><input type=\"password\" name=\"j_password\"></div></td>\r\n                    </tr>\r\n\r\n                    <!-- The button that submits this form once the user hits enter or -->\r\n                    <!-- clicks on it. Unless you have a really good reason do not change -->\r\n                    <!-- this botton tag. -->\r\n                    <tr>\r\n\r\n                        <td><img src=\"/com_sun_web_ui/images/other/dot.gif\" width=\"1\" height=\"15\" alt=\"\" /></td>\r\n                        <td><div class=\"logBtn\">\r\n                        <input type=\"submit\" class=\"Btn1Def\" value=\"Log In\" title=\"Log In to Sun Java System Application Server\" tabindex=\"3\" onmouseover=\"javascript: this.className='Btn1DefHov'\" onmouseout=\"javascript: this.className='Btn1Def'\" onblur=\"javascript: this.className='Btn1Def'\" onfocus=\"javascript: this.className='Btn1DefHov'\" /></div></td>\r\n                    </tr>\r\n                    <tr>\r\n                        <td>&nbsp;</td>\r\n");
    out.write("                    </tr>\r\n                </table>\r\n            </td>\r\n\r\n            <!-- Do not insert any authentication specific HTML/JSP after this comment. -->\r\n            <!-- The rest of the code is common to all login presentation -->\r\n            <!-- layers to preserve HCI look and feel and consistency among these pages  -->\r\n\r\n            <td width=\"15\">\r\n            <img src=\"/com_sun_web_ui/images/other/dot.gif\" width=\"15\" height=\"245\" alt=\"\" /></td>\r\n            <td width=\"186\" bgcolor=\"#594FBF\" valign=\"top\">\r\n            <img src=\"../images/login_sun_logo.gif\"\r\n            width=\"186\" height=\"79\" alt=\"Sun Microsystems, Inc.\" /></td>\r\n            <td width=\"15\">\r\n            <img src=\"/com_sun_web_ui/images/other/dot.gif\" width=\"15\" height=\"245\" alt=\"\" /></td>\r\n\r\n        </tr>\r\n            </table>\r\n        </td>\r\n        <td bgcolor=\"#CCCCCC\">&nbsp;</td>\r\n        </tr>\r\n        <tr>\r\n        <td>&nbsp;</td>\r\n        <td><div class=\"logCpy\"><span class=\"logTxtCpy\">\r\n            Copyright &copy;2003 Sun Microsystems, Inc.  All rights reserved.  U.S. Government Rights - Commercial software.  Government users are subject to the Sun Microsystems, Inc. standard license agreement and applicable provisions of the FAR and its supplements.  Use is subject to license terms.  This distribution may include materials developed by third parties.Sun,  Sun Microsystems,  the Sun logo,  Java,  Netra,  Solaris,  StarOffice,  Sun StorEdge and  Sun[tm] ONE are trademarks or registered trademarks of Sun Microsystems, Inc. in the U.S. and other countries.</span></div>\r\n");
    out.write("\r\n        </td>\r\n        <td>&nbsp;</td>\r\n        </tr>\r\n    </table>\r\n");
 } 
    // Closing tags written after either layout so that the form, body and document are closed the
    // same way in both branches.
    out.write("\r\n</form>\r\n</body>\r\n</html>\r\n");
} catch (java.lang.Throwable t) {
    // SkipPageException is passed over silently, because it signals that page processing was
    // deliberately cut short. Any other throwable is handed to the page context's error handling.
    if (!(t instanceof SkipPageException)) {
	// Falls back to the page's top-level writer before clearing, in case out was left pointing
	// elsewhere when the failure occurred.
	out = _jspx_out;
	// Discards any partial HTML still in the buffer so it is not sent ahead of the error handling.
	// The buffer-size check skips clearing when the writer is unbuffered.
	if (out != null && out.getBufferSize() != 0)
	    out.clearBuffer();
	if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
    }
} finally {
    // Runs on every path, including the early returns after the redirects, so the page context
    // obtained from the factory is always handed back. The null check covers a failure before the
    // factory was obtained.
    if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
}
}
}
