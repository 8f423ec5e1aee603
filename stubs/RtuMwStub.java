/*
 * 通信中间件的简单替身：系统的通信中间件负责向现场设备（控制器）下发命令，不属于本项目。
 * 这里只回答 POST /rtuMw/com/send：把请求中的命令代码（code）原样带回，结果附件中是启动时给定的
 * 在线、离线设备数量（内部命令 LCD0003 所要的结果）。只用 JDK，以单文件源码运行：
 *     java stubs/RtuMwStub.java 8070 5 2      （端口、在线数量、离线数量）
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RtuMwStub {

    private static final Pattern CODE = Pattern.compile("\"code\"\\s*:\\s*\"([^\"]*)\"");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8070;
        int onLine = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        int offLine = args.length > 2 ? Integer.parseInt(args[2]) : 0;

        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/rtuMw/com/send", ex -> answer(ex, onLine, offLine));
        server.start();
        System.out.println("通信中间件替身已启动，端口 " + port + "，在线 " + onLine + "，离线 " + offLine);
    }

    private static void answer(HttpExchange ex, int onLine, int offLine) throws IOException {
        String rq = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Matcher m = CODE.matcher(rq);
        String code = m.find() ? m.group(1) : "";

        String json = "{\"code\":\"0001\",\"success\":true,\"msg\":\"成功\",\"content\":{"
                + "\"code\":\"" + code + "\","
                + "\"param\":{\"success\":true,\"message\":\"命令执行成功\"},"
                + "\"attachment\":{\"onLineNum\":" + onLine + ",\"offLineNum\":" + offLine + "}}}";
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
