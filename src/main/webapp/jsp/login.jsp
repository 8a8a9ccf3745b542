<%@ page contentType="text/html; charset=UTF-8" import="com.sun.enterprise.tools.admingui.util.Util" %>
<% String bundle = "com.sun.enterprise.tools.admingui.resources.Resources"; %>
<html>
<head>
<title>Login</title>
</head>
<body onLoad="document.forms[0].j_username.focus();">
<form method="POST" name="loginform" action="j_security_check">
  <label for="Login.username"><%= Util.getMessage(bundle, "common.UserName", null, request.getLocale()) %>: </label>
  <input type="text" name="j_username" id="Login.username">
  <label for="Login.password"><%= Util.getMessage(bundle, "common.Password", null, request.getLocale()) %>: </label>
  <input type="password" name="j_password" id="Login.password">
  <input type="submit" value="<%= Util.getMessage(bundle, "common.LogIn", null, request.getLocale()) %>">
</form>
</body>
</html>
