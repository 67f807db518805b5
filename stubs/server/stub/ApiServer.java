// Stand-in for the app's API server, JDK only: java stubs/server/stub/ApiServer.java 8080
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {
    /** id, mobile, password, name, vehicles, route institutes. */
    final String[][] drivers = {{"7", "9876543210", "12345", "Ramesh Patel", "[{\"VehicleID\":1,\"VehicleNo\":\"GJ01AB1234\"}]",
            "[{\"InstituteID\":101,\"InstituteName\":\"City Hospital\",\"Latitude\":\"23.0225\",\"Longitude\":\"72.5714\"},"
                    + "{\"InstituteID\":102,\"InstituteName\":\"Care Clinic\",\"Latitude\":\"23.03\",\"Longitude\":\"72.58\"}]"}};
    final Map<String, String[]> sessions = new HashMap<>();
    public final Map<String, List<String>> challans = new HashMap<>();

    public static void main(String[] args) throws IOException {
        new ApiServer().start(Integer.parseInt(args[0]));
    }

    /** Starts on 127.0.0.1 at the port (0: a free one) and returns the port. */
    public int start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/ws/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\":\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    synchronized void handle(HttpExchange x) throws IOException {
        String body = new String(x.getRequestBody().readAllBytes(), "UTF-8"), path = x.getRequestURI().getPath(), reply = null;
        String[] d = sessions.get(String.valueOf(x.getRequestURI().getQuery()).replaceAll(".*DriverRegLoginLogsID=([^&]*).*", "$1"));
        if (path.endsWith("/Login")) {
            reply = "{\"IsLoggedIn\":false,\"ResponseMessage\":\"Invalid mobile number or password\"}";
            for (String[] r : drivers)
                if ("bmw-driver-app".equals(x.getRequestHeaders().getFirst("AuthKey")) && r[1].equals(field(body, "MobileNo")) && r[2].equals(field(body, "Password"))) {
                    String session = String.valueOf(1000 + sessions.size());
                    sessions.put(session, r);
                    reply = "{\"IsLoggedIn\":true,\"ResponseMessage\":\"\",\"DriverRegID\":" + r[0] + ",\"FullName\":\"" + r[3] + "\",\"IsHCF\":false,\"DriverRegLoginLogsID\":\""
                            + session + "\",\"SAASCompanyMasterID\":\"1\",\"DeviceAutoIncrementNo\":" + (challans.getOrDefault(r[0], new ArrayList<>()).size() + 1) + ",\"DeviceSrNo\":1}";
                }
        } else if (d == null) reply = "{\"IsLoginExpired\":true,\"ResponseMessage\":\"Your login has expired\"}";
        else if (path.endsWith("/SaveChallan")) {
            List<String> saved = challans.computeIfAbsent(d[0], k -> new ArrayList<>());
            int before = saved.size();
            for (Matcher m = Pattern.compile("\\{[^{}]*\\}").matcher(body); m.find(); ) saved.add(m.group());
            reply = "{\"IsLoginExpired\":false,\"ResponseMessage\":\"" + (saved.size() - before) + " challans saved\"}";
        } else if (path.endsWith("/GetVehicleMasterList") || path.endsWith("/GetInstituteListByRoute"))
            reply = "{\"IsLoginExpired\":false,\"ResponseMessage\":\"\",\"Rows\":" + d[path.endsWith("Route") ? 5 : 4] + "}";
        byte[] out = reply == null ? new byte[0] : reply.getBytes("UTF-8");
        x.sendResponseHeaders(reply == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        x.getResponseBody().write(out);
        x.close();
    }
}
