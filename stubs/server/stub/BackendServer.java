/*
 * Stand-in for the app's backend, for runs and tests. It serves, under /jeecg-boot, the paths that
 * AppConfig names, working from the data of one JSON file (stubs/server/data.json by default).
 * Every answer is {"code", "message", "result"}; the login answer also carries "token".
 */
package stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class BackendServer {

    private static final String CONTEXT = "/jeecg-boot";
    /**
     * Parameters the reading paths treat on their own; every other one is matched field by field.
     */
    private static final List<String> SPECIAL_PARAMS = Arrays.asList("startDate", "endDate", "dataDate", "current", "size");
    /**
     * Paths that need the token login issued.
     */
    private static final List<String> SIGNED_IN = Arrays.asList(
            "/client/eapp/personnel/info",
            "/client/eapp/personnel/updateName",
            "/client/eapp/personnel/updateSex",
            "/client/eapp/personnel/updateFax",
            "/client/eapp/personnel/bindPhone",
            "/client/eapp/personnel/change-password",
            "/client/eapp/personnel/upload-head",
            "/client/eapp/personnel/opinion/add");

    private final HttpServer server;
    private final File filesDir;
    private final JSONObject data;
    private final String fileServerPath;
    private final Map<String, JSONObject> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<JSONObject> feedback = new ArrayList<>();
    private final Random random = new Random();
    private String lastValidationCode;
    private int uploadCount;

    private BackendServer(int port, File dataFile) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        filesDir = new File(dataFile.getAbsoluteFile().getParentFile(), "files");
        String text = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
        data = JSON.parseObject(text.replace("{base}", getHost()));
        JSONObject config = data.getJSONObject("config");
        JSONArray fileServer = config == null ? null : config.getJSONArray("fileServer");
        if (fileServer == null || fileServer.isEmpty()) {
            fileServerPath = null;
        } else {
            String path = URI.create(fileServer.getString(0)).getPath();
            fileServerPath = path.endsWith("/") ? path : path + "/";
        }
        server.createContext("/", this::handle);
    }

    /**
     * Starts a server on 127.0.0.1 with the data of dataFile; port 0 takes any free port.
     */
    public static BackendServer start(int port, File dataFile) throws IOException {
        BackendServer backendServer = new BackendServer(port, dataFile);
        backendServer.server.start();
        return backendServer;
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * The value for Req's host setting: http://127.0.0.1:port/jeecg-boot
     */
    public String getHost() {
        return "http://127.0.0.1:" + getPort() + CONTEXT;
    }

    public synchronized String getLastValidationCode() {
        return lastValidationCode;
    }

    public synchronized List<JSONObject> getFeedback() {
        return new ArrayList<>(feedback);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (fileServerPath != null && path.startsWith(fileServerPath)) {
                serveFile(exchange, path.substring(fileServerPath.length()));
                return;
            }
            if (!path.startsWith(CONTEXT + "/")) {
                answer(exchange, 404, 404, "没有这个地址", null, null);
                return;
            }
            path = path.substring(CONTEXT.length());
            Map<String, Object> params = parseQuery(exchange.getRequestURI().getRawQuery());
            List<Part> fileList = new ArrayList<>();
            readBody(exchange, params, fileList);
            JSONObject user = null;
            if (SIGNED_IN.contains(path)) {
                user = tokens.get(exchange.getRequestHeaders().getFirst("Authorization"));
                if (user == null) {
                    answer(exchange, 520, "登录已失效，请重新登录", null);
                    return;
                }
            }
            route(exchange, path, params, fileList, user);
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer(exchange, 500, String.valueOf(e.getMessage()), null);
        } finally {
            exchange.close();
        }
    }

    private void route(HttpExchange exchange, String path, Map<String, Object> params, List<Part> fileList, JSONObject user) throws IOException {
        switch (path) {
            case "/client/eapp/personnel/login": {
                JSONObject found = null;
                for (Object item : array("users")) {
                    JSONObject candidate = (JSONObject) item;
                    if (candidate.getString("username").equals(text(params, "username"))
                            && candidate.getString("password").equals(text(params, "password"))) {
                        found = candidate;
                    }
                }
                if (found == null) {
                    answer(exchange, 500, "用户名或密码错误", null);
                    return;
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, found);
                answer(exchange, 200, 200, "登录成功", token, token);
                return;
            }
            case "/client/eapp/personnel/info": {
                JSONObject info = new JSONObject(new LinkedHashMap<>(user));
                info.remove("username");
                info.remove("password");
                answer(exchange, 200, "成功", info);
                return;
            }
            case "/client/eapp/personnel/updateName":
                updateUser(exchange, user, params, "name");
                return;
            case "/client/eapp/personnel/updateSex":
                updateUser(exchange, user, params, "sexCode");
                return;
            case "/client/eapp/personnel/updateFax":
                updateUser(exchange, user, params, "fax");
                return;
            case "/client/top/common/send-validation-code": {
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(params.get("phone") + "|" + params.get("type"), code);
                lastValidationCode = code;
                System.out.println("[stub server] validation code for " + params.get("phone") + " (" + params.get("type") + "): " + code);
                answer(exchange, 200, "发送成功", null);
                return;
            }
            case "/client/eapp/personnel/bindPhone":
                if (!checkCode(params, "bind")) {
                    answer(exchange, 500, "验证码错误", null);
                    return;
                }
                user.put("mobileNumber", text(params, "phone"));
                answer(exchange, 200, "绑定成功", null);
                return;
            case "/client/eapp/personnel/change-password":
                if (!checkCode(params, "password")) {
                    answer(exchange, 500, "验证码错误", null);
                    return;
                }
                user.put("password", text(params, "password"));
                answer(exchange, 200, "修改成功", null);
                return;
            case "/client/top/common/upload-file": {
                List<JSONObject> urls = new ArrayList<>();
                for (Part part : fileList) {
                    if ("files".equals(part.name)) {
                        JSONObject url = new JSONObject();
                        url.put("url", store(part));
                        urls.add(url);
                    }
                }
                answer(exchange, 200, "上传成功", urls);
                return;
            }
            case "/client/eapp/personnel/upload-head": {
                Part head = null;
                for (Part part : fileList) {
                    if ("file".equals(part.name)) {
                        head = part;
                    }
                }
                if (head == null) {
                    answer(exchange, 500, "没有上传文件", null);
                    return;
                }
                String url = store(head);
                user.put("avatar", url);
                answer(exchange, 200, "上传成功", url);
                return;
            }
            case "/client/eapp/personnel/opinion/add": {
                String content = text(params, "content");
                if (content == null || content.trim().isEmpty()) {
                    answer(exchange, 500, "意见内容不能为空", null);
                    return;
                }
                JSONObject opinion = new JSONObject(new LinkedHashMap<>());
                opinion.put("content", content);
                opinion.put("img", params.get("img"));
                feedback.add(opinion);
                answer(exchange, 200, "提交成功", null);
                return;
            }
            case "/client/cms/article/get":
                for (Object item : array("articles")) {
                    if (String.valueOf(((JSONObject) item).get("id")).equals(text(params, "id"))) {
                        answer(exchange, 200, "成功", item);
                        return;
                    }
                }
                answer(exchange, 500, "文章不存在", null);
                return;
            case "/client/cms/banner/series":
                answer(exchange, 200, "成功", filter(array("banners"), params));
                return;
            case "/client/top/common/config":
                answer(exchange, 200, "成功", data.getJSONObject("config"));
                return;
            case "/client/eapp/personnel/getMpInfo":
                answer(exchange, 200, "成功", filter(array("measurementPoints"), params));
                return;
            case "/client/eapp/monitor/getOnlineInfo": {
                long total = array("measurementPoints").size();
                long online = 0;
                for (Object item : array("measurementPoints")) {
                    if (Boolean.TRUE.equals(((JSONObject) item).getBoolean("online"))) {
                        online++;
                    }
                }
                JSONObject info = new JSONObject(new LinkedHashMap<>());
                info.put("total", total);
                info.put("online", online);
                info.put("notOnline", total - online);
                info.put("onlineRate", total == 0 ? BigDecimal.ZERO
                        : BigDecimal.valueOf(online * 100).divide(BigDecimal.valueOf(total), 2, RoundingMode.HALF_UP));
                answer(exchange, 200, "成功", info);
                return;
            }
            default:
                break;
        }
        JSONObject records = data.getJSONObject("records");
        Object stored = records == null ? null : records.get(path);
        if (stored instanceof JSONArray) {
            answer(exchange, 200, "成功", filter((JSONArray) stored, params));
        } else if (stored instanceof JSONObject) {
            // An object of lists: each list is filtered, other values stay as stored.
            JSONObject result = new JSONObject(new LinkedHashMap<>());
            for (Map.Entry<String, Object> entry : ((JSONObject) stored).entrySet()) {
                Object value = entry.getValue();
                result.put(entry.getKey(), value instanceof JSONArray ? filter((JSONArray) value, params) : value);
            }
            answer(exchange, 200, "成功", result);
        } else {
            answer(exchange, 404, 404, "没有这个地址", null, null);
        }
    }

    /**
     * Sets the user's field from the parameter of the same name; a missing or empty value answers 500.
     */
    private void updateUser(HttpExchange exchange, JSONObject user, Map<String, Object> params, String field) throws IOException {
        String value = text(params, field);
        if (value == null || value.isEmpty()) {
            answer(exchange, 500, field + "不能为空", null);
            return;
        }
        user.put(field, params.get(field));
        answer(exchange, 200, "修改成功", null);
    }

    /**
     * True when code is the one last sent for phone and type.
     */
    private boolean checkCode(Map<String, Object> params, String type) {
        String sent = codes.get(params.get("phone") + "|" + type);
        return sent != null && sent.equals(text(params, "code"));
    }

    private static String text(Map<String, Object> params, String name) {
        Object value = params.get(name);
        return value == null ? null : String.valueOf(value);
    }

    private JSONArray array(String name) {
        JSONArray array = data.getJSONArray(name);
        return array == null ? new JSONArray() : array;
    }

    /**
     * startDate and endDate keep records whose dataDate lies between them by day, dataDate keeps
     * records whose dataDate starts with it, current and size are ignored, and any other parameter
     * keeps records whose field of that name equals it as text. Records lacking a field are kept.
     */
    private static JSONArray filter(JSONArray list, Map<String, Object> params) {
        JSONArray result = new JSONArray();
        for (Object item : list) {
            JSONObject record = (JSONObject) item;
            String dataDate = record.getString("dataDate");
            boolean keep = true;
            for (Map.Entry<String, Object> param : params.entrySet()) {
                String name = param.getKey();
                String value = String.valueOf(param.getValue());
                if ("startDate".equals(name)) {
                    keep &= dataDate == null || day(dataDate).compareTo(day(value)) >= 0;
                } else if ("endDate".equals(name)) {
                    keep &= dataDate == null || day(dataDate).compareTo(day(value)) <= 0;
                } else if ("dataDate".equals(name)) {
                    keep &= dataDate == null || dataDate.startsWith(value);
                } else if (!SPECIAL_PARAMS.contains(name) && record.get(name) != null) {
                    keep &= String.valueOf(record.get(name)).equals(value);
                }
            }
            if (keep) {
                result.add(record);
            }
        }
        return result;
    }

    private static String day(String date) {
        return date.length() > 10 ? date.substring(0, 10) : date;
    }

    private String store(Part part) {
        String name = part.filename == null ? "" : part.filename;
        int dot = name.lastIndexOf('.');
        String url = "upload/" + (++uploadCount) + "_" + System.currentTimeMillis() + (dot < 0 ? "" : name.substring(dot));
        uploads.put(url, part.content);
        return url;
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        byte[] content = uploads.get(name);
        if (content == null) {
            File file = new File(filesDir, name).getCanonicalFile();
            if (file.getPath().startsWith(filesDir.getCanonicalPath() + File.separator) && file.isFile()) {
                content = Files.readAllBytes(file.toPath());
            }
        }
        if (content == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(200, content.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(content);
        }
    }

    private void answer(HttpExchange exchange, int code, String message, Object result) throws IOException {
        answer(exchange, 200, code, message, result, null);
    }

    private void answer(HttpExchange exchange, int status, int code, String message, Object result, String token) throws IOException {
        JSONObject body = new JSONObject(new LinkedHashMap<>());
        body.put("code", code);
        body.put("message", message);
        body.put("result", result);
        if (token != null) {
            body.put("token", token);
        }
        byte[] bytes = body.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> parseQuery(String query) {
        Map<String, Object> params = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    /**
     * Adds the fields of a JSON or multipart/form-data body to params, and its file parts to files.
     */
    private static void readBody(HttpExchange exchange, Map<String, Object> params, List<Part> files) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0 || contentType == null) {
            return;
        }
        String lower = contentType.toLowerCase();
        if (lower.startsWith("application/json")) {
            JSONObject json = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
            if (json != null) {
                for (Map.Entry<String, Object> entry : json.entrySet()) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }
        } else if (lower.startsWith("multipart/form-data")) {
            for (Part part : parseMultipart(body, boundary(contentType))) {
                if (part.filename == null) {
                    params.put(part.name, new String(part.content, StandardCharsets.UTF_8));
                } else {
                    files.add(part);
                }
            }
        }
    }

    private static String boundary(String contentType) {
        for (String item : contentType.split(";")) {
            item = item.trim();
            if (item.toLowerCase().startsWith("boundary=")) {
                String boundary = item.substring("boundary=".length());
                return boundary.startsWith("\"") && boundary.endsWith("\"") ? boundary.substring(1, boundary.length() - 1) : boundary;
            }
        }
        throw new IllegalArgumentException("multipart body without boundary");
    }

    /**
     * Splits a multipart/form-data body at its boundary lines; each part's headers end at the
     * first empty line and its content ends at the CRLF before the next boundary.
     */
    private static List<Part> parseMultipart(byte[] body, String boundary) {
        List<Part> parts = new ArrayList<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] nextDelimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            pos += delimiter.length;
            if (pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-') {
                break;
            }
            int headersStart = pos + 2;
            int headersEnd = indexOf(body, headerEnd, headersStart);
            if (headersEnd < 0) {
                break;
            }
            int contentEnd = indexOf(body, nextDelimiter, headersEnd + headerEnd.length);
            if (contentEnd < 0) {
                break;
            }
            Part part = new Part();
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            for (String header : headers.split("\r\n")) {
                if (header.toLowerCase().startsWith("content-disposition:")) {
                    part.name = dispositionValue(header, "name");
                    part.filename = dispositionValue(header, "filename");
                }
            }
            part.content = Arrays.copyOfRange(body, headersEnd + headerEnd.length, contentEnd);
            parts.add(part);
            pos = contentEnd + 2;
        }
        return parts;
    }

    private static String dispositionValue(String header, String key) {
        for (String item : header.substring(header.indexOf(':') + 1).split(";")) {
            item = item.trim();
            if (item.startsWith(key + "=")) {
                String value = item.substring(key.length() + 1);
                return value.startsWith("\"") && value.endsWith("\"") ? value.substring(1, value.length() - 1) : value;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static class Part {
        String name;
        String filename;
        byte[] content;
    }

    /**
     * Arguments: port (0 for any free one, default 8085) and data file (default
     * stubs/server/data.json).
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8085;
        File dataFile = new File(args.length > 1 ? args[1] : "stubs/server/data.json");
        BackendServer backendServer = start(port, dataFile);
        System.out.println("[stub server] serving " + dataFile + " at " + backendServer.getHost());
    }
}
