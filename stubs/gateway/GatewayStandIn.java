// Stands in for the home gateway device (a hardware unit, not rebuilt): a TCP server on 127.0.0.1 that speaks the
// app's text frames, one per line. It keeps the states of its outputs, thermostats, split units, security levels and
// saved scenarios and answers in the forms the app's parsers read; send() pushes a frame of its own to every
// connected app, stop() takes it off the network. A door-phone snapshot it keeps (pictures) is put onto its FTP
// server's folder (ftpRoot) when asked. With an FTP folder it is a configured gateway: its databases are the app's main
// database (the asset allkol.db, for its schema) plus the rows of the plain data files beside this one (config.sql:
// rooms, controls, cards, settings; doorphone.sql: its call log; music.sql: its music list). It puts the configuration
// (1.db) and the music list (sd5a.db) there at the first link and says so ("finishDbs##<file>"), and the log (sd6a.db)
// when asked for it ("finishIphoenL"), keeping a snapshot (snapshot.png beside this file) of each call in the log. The
// app reaches it only through its settings (per-user changeips "127.0.0.1:<port>").
package gateway;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class GatewayStandIn {
    public final String chipId;
    public final List<String> received = new CopyOnWriteArrayList<>(); // every frame the app sent, in order
    // "<type><room><item>" -> "0"/"1"/"2"; thermostat "D<unit><page>" -> {mode C|H, fan 0-7|F, set point, temperature};
    // split "<room><unit>" -> {button, temperature, humidity}; security level letter -> 0/1/2; scenario code -> outputs
    public final Map<String, String> outputs = new HashMap<>();
    public final Map<String, String[]> thermostats = new HashMap<>(), splits = new HashMap<>();
    public final Map<String, String> security = new HashMap<>(), settings = new HashMap<>();
    final Map<String, Map<String, String>> scenarios = new HashMap<>();
    final List<String> files = new ArrayList<>();
    public final Map<String, byte[]> pictures = new HashMap<>(); // door-phone snapshots by picture name (the call's time)
    private boolean announced; // the configuration and music list have been announced
    public java.io.File ftpRoot; // the folder its FTP server serves (a snapshot asked for is put there as <chip>_<picture>)
    private final ServerSocket server;
    private final List<PrintWriter> clients = new CopyOnWriteArrayList<>();

    public GatewayStandIn(int port, String chipId) throws IOException {
        this.chipId = chipId;
        server = new ServerSocket(port, 10, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::accept, "gateway-stand-in");
        t.setDaemon(true);
        t.start();
    }

    public GatewayStandIn(int port) throws IOException {
        this(port, "100000000000001");
    }

    public int port() {
        return server.getLocalPort();
    }

    public void send(String frame) {
        for (PrintWriter w : clients) w.println(frame);
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (PrintWriter w : clients) w.close();
        clients.clear();
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "gateway-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        try (s; BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8))) {
            PrintWriter out = new PrintWriter(new java.io.OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8), true);
            clients.add(out);
            if (ftpRoot != null && !announced) { // new to the app at the first link; unchanged on later links
                announced = true;
                for (String[] d : new String[][] {{"1.db", "config"}, {"sd5a.db", "music"}}) out.println("finishDbs##" + put(d[0], d[1]));
            }
            for (String line; (line = in.readLine()) != null; ) {
                received.add(line);
                for (String r : answer(line)) out.println(r);
            }
            clients.remove(out);
        } catch (IOException ignored) {
        }
    }

    // Item/page number -> the one-character code of the frames: 1-9, then A-Z.
    static String code(int n) {
        return n < 10 ? String.valueOf(n) : String.valueOf((char) ('A' + n - 10));
    }

    synchronized List<String> answer(String f) {
        List<String> r = new ArrayList<>();
        if (f.startsWith("rwc") && f.endsWith("##1#")) { // rwc<type><room>##<count or page>##1#
            String[] p = f.substring(3).split("##");
            String key = p[0];
            int n = Integer.parseInt(p[1]);
            if (key.startsWith("D")) r.addAll(thermostat(key + code(n), "R"));
            else if (key.startsWith("S")) r.addAll(split(key.substring(1) + code(n), null));
            else for (int i = 1; i <= n; i++) r.add("@C" + key + code(i) + "?" + outputs.getOrDefault(key + code(i), "0") + "#");
        } else if (f.startsWith("$CF") && f.endsWith("#")) { // $CF<room><unit><S><button>#
            String b = f.substring(3, f.length() - 1);
            r.addAll(split(b.substring(0, 2), b.length() > 3 ? b.substring(3) : null));
        } else if (f.startsWith("$C") && f.endsWith("#")) {
            String b = f.substring(2, f.length() - 1);
            if (b.length() == 5 && b.substring(3).matches("0[0-2]|S[01]")) { // <type><room><item><00|01|02|S0|S1>
                outputs.put(b.substring(0, 3), b.substring(4));
                r.add("@C" + b.substring(0, 3) + "?" + b.substring(4) + "#");
            } else if (b.length() > 3) r.addAll(thermostat(b.substring(0, 3), b.substring(3))); // D<unit><page><status>
        } else if (f.matches("\\$S[LMHFG]ECU[012]#")) {
            security.put(f.substring(2, 3), f.substring(6, 7));
            r.add("@S" + f.substring(2));
        } else if (f.matches("\\$ENAR.[1S]#")) {
            String k = f.substring(5, 6);
            if (f.charAt(6) == 'S') scenarios.put(k, new HashMap<>(outputs));
            else if (scenarios.containsKey(k)) outputs.putAll(scenarios.get(k));
            r.add(f);
        } else if (f.equals("$RECHIPID#")) r.add("$RECHIPID:" + chipId + "#");
        else if (f.startsWith("changeWifi;") || f.startsWith("changeAP;")) {
            String[] p = f.split(";", -1);
            settings.put(p[0], f.substring(p[0].length() + 1));
            r.add(p[0] + ";OK");
        } else if (f.startsWith("new2User")) { // the door-phone log is ready
            put("sd6a.db", "doorphone");
            r.add("finishIphoenL");
        }
        else if (f.startsWith("newPicDlIph--")) { // newPicDlIph--<picture>--<door phone>
            String pic = f.split("--")[1];
            boolean kept = pictures.containsKey(pic) && ftpRoot != null;
            if (kept) try {
                java.nio.file.Files.write(new java.io.File(ftpRoot, chipId + "_" + pic).toPath(), pictures.get(pic));
            } catch (IOException e) {
                kept = false;
            }
            r.add(kept ? "finishZipPicIph" : "failZipPicIph");
        }
        else if (f.startsWith("music##") || f.startsWith("notifis##")) {
            files.add(f);
            r.add("Recive");
        } else if (f.equals("checkFTPs")) r.add("onlineFTPs");
        return r;
    }

    // Puts FILE on the FTP folder: the app's main database with the rows of stubs/gateway/ROWS.sql (one statement a
    // line) and, in the configuration, its own address under changeips.
    String put(String file, String rows) {
        if (ftpRoot == null) return file;
        java.io.File f = new java.io.File(ftpRoot, file);
        try {
            java.nio.file.Files.copy(java.nio.file.Paths.get("src/main/assets/allkol.db"), f.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(f.getPath(), null, 0);
            for (String l : java.nio.file.Files.readAllLines(java.nio.file.Paths.get("stubs/gateway", rows + ".sql"))) if (!l.startsWith("--")) db.execSQL(l);
            if (rows.equals("config")) db.execSQL("INSERT INTO xml_map VALUES ('changeips', ?)", new Object[] {"127.0.0.1:" + port()});
            if (rows.equals("doorphone")) try (android.database.Cursor c = db.rawQuery("SELECT time FROM iphone_log", null)) { // a snapshot of each call
                byte[] snapshot = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/gateway/snapshot.png"));
                while (c.moveToNext()) pictures.putIfAbsent(c.getString(0), snapshot);
            }
            db.close();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return file;
    }

    // Thermostat state {mode, fan, set point, temperature}; status C<n>/H<n> (mode and fan), P<sp>, E0 (heat)/E1 (cool),
    // TR/PR or R (read). Each answer is "@C" + key + status, the form the thermostat page parses.
    private List<String> thermostat(String key, String st) {
        String[] t = thermostats.computeIfAbsent(key, k -> new String[] {"C", "0", "24", "25"});
        List<String> r = new ArrayList<>();
        if (st.equals("R")) {
            r.add("@C" + key + t[0] + t[1] + "#");
            r.add("@C" + key + "P" + t[2] + "#");
            r.add("@C" + key + "T" + t[3] + "#");
        } else if (st.equals("TR")) r.add("@C" + key + "T" + t[3] + "#");
        else if (st.equals("PR")) r.add("@C" + key + "P" + t[2] + "#");
        else if (st.startsWith("P")) {
            t[2] = st.substring(1);
            r.add("@C" + key + st + "#");
        } else if (st.startsWith("E")) {
            t[0] = st.equals("E0") ? "H" : "C";
            r.add("@C" + key + st + "#");
        } else if (st.matches("[CH][0-7F]")) {
            if (st.charAt(1) == 'F') t[0] = t[0].equals("C") ? "H" : "C";
            else {
                t[0] = st.substring(0, 1);
                t[1] = st.substring(1);
            }
            r.add("@C" + key + t[0] + t[1] + "#");
        }
        return r;
    }

    // Split unit {button, temperature, humidity}: button 0 is off, 1-9 and A the remote's degree buttons (1-5 16..24, 6 34,
    // 7-A 26..32, as the app names them), so the unit reports the set temperature of the pressed button.
    private List<String> split(String key, String button) {
        String[] s = splits.computeIfAbsent(key, k -> new String[] {"0", "25", "40"});
        if (button != null && button.matches("[0-9A]")) {
            s[0] = button;
            if (!button.equals("0")) s[1] = String.valueOf(new int[] {16, 18, 20, 22, 24, 34, 26, 28, 30, 32}[Integer.parseInt(button, 16) - 1]);
        }
        return List.of("@CF" + key + "T" + s[1] + "#", "@CF" + key + "H" + s[2] + "#");
    }
}
