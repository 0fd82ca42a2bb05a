package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Stand-in for the backend behind https://api.example: computes each pay order from its request. */
public class YinqiantongServer {
    private static final AtomicLong ORDER_NO = new AtomicLong(System.currentTimeMillis());

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/pay/", exchange -> {
            Matcher request = Pattern.compile("/pay/(alipay\\?channel=1|wechat\\?channel=2)&goods=(\\d+)")
                    .matcher(exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getQuery());
            int code = request.matches() ? 200 : 400;
            String data = "";
            if (code == 200) {
                long orderNo = ORDER_NO.incrementAndGet();
                long timestamp = System.currentTimeMillis() / 1000;
                String order = "out_trade_no=" + orderNo + "&" + request.group(1).substring(7)
                        + "&goods=" + request.group(2) + "&timestamp=" + timestamp;
                String sign = String.format("%08x", (order + "&key=gogo").hashCode());
                data = request.group(1).startsWith("alipay") ? "\"pay_body\":\"" + order + "&sign=" + sign + "\""
                        : String.format("\"appId\":\"YOUR_WX_APP_ID\",\"partnerId\":\"1900000109\",\"prepayId\":\"wx%d\","
                        + "\"packageValue\":\"Sign=WXPay\",\"nonceStr\":\"%x\",\"timeStamp\":\"%d\",\"sign\":\"%s\"",
                        orderNo, System.nanoTime(), timestamp, sign);
            }
            byte[] json = ("{\"code\":" + code + ",\"data\":{" + data + "}}").getBytes("UTF-8");
            exchange.sendResponseHeaders(code, json.length);
            exchange.getResponseBody().write(json);
            exchange.close();
        });
        server.start();
        return server;
    }
}
