// STAND-IN, NOT THE REAL THING: a plain stand-in for the irrigation hub (the device) and for the
// cloud relay (the server that passes commands on to hubs), used by tests and local runs. It is a
// small TLS line server on 127.0.0.1 that answers the app's hub and relay commands from its own
// in-memory state, in the reply shapes the app parses, and nothing more. It is not the hub's
// firmware and not the relay's code.
package standin;

import com.lanrera.home.android.util.LanreraTable;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

/**
 * Two listeners: the hub port (what the app reaches as 10.0.0.1:9000 in local mode) and the cloud
 * relay port (203.0.113.10:9001: GETPROF, PUSH_GETPROF, the push token commands, PUTJOB and
 * PUSH_CHECKJOB). One command per connection: the stand-in sends READY, reads one line, and
 * answers one reply line then OK, or ERR then OK, or INVALIDPIN alone for a wrong pin.
 */
public class HubStandIn {

	/** Markers of the two ports, used in {@link #getReceived()} and {@link #getReceived(String)}. */
	public static final String HUB = "HUB";
	public static final String CLOUD = "CLOUD";

	private static final String INVALIDPIN = "INVALIDPIN";
	private static final String DONE = "DONE";
	private static final String ERR = "ERR";
	private static final long FIRST_TOKEN = 1000000000000001L;
	private static final char[] STORE_PASS = "standin".toCharArray();

	/** A box paired to the hub. getBox returns a copy, so reading its fields is safe. */
	public static final class Box {
		public String psn;
		public String mac;
		public String type;			// from the series table: P, PV, V, I, R or D
		public String payload;		// Base64(GZIP(JSON)) as the app sent it; null = "void"
		public int sensor;			// temp 0x01, wind 0x02, rain 0x04
		public String path = ";;";	// repeater macs r1;r2;r3
		public int battery = 0x5a;
		public int io;				// 0x40 valve open, 0x20 limit cleared, 0x10 / 0x08 not programmed
		public int fw = 0x1f;
		public int rf = 0xc8;
		public int counter;
		public int dailyMax;
		public int dailyCurrent;
		public String mode = "M";	// SBV_SETMODE: M or A; SBI_SETMODE: on, off or auto
		public boolean enabled = true;
		public String program = "";	// arguments of the last SETPROGRAM / SETCYCLE
		public String manual = "";	// arguments of the last IRRIGSEQ / IRRIGSIM
		public int resets;			// how many SSH100_RESET it got

		Box copy() {
			Box b = new Box();
			b.psn = psn; b.mac = mac; b.type = type; b.payload = payload; b.sensor = sensor;
			b.path = path; b.battery = battery; b.io = io; b.fw = fw; b.rf = rf; b.counter = counter;
			b.dailyMax = dailyMax; b.dailyCurrent = dailyCurrent; b.mode = mode; b.enabled = enabled;
			b.program = program; b.manual = manual; b.resets = resets;
			return b;
		}

		/** The JSON inside payload, or null for a box that is known but not configured. */
		public String getJson() {
			return payload == null ? null : decodePayload(payload);
		}
	}

	private static final class Job {
		final String id;		// the <psn><pin> the job was put with
		final String reply;		// null when the hub answered ERR

		Job(String id, String reply) {
			this.id = id;
			this.reply = reply;
		}
	}

	// The hub
	private String psn = "290005700001234";
	private String macRf = "A1B2C3F0";
	private String macWifi = "112233445566";
	private String firmware = "1.7.0.1.7.0.1.3.1";
	private String latestFirmware = "1.7.0.1.7.0.1.3.1";
	private String timezone = "Europe/Madrid";
	private String pin = "";
	private String mode = "AP";
	private String ssid = "";
	private String ip = "";
	private String wifiIp = "192.168.1.50";	// the ip the hub takes on CONNECT_WIFI
	private boolean rainSensor;
	private boolean raining;
	private long time;
	private final Map<String, Box> paired = new LinkedHashMap<String, Box>();
	private final Map<String, String> waiting = new LinkedHashMap<String, String>();	// psn -> mac

	// The relay
	private final List<String> pushTokens = new ArrayList<String>();
	private final Map<String, Job> jobs = new LinkedHashMap<String, Job>();
	private long latestToken;	// 0 until the first PUTJOB

	private final List<String> received = new ArrayList<String>();
	private PrintStream log;

	// The listeners
	private final int hubPortWanted;
	private final int cloudPortWanted;
	private SSLServerSocket hubServer;
	private SSLServerSocket cloudServer;
	private ExecutorService pool;
	private volatile boolean running;

	private static SSLContext sslContext;

	/** Both ports chosen free at start. */
	public HubStandIn() {
		this(0, 0);
	}

	/** A port of 0 takes a free port; read it back with getHubPort / getCloudPort after start. */
	public HubStandIn(int hubPort, int cloudPort) {
		this.hubPortWanted = hubPort;
		this.cloudPortWanted = cloudPort;
	}

	// ---------------------------------------------------------------- start and stop

	public synchronized HubStandIn start() throws IOException {
		if (running) {
			return this;
		}
		SSLContext ctx = serverContext();
		pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "hub-stand-in");
			t.setDaemon(true);
			return t;
		});
		hubServer = listen(ctx, hubPortWanted);
		cloudServer = listen(ctx, cloudPortWanted);
		running = true;
		final SSLServerSocket hub = hubServer;
		final SSLServerSocket cloud = cloudServer;
		pool.execute(() -> acceptLoop(hub, HUB));
		pool.execute(() -> acceptLoop(cloud, CLOUD));
		return this;
	}

	public synchronized void stop() {
		running = false;
		closeQuietly(hubServer);
		closeQuietly(cloudServer);
		if (pool != null) {
			pool.shutdownNow();
		}
	}

	public int getHubPort() {
		return hubServer == null ? -1 : hubServer.getLocalPort();
	}

	public int getCloudPort() {
		return cloudServer == null ? -1 : cloudServer.getLocalPort();
	}

	/** Prints each command and its answer to the stream, or nothing when null. */
	public synchronized void setLog(PrintStream log) {
		this.log = log;
	}

	private static SSLServerSocket listen(SSLContext ctx, int port) throws IOException {
		SSLServerSocket s = (SSLServerSocket) ctx.getServerSocketFactory().createServerSocket();
		s.setReuseAddress(true);
		s.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
		s.setEnabledProtocols(new String[] { "TLSv1.2" });
		return s;
	}

	/** A self-signed RSA key made once per JVM with the JDK's keytool, in a temporary keystore. */
	private static synchronized SSLContext serverContext() throws IOException {
		if (sslContext != null) {
			return sslContext;
		}
		Path dir = Files.createTempDirectory("hubstandin");
		Path store = dir.resolve("standin.p12");
		try {
			String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
			if (!new File(keytool).exists() && !new File(keytool + ".exe").exists()) {
				keytool = "keytool";
			}
			ProcessBuilder pb = new ProcessBuilder(keytool, "-genkeypair", "-alias", "standin",
					"-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
					"-dname", "CN=127.0.0.1, O=Stand-in", "-ext", "SAN=ip:127.0.0.1",
					"-keystore", store.toString(), "-storetype", "PKCS12",
					"-storepass", new String(STORE_PASS), "-keypass", new String(STORE_PASS), "-noprompt");
			pb.redirectErrorStream(true);
			Process p = pb.start();
			String output = readAll(p.getInputStream());
			int rc = p.waitFor();
			if (rc != 0) {
				throw new IOException("keytool failed (" + rc + "): " + output);
			}
			KeyStore ks = KeyStore.getInstance("PKCS12");
			InputStream in = Files.newInputStream(store);
			try {
				ks.load(in, STORE_PASS);
			} finally {
				in.close();
			}
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(ks, STORE_PASS);
			SSLContext ctx = SSLContext.getInstance("TLSv1.2");
			ctx.init(kmf.getKeyManagers(), null, null);
			sslContext = ctx;
			return ctx;
		} catch (GeneralSecurityException e) {
			throw new IOException(e);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new IOException(e);
		} finally {
			Files.deleteIfExists(store);
			Files.deleteIfExists(dir);
		}
	}

	private void acceptLoop(SSLServerSocket server, String port) {
		while (running) {
			final Socket s;
			try {
				s = server.accept();
			} catch (IOException e) {
				if (!running) {
					return;
				}
				continue;
			}
			try {
				pool.execute(() -> handle(s, port));
			} catch (RuntimeException e) {	// pool shut down
				closeQuietly(s);
			}
		}
	}

	/** One connection: READY, one command line, one answer. */
	private void handle(Socket sock, String port) {
		try {
			sock.setSoTimeout(60000);
			BufferedReader in = new BufferedReader(new InputStreamReader(sock.getInputStream(), StandardCharsets.UTF_8));
			Writer out = new OutputStreamWriter(sock.getOutputStream(), StandardCharsets.UTF_8);
			out.write("READY\n");
			out.flush();
			String line = in.readLine();
			if (line == null) {
				return;
			}
			String reply;
			synchronized (this) {
				received.add(port + " " + line);
				reply = HUB.equals(port) ? hubCommand(line) : cloudCommand(line);
				if (log != null) {
					log.println(port + " < " + line);
					log.println(port + " > " + (reply == null ? "ERR" : reply));
				}
			}
			if (INVALIDPIN.equals(reply)) {
				out.write(INVALIDPIN + "\n");
			} else if (reply == null) {
				out.write("ERR\nOK\n");
			} else {
				out.write(reply + "\nOK\n");
			}
			out.flush();
		} catch (IOException e) {
			// the client went away: nothing to answer
		} finally {
			closeQuietly(sock);
		}
	}

	// ---------------------------------------------------------------- the hub

	/** Runs one hub command on the hub's state. Returns the reply line, or null for ERR. */
	private String hubCommand(String line) {
		String[] a = line.split(" ", -1);
		String rest = line.indexOf(' ') < 0 ? "" : line.substring(line.indexOf(' ') + 1);
		Box b = a.length > 1 ? paired.get(a[1]) : null;
		try {
			switch (a[0]) {
			case "STATS":
				if (a.length != 1) return null;
				return "0;0;0;0;0;" + macRf + ";" + bit(rainSensor) + ";" + psn + ";" + bit(raining) + ";" + macWifi;
			case "SYS_VERSION":
				return a.length == 1 ? firmware : null;
			case "SETTIMEZONE":
				if (a.length != 2) return null;
				timezone = a[1];
				return DONE;
			case "SYS_SETTIME":
				if (a.length != 2) return null;
				time = Long.parseLong(a[1]);
				return DONE;
			case "CONNECT_WIFI": {
				String[] f = rest.split(";", -1);
				if (f.length < 3 || f[0].isEmpty()) return null;
				mode = "WIFI";
				ssid = f[0];
				ip = wifiIp;
				return macWifi;
			}
			case "CONNECT_AP":
				if (a.length != 1) return null;
				mode = "AP";
				ssid = "";
				ip = "";
				return DONE;
			case "SETRAINSENSOR":
				if (a.length != 2 || !onOff(a[1])) return null;
				rainSensor = a[1].equals("on");
				return DONE;
			case "SYS_CHECKUPDATES":
				if (a.length != 1) return null;
				firmware = latestFirmware;
				return DONE;
			case "SYS_SETPIN":
				if (a.length != 2 || a[1].isEmpty()) return null;
				pin = a[1];
				return DONE;
			case "SYS_UNSETPIN":
				if (a.length != 1) return null;
				pin = "";
				return DONE;
			case "SSH100_GETMAP": {
				if (a.length != 1) return null;
				StringBuilder sb = new StringBuilder();
				for (Box x : paired.values()) {
					if (sb.length() > 0) sb.append(';');
					sb.append(x.psn).append('-').append(x.mac).append('-').append(hex(x.sensor))
						.append('-').append(x.payload == null ? "void" : x.payload);
				}
				return sb.toString();
			}
			case "SSH100_LISTEN":
				if (a.length != 1 || waiting.isEmpty()) return null;
				for (Map.Entry<String, String> e : waiting.entrySet()) {
					return e.getValue() + ";" + e.getKey();
				}
				return null;
			case "SSH100_NEWBOX": {
				// <b64 user> <psn> <mac> <r1>;<r2>;<r3> <sensor> <gz json>
				if (a.length != 7 || paired.containsKey(a[2])) return null;
				String mac = waiting.get(a[2]);
				if (mac == null || !mac.equalsIgnoreCase(a[3]) || a[4].split(";", -1).length != 3
						|| decodePayload(a[6]) == null) return null;
				Box n = newBox(a[2], mac);
				n.sensor = Integer.parseInt(a[5], 16);
				n.path = a[4];
				n.payload = a[6];
				waiting.remove(a[2]);
				paired.put(n.psn, n);
				return stat3(n);
			}
			case "SSH100_RESET":
				if (a.length != 2 || b == null) return null;
				b.resets++;
				return DONE;
			case "SSH100_SETBOX":
				// <b64 user> <psn> <sensor %02x> <gz json>
				if (a.length != 5 || (b = paired.get(a[2])) == null || decodePayload(a[4]) == null) return null;
				b.sensor = Integer.parseInt(a[3], 16);
				b.payload = a[4];
				return DONE;
			case "SSH100_DELBOX":
				if (a.length != 3 || paired.remove(a[2]) == null) return null;
				return DONE;
			case "SSH100_ENABLEBOX":
				if (a.length != 2 || b == null) return null;
				b.enabled = true;
				return stat3(b);
			case "SSH100_DISABLEBOX":
				// a disabled box closes its valve and keeps it closed
				if (a.length != 2 || b == null) return null;
				b.enabled = false;
				b.io &= ~0x40;
				return stat3(b);
			case "SSH100_RFLEV":
				return a.length == 2 && b != null ? hex(b.rf) : null;
			case "SSH100_STATS":
				return a.length == 2 && b != null ? stat3(b) : null;
			case "SSH100_SBV_GETSTATS":
				return a.length == 2 && b != null ? vol7(b) : null;
			case "SSH100_SBV_SETMODE":
				if (a.length != 3 || b == null || !autoManual(a[2])) return null;
				b.mode = a[2].equals("auto") ? "A" : "M";
				return vol7(b);
			case "SSH100_SBV_SETDAILYMAX": {
				// <max>;continue;<auto|manual>;<s to midnight>
				if (a.length != 3 || b == null) return null;
				String[] f = a[2].split(";", -1);
				if (f.length != 4 || !autoManual(f[2])) return null;
				int max = Integer.parseInt(f[0]);
				Long.parseLong(f[3]);
				if (max < 0) return null;
				b.dailyMax = max;
				b.mode = f[2].equals("auto") ? "A" : "M";
				b.io &= ~0x20;	// a new limit is not a cleared one
				return vol7(b);
			}
			case "SSH100_SBV_SETCOUNTER": {
				if (a.length != 3 || b == null) return null;
				int pulses = Integer.parseInt(a[2]);
				if (pulses < 0) return null;
				b.counter = pulses;
				b.io &= ~0x08;
				return stat3(b);
			}
			case "SSH100_SBV_SETSEV":
				if (a.length != 3 || b == null || !onOff(a[2])) return null;
				valve(b, a[2].equals("on"));
				return stat3(b);
			case "SSH100_SETPATH":
				if (a.length != 3 || b == null || a[2].split(";", -1).length != 3) return null;
				b.path = a[2];
				return DONE;
			case "SSH100_CLEAR":
				if (a.length != 2 || b == null) return null;
				b.io |= 0x20;
				b.dailyCurrent = 0;
				return stat3(b);
			case "SSH100_SBP_STOPCYCLE":
				if (a.length != 3 || (b = paired.get(a[2])) == null) return null;
				b.io &= ~0x40;
				b.manual = "";
				return stat3(b);
			case "SSH100_SBP_SETPROGRAM":
				// <psn> <A> <B> <C> <D>
				if (a.length != 6 || b == null) return null;
				return program(b, rest);
			case "SSH100_SBP_SETCYCLE":
			case "SSH100_SBI_SETPROGRAM":
				if (a.length < 3 || b == null) return null;
				return program(b, rest);
			case "SSH100_SBI_SETMODE":
				if (a.length != 3 || b == null || !(onOff(a[2]) || a[2].equals("auto"))) return null;
				b.mode = a[2];
				valve(b, a[2].equals("on"));
				return stat3(b);
			case "SSH100_IRRIGSEQ":
			case "SSH100_IRRIGSIM": {
				// SEQ: t1;...;tN, SIM: TTTT;MMMM;... (times at even places); all hex
				if (a.length != 3 || b == null) return null;
				String[] f = a[2].split(";");
				boolean open = false;
				for (int i = 0; i < f.length; i++) {
					int v = Integer.parseInt(f[i], 16);
					if (v != 0 && (a[0].equals("SSH100_IRRIGSEQ") || i % 2 == 0)) open = true;
				}
				b.manual = a[2];
				valve(b, open);
				return stat3(b);
			}
			default:
				return null;
			}
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private Box newBox(String boxPsn, String mac) {
		Box n = new Box();
		n.psn = boxPsn;
		n.mac = mac;
		n.type = typeOf(boxPsn);
		if (n.type.equals("P") || n.type.equals("PV") || n.type.equals("I")) n.io |= 0x10;
		if (n.type.equals("V") || n.type.equals("PV")) n.io |= 0x08;
		return n;
	}

	private static String program(Box b, String rest) {
		b.program = rest.substring(rest.indexOf(' ') + 1).trim();
		b.io &= ~0x10;
		return stat3(b);
	}

	private static void valve(Box b, boolean open) {
		if (open && b.enabled) b.io |= 0x40;
		else b.io &= ~0x40;
	}

	private static String stat3(Box b) {
		return hex(b.battery) + ";" + hex(b.io) + ";" + hex(b.fw);
	}

	private static String vol7(Box b) {
		return b.counter + ";" + b.dailyMax + ";0;" + b.dailyCurrent + ";" + stat3(b);
	}

	private static String hex(int v) {
		return String.format("%02x", v & 0xff);
	}

	private static String bit(boolean v) {
		return v ? "1" : "0";
	}

	private static boolean onOff(String s) {
		return s.equals("on") || s.equals("off");
	}

	private static boolean autoManual(String s) {
		return s.equals("auto") || s.equals("manual");
	}

	// ---------------------------------------------------------------- the relay

	/** Runs one relay command. Returns the reply line, INVALIDPIN, or null for ERR. */
	private String cloudCommand(String line) {
		String[] a = line.split(" ", 4);
		if (a.length != 4 || a[3].isEmpty()) {
			return null;
		}
		String id = a[1];
		String mac = a[2];
		switch (a[0]) {
		case "GETPROF":
		case "PUSH_GETPROF": {
			String check = auth(id, mac);
			if (check != null) return refuse(check);
			if (!a[3].matches("[0-9]{1,16}")) return null;
			long lastSync = Long.parseLong(a[3]);
			return mode + ";" + ssid + ";" + ip + ";" + macWifi + ";" + (raining ? "RAIN" : "NORAIN") + ";"
				+ firmware + ";" + timezone + ";" + bit(rainSensor) + ";" + latestFirmware + ";"
				+ (lastSync < latestToken ? "NOTSYNCED" : "SYNCED");
		}
		case "REGISTER_GCM_CLIENT": {
			String check = auth(id, mac);
			if (check != null) return refuse(check);
			if (a[3].contains(" ")) return null;
			if (!pushTokens.contains(a[3])) pushTokens.add(a[3]);
			return DONE;
		}
		case "UNREGISTER_GCM_CLIENT":
			// <hub id> is the hub's id in the app, its psn; no pin
			if (!id.equals(psn) || !mac.equalsIgnoreCase(macRf)) return null;
			pushTokens.remove(a[3]);
			return DONE;
		case "PUTJOB": {
			String check = auth(id, mac);
			if (check != null) return refuse(check);
			String reply = hubCommand(a[3]);
			latestToken = latestToken == 0 ? FIRST_TOKEN : latestToken + 1;
			String token = String.format("%016d", latestToken);
			jobs.put(token, new Job(id, reply));
			return token;
		}
		case "PUSH_CHECKJOB": {
			Job job = jobs.get(a[3]);
			// the pin the job was put with still reads it, even if the job changed the pin
			if (job == null || !(job.id.equals(id) && mac.equalsIgnoreCase(macRf))) {
				String check = auth(id, mac);
				if (check != null) return refuse(check);
			}
			return job == null ? null : job.reply;
		}
		default:
			return null;
		}
	}

	/** null when <psn><pin> and mac name this hub with its pin; INVALIDPIN for a wrong pin; ERR else. */
	private String auth(String id, String mac) {
		if (!id.startsWith(psn) || !mac.equalsIgnoreCase(macRf)) {
			return ERR;
		}
		return id.substring(psn.length()).equals(pin) ? null : INVALIDPIN;
	}

	/** auth's refusal as cloudCommand answers it: INVALIDPIN, or null for ERR. */
	private static String refuse(String check) {
		return INVALIDPIN.equals(check) ? INVALIDPIN : null;
	}

	// ---------------------------------------------------------------- test setup

	/** The hub's identity. psn must be of a hub series; firmware has 9 dot parts. */
	public synchronized void setHub(String hubPsn, String rfMac, String wifiMac, String fw) {
		if (!"H".equals(typeOf(hubPsn))) throw new IllegalArgumentException("not a hub series: " + hubPsn);
		if (fw.split("\\.").length != 9) throw new IllegalArgumentException("firmware needs 9 dot parts: " + fw);
		psn = hubPsn;
		macRf = rfMac;
		macWifi = wifiMac;
		firmware = fw;
		latestFirmware = fw;
	}

	/** "" for no pin. */
	public synchronized void setPin(String newPin) {
		pin = newPin == null ? "" : newPin;
	}

	/** mode AP, WIFI or ETH; ssid and ip are "" in AP mode. */
	public synchronized void setMode(String newMode, String newSsid, String newIp) {
		if (!newMode.equals("AP") && !newMode.equals("WIFI") && !newMode.equals("ETH")) {
			throw new IllegalArgumentException("mode: " + newMode);
		}
		mode = newMode;
		ssid = newSsid == null ? "" : newSsid;
		ip = newIp == null ? "" : newIp;
	}

	public synchronized void setRain(boolean sensor, boolean isRaining) {
		rainSensor = sensor;
		raining = isRaining;
	}

	public synchronized void setTimezone(String tz) {
		timezone = tz;
	}

	/** The latest firmware the relay offers (GETPROF [len-2]); SYS_CHECKUPDATES installs it. */
	public synchronized void setLatestFirmware(String fw) {
		if (fw.split("\\.").length != 9) throw new IllegalArgumentException("firmware needs 9 dot parts: " + fw);
		latestFirmware = fw;
	}

	/** A box that SSH100_LISTEN reports and SSH100_NEWBOX pairs. psn must be of a known box series. */
	public synchronized void addWaitingBox(String boxPsn, String mac) {
		checkBoxPsn(boxPsn);
		waiting.put(boxPsn, mac);
	}

	/** A box already paired, as after NEWBOX; payload null makes it "void" in GETMAP. */
	public synchronized void addPairedBox(String boxPsn, String mac, String payload) {
		checkBoxPsn(boxPsn);
		Box n = newBox(boxPsn, mac);
		n.payload = payload;
		paired.put(boxPsn, n);
	}

	public synchronized void setBoxState(String boxPsn, int battery, int io, int rf) {
		Box b = pairedBox(boxPsn);
		b.battery = battery & 0xff;
		b.io = io & 0xff;
		b.rf = rf & 0xff;
	}

	public synchronized void setBoxCounters(String boxPsn, int counter, int dailyMax, int dailyCurrent) {
		Box b = pairedBox(boxPsn);
		b.counter = counter;
		b.dailyMax = dailyMax;
		b.dailyCurrent = dailyCurrent;
	}

	private Box pairedBox(String boxPsn) {
		Box b = paired.get(boxPsn);
		if (b == null) throw new IllegalArgumentException("no paired box " + boxPsn);
		return b;
	}

	private static void checkBoxPsn(String boxPsn) {
		String t = typeOf(boxPsn);
		if (t == null || t.equals("H")) throw new IllegalArgumentException("not a box series: " + boxPsn);
	}

	// ---------------------------------------------------------------- state, read back

	/** Every command line received, in order, as "HUB <line>" or "CLOUD <line>". */
	public synchronized List<String> getReceived() {
		return new ArrayList<String>(received);
	}

	/** The command lines received on one port (HUB or CLOUD), in order, as sent. */
	public synchronized List<String> getReceived(String port) {
		List<String> r = new ArrayList<String>();
		for (String s : received) {
			if (s.startsWith(port + " ")) r.add(s.substring(port.length() + 1));
		}
		return r;
	}

	public synchronized String getPsn() { return psn; }
	public synchronized String getMacRf() { return macRf; }
	public synchronized String getMacWifi() { return macWifi; }
	public synchronized String getFirmware() { return firmware; }
	public synchronized String getPin() { return pin; }
	public synchronized String getMode() { return mode; }
	public synchronized String getTimezone() { return timezone; }
	public synchronized boolean isRainSensor() { return rainSensor; }
	/** The last SYS_SETTIME, epoch seconds; 0 before any. */
	public synchronized long getTime() { return time; }

	/** A copy of the paired box, or null. */
	public synchronized Box getBox(String boxPsn) {
		Box b = paired.get(boxPsn);
		return b == null ? null : b.copy();
	}

	public synchronized List<String> getPairedPsns() {
		return new ArrayList<String>(paired.keySet());
	}

	/** Boxes waiting to pair, psn -> mac. */
	public synchronized Map<String, String> getWaitingBoxes() {
		return new LinkedHashMap<String, String>(waiting);
	}

	public synchronized List<String> getPushTokens() {
		return new ArrayList<String>(pushTokens);
	}

	/** The latest job token, 16 digits, or null before the first PUTJOB. */
	public synchronized String getLatestToken() {
		return latestToken == 0 ? null : String.format("%016d", latestToken);
	}

	/** The hub's reply stored for a job token; null when the job failed or is unknown. */
	public synchronized String getJobReply(String token) {
		Job j = jobs.get(token);
		return j == null ? null : j.reply;
	}

	// ---------------------------------------------------------------- helpers

	/** The type letter of a psn from its first 8 digits (the app's series table), or null. */
	public static String typeOf(String anyPsn) {
		if (anyPsn == null || anyPsn.length() < 8) return null;
		try {
			return new LanreraTable().getType(Integer.parseInt(anyPsn.substring(0, 8)));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** Base64(GZIP(UTF-8)) as Utils.stringToGZip makes it, decoded; null when it is not. */
	public static String decodePayload(String payload) {
		try {
			byte[] bytes = Base64.getDecoder().decode(payload);
			return readAll(new GZIPInputStream(new ByteArrayInputStream(bytes)));
		} catch (IllegalArgumentException e) {
			return null;
		} catch (IOException e) {
			return null;
		}
	}

	private static String readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) > 0) {
			bos.write(buf, 0, n);
		}
		in.close();
		return new String(bos.toByteArray(), StandardCharsets.UTF_8);
	}

	private static void closeQuietly(java.io.Closeable c) {
		if (c == null) return;
		try {
			c.close();
		} catch (IOException e) {
			// nothing to do
		}
	}

	// ---------------------------------------------------------------- run alone

	/**
	 * java -cp target/classes standin.HubStandIn [hubPort] [cloudPort] [boxPsn:boxMac ...]
	 * Ports default to 0 (free ports); each box argument is added as waiting to pair.
	 */
	public static void main(String[] args) throws Exception {
		int i = 0;
		int hubPort = 0;
		int cloudPort = 0;
		if (i < args.length && args[i].matches("[0-9]+")) hubPort = Integer.parseInt(args[i++]);
		if (i < args.length && args[i].matches("[0-9]+")) cloudPort = Integer.parseInt(args[i++]);
		final HubStandIn s = new HubStandIn(hubPort, cloudPort);
		for (; i < args.length; i++) {
			String[] f = args[i].split(":", 2);
			if (f.length != 2) {
				System.err.println("usage: HubStandIn [hubPort] [cloudPort] [boxPsn:boxMac ...]");
				System.exit(2);
			}
			s.addWaitingBox(f[0], f[1]);
		}
		s.setLog(System.out);
		s.start();
		Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
		System.out.println("Hub stand-in (a stand-in for the hub and the cloud relay, not the real thing)");
		System.out.println("hub port:   " + s.getHubPort());
		System.out.println("cloud port: " + s.getCloudPort());
		System.out.println("hub: psn " + s.getPsn() + ", rf mac " + s.getMacRf() + ", wifi mac " + s.getMacWifi()
			+ ", firmware " + s.getFirmware() + ", pin " + (s.getPin().isEmpty() ? "(unset)" : s.getPin())
			+ ", mode " + s.getMode());
		System.out.println("waiting boxes: " + s.getWaitingBoxes());
		System.out.println("set: -Dlanrera.hub=127.0.0.1:" + s.getHubPort() + " -Dlanrera.cloud=127.0.0.1:" + s.getCloudPort());
		Thread.currentThread().join();
	}
}
