// Stand-in: the app's own server (cupidusApi v1), in memory and on the loopback address only.
// Sending an SMS and a push are host parts: what the server sends goes to its outboxes, which a
// run reads from standard output and a test from smsOutbox and pushOutbox.
package org.zaltenex.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CupidusServer {

  static final String PATH = "/_ah/api/cupidusApi/v1/";

  /** A registered user: encrypted own number, arrows, push token and wished encrypted numbers. */
  static final class User {
    final String id;
    final String tlfUsr;
    int numFlechas = 3;
    String googlePlayToken;
    final List<String> deseos = new ArrayList<>();

    User(String id, String tlfUsr) {
      this.id = id;
      this.tlfUsr = tlfUsr;
    }
  }

  /** Sent SMS: number and text. */
  public final List<String[]> smsOutbox = new ArrayList<>();
  /** Sent pushes: push token and message. */
  public final List<String[]> pushOutbox = new ArrayList<>();

  private final Map<String, User> users = new HashMap<>();
  private final Map<String, String> pendingCodes = new HashMap<>();
  private final SecureRandom random = new SecureRandom();
  private final Gson gson = new Gson();
  private final HttpServer http;

  public CupidusServer(int port) throws IOException {
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    http.createContext(PATH, this::handle);
  }

  public void start() {
    http.start();
  }

  public void stop() {
    http.stop(0);
  }

  /** Root URL of the API as the app's setting cupidus.rootUrl takes it. */
  public String rootUrl() {
    return "http://127.0.0.1:" + http.getAddress().getPort() + "/_ah/api/";
  }

  private void handle(HttpExchange exchange) throws IOException {
    String method = exchange.getRequestURI().getPath().substring(PATH.length());
    Map<String, String> query = new HashMap<>();
    String raw = exchange.getRequestURI().getRawQuery();
    if (raw != null) {
      for (String pair : raw.split("&")) {
        int eq = pair.indexOf('=');
        query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
      }
    }
    int status = 200;
    Object answer;
    try {
      synchronized (this) {
        answer = answer(method, query);
      }
    } catch (IllegalArgumentException e) {
      status = 404;
      answer = null;
    }
    byte[] body = answer == null ? new byte[0] : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
    if (status == 200 && answer == null) {
      status = 204;
    }
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
    exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
    if (body.length > 0) {
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    }
    exchange.close();
  }

  private Object answer(String method, Map<String, String> q) {
    String id = q.get("cupidusId");
    switch (method) {
      case "solicitar_registro": {
        String code = String.valueOf(100000 + random.nextInt(900000));
        pendingCodes.put(id, code);
        send(smsOutbox, q.get("tlfClaro"), "Tu código de registro en Cupidus es (" + code + ")");
        return null;
      }
      case "validar_registro": {
        String code = pendingCodes.get(id);
        if (code == null || !code.equals(q.get("sms"))) {
          return null;
        }
        pendingCodes.remove(id);
        User user = new User(id, q.get("tlfUsr"));
        users.put(id, user);
        return profile(user);
      }
      case "usuario_registrado_info": {
        User user = users.get(id);
        if (user == null) {
          return null;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("cupidus", profile(user));
        data.put("deseos", user.deseos);
        data.put("registrados", registrados(user));
        data.put("coincidencias", coincidencias(user));
        return data;
      }
      default:
        break;
    }
    User user = users.get(id);
    if (user == null) {
      throw new IllegalArgumentException("unknown user " + id);
    }
    switch (method) {
      case "set_registro_google_play":
        user.googlePlayToken = q.get("googlePlayToken");
        return null;
      case "set_deseo": {
        String wished = q.get("tlfUsr");
        if (!user.deseos.contains(wished)) {
          user.deseos.add(wished);
        }
        user.numFlechas--;
        User other = registered(wished);
        if (other != null && other.deseos.contains(user.tlfUsr)) {
          send(pushOutbox, other.googlePlayToken, user.tlfUsr);
          return profile(other);
        }
        return null;
      }
      case "delete_deseo":
        user.deseos.remove(q.get("tlfUsr"));
        return null;
      case "get_deseos":
        return items(user.deseos);
      case "get_registrados":
        return items(registrados(user));
      case "get_coincidencias":
        return items(coincidencias(user));
      case "add_flechas":
        user.numFlechas += Integer.parseInt(q.get("numFlechas"));
        return profile(user);
      default:
        throw new IllegalArgumentException("unknown method " + method);
    }
  }

  private User registered(String tlfUsr) {
    for (User user : users.values()) {
      if (user.tlfUsr.equals(tlfUsr)) {
        return user;
      }
    }
    return null;
  }

  private List<String> registrados(User user) {
    List<String> result = new ArrayList<>();
    for (String wished : user.deseos) {
      if (registered(wished) != null) {
        result.add(wished);
      }
    }
    return result;
  }

  private List<String> coincidencias(User user) {
    List<String> result = new ArrayList<>();
    for (String wished : user.deseos) {
      User other = registered(wished);
      if (other != null && other.deseos.contains(user.tlfUsr)) {
        result.add(wished);
      }
    }
    return result;
  }

  private static Map<String, Object> profile(User user) {
    Map<String, Object> profile = new LinkedHashMap<>();
    profile.put("id", user.id);
    profile.put("tlfUsr", user.tlfUsr);
    profile.put("googlePlayToken", user.googlePlayToken);
    profile.put("numFlechas", user.numFlechas);
    return profile;
  }

  private static Map<String, Object> items(List<String> items) {
    Map<String, Object> list = new LinkedHashMap<>();
    list.put("items", items);
    return list;
  }

  private static void send(List<String[]> outbox, String to, String text) {
    outbox.add(new String[] {to, text});
    System.out.println("outbox: " + to + ": " + text);
  }

  public static void main(String[] args) throws IOException {
    CupidusServer server = new CupidusServer(Integer.parseInt(args[0]));
    server.start();
    System.out.println("Cupidus server at " + server.rootUrl());
  }
}
