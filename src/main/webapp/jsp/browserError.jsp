<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head>
<title>Browser Not Supported</title>
</head>
<body>
<p>This browser is not supported. Use a newer browser to log in to the Administration Console.</p>
</body>
</html>
