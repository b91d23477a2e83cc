/*
 * Stand-in for a TV (for tests and the README's start): it answers the SSDP search for the services
 * it is given, and takes the ConnectSDK replacement's commands over HTTP on a loopback address. It
 * keeps its own state and answers every command from it, with an error for what it cannot do.
 */
package tvstandin;

import com.connectsdk.discovery.DiscoveryManager;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A request names a command by its path and carries its arguments in the query string; handle
 * decodes them, runs answer under the instance lock so tests can read the public fields as the
 * TV's state, and turns IllegalStateException into 409 and IllegalArgumentException into 404.
 * Apart from connect and power, every command is refused with 409 while powerOn is false.
 */
public class TvStandIn implements AutoCloseable {
    public boolean connected;
    public String pairingType;
    public boolean powerOn = true;
    public int volume = 50;
    public boolean mute;
    /**
     * A fixed list of five channels, where a real TV has whatever channels it has tuned.
     */
    public final List<String> channels = Arrays.asList("1", "2", "3", "4", "5");
    public int channelIndex;
    public boolean threeD;
    public final Map<String, String> installedApps = new LinkedHashMap<>();
    /** Session id to the app or media it runs. */
    public final Map<String, String> running = new LinkedHashMap<>();
    public final StringBuilder textField = new StringBuilder();
    public int textEntered;
    public final List<String> keys = new ArrayList<>();
    public boolean mouseConnected;
    public double pointerX;
    public double pointerY;
    public int clicks;
    /** What the screen shows: play or image, and its address; null when stopped. */
    public String mediaKind;
    public String mediaUrl;
    public int fastForwards;

    private final HttpServer server;
    private final SsdpStandIn ssdp;
    private int nextSession = 1;

    /** Starts a TV on the loopback address, offering the named services (webOS TV, DLNA, ...). */
    public TvStandIn(String address, String... services) throws IOException {
        // The TV starts with these two apps only, whatever a real TV has installed.
        installedApps.put("netflix", "Netflix");
        installedApps.put("youtube", "YouTube");
        server = HttpServer.create(new InetSocketAddress(address, 0), 0);
        server.createContext("/", this::handle);
        server.start();
        List<String> targets = new ArrayList<>();
        for (String service : services) {
            targets.add(DiscoveryManager.SERVICE_TARGETS.get(service));
        }
        ssdp = new SsdpStandIn(address, targets, "http://" + address + ":" + server.getAddress().getPort() + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> args = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                args.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        int status = 200;
        String body;
        try {
            synchronized (this) {
                body = answer(exchange.getRequestURI().getPath().substring(1), args);
            }
        } catch (IllegalStateException e) {
            status = 409;
            body = e.getMessage();
        } catch (IllegalArgumentException e) {
            status = 404;
            body = e.getMessage();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void require(boolean condition, String error) {
        if (!condition) {
            throw new IllegalStateException(error);
        }
    }

    private String launch(String what) {
        String session = String.valueOf(nextSession++);
        running.put(session, what);
        return session;
    }

    private String answer(String command, Map<String, String> args) {
        // Connecting succeeds at once for any pairing type, with no prompt or code on screen,
        // where a real TV may ask the user to accept first.
        if (command.equals("connect")) {
            connected = true;
            pairingType = args.get("pairingType");
            return "ok";
        }
        if (command.equals("power")) {
            powerOn = Boolean.parseBoolean(args.get("on"));
            return "ok";
        }
        require(powerOn, "The TV is off.");
        switch (command) {
            case "disconnect":
                connected = false;
                mouseConnected = false;
                return "ok";
            case "key":
                keys.add(args.get("code"));
                return "ok";
            case "volume":
                if (args.containsKey("set")) {
                    float fraction = Float.parseFloat(args.get("set"));
                    require(fraction >= 0 && fraction <= 1, "Volume out of range: " + fraction);
                    volume = Math.round(fraction * 100);
                }
                return String.valueOf(volume / 100f);
            case "volumeUp":
                volume = Math.min(100, volume + 1);
                return "ok";
            case "volumeDown":
                volume = Math.max(0, volume - 1);
                return "ok";
            case "mute":
                mute = Boolean.parseBoolean(args.get("on"));
                return "ok";
            case "channelUp":
                channelIndex = (channelIndex + 1) % channels.size();
                return "ok";
            case "channelDown":
                channelIndex = (channelIndex + channels.size() - 1) % channels.size();
                return "ok";
            case "channels":
                return String.join(",", channels);
            case "3d":
                threeD = Boolean.parseBoolean(args.get("on"));
                return "ok";
            case "text":
                if (args.containsKey("send")) {
                    textField.append(args.get("send"));
                } else if (args.containsKey("delete")) {
                    require(textField.length() > 0, "The text field is empty.");
                    textField.setLength(textField.length() - 1);
                } else if (args.containsKey("enter")) {
                    textEntered++;
                }
                return textField.toString();
            case "mouse/connect":
                mouseConnected = true;
                return "ok";
            case "mouse/disconnect":
                mouseConnected = false;
                return "ok";
            case "mouse/move":
                require(mouseConnected, "The mouse is not connected.");
                pointerX += Double.parseDouble(args.get("dx"));
                pointerY += Double.parseDouble(args.get("dy"));
                return "ok";
            case "mouse/click":
                require(mouseConnected, "The mouse is not connected.");
                clicks++;
                return "ok";
            case "media/play":
            case "media/image":
                mediaKind = command.substring(6);
                mediaUrl = args.get("url");
                return launch(mediaKind + ":" + mediaUrl);
            case "media/stop":
                require(mediaKind != null, "Nothing is playing.");
                running.values().removeIf(what -> what.startsWith(mediaKind + ":"));
                mediaKind = null;
                mediaUrl = null;
                return "ok";
            case "media/fastForward":
                require(mediaKind != null, "Nothing is playing.");
                fastForwards++;
                return "ok";
            case "apps":
                StringBuilder json = new StringBuilder("[");
                for (Map.Entry<String, String> app : installedApps.entrySet()) {
                    json.append(json.length() > 1 ? "," : "").append("{\"id\":\"").append(app.getKey())
                            .append("\",\"name\":\"").append(app.getValue()).append("\"}");
                }
                return json.append(']').toString();
            case "app/launch":
                if (!installedApps.containsKey(args.get("id"))) {
                    throw new IllegalArgumentException("No such app: " + args.get("id"));
                }
                return launch(args.get("id"));
            case "app/close":
                if (running.remove(args.get("session")) == null) {
                    throw new IllegalArgumentException("No such session: " + args.get("session"));
                }
                return "ok";
            case "browser":
                return launch("browser:" + args.get("url"));
            default:
                throw new IllegalArgumentException("Unknown command: " + command);
        }
    }

    @Override
    public void close() {
        ssdp.close();
        server.stop(0);
    }
}
