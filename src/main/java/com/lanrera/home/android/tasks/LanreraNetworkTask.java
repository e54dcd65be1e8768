/*
 * Sends a line-based command to a server over TLS and returns its reply. With a putjob, connect
 * runs two exchanges: the first ends in a token, and the second sends checkjob with that token
 * appended. Without one, it runs a single exchange over a socket bound to the connected Wi-Fi
 * network when one exists. Each exchange waits for a line containing READY, writes its command,
 * reads until an OK line and then scans back through the received lines for the reply. When a
 * ConnectionDialog is passed, step changes and failures are posted to it on the UI thread.
 */
package com.lanrera.home.android.tasks;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import com.lanrera.home.android.util.ConnectionDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * connect keeps every socket, reader and parsed value in locals, so calls on different threads
 * share nothing except the system properties read at the start.
 */
public class LanreraNetworkTask {

    /*
     * If putjob is not null, putjob is sent first; the token the server answers with is then
     * appended to checkjob on a second connection and the result is returned as "token;reply".
     *
     * If putjob is null, checkjob is sent directly over a socket bound to the connected Wi-Fi network.
     *
     * Blocking: to be run off the UI thread.
     *
     * If cd is null, then runs in a background task (in a service). Otherwise cd is the popup dialog updated on the UI thread.
     */


    public static String connect(Context ctx, String checkjob, String putjob, String ip, int port, ConnectionDialog cd) {

        // isLocal is decided from the address as passed in, before any redirect, so a redirected
        // local call still gets the 2 s wait and the extra leading field on its reply in the
        // single-exchange path.
        boolean isLocal = ip.equals("10.0.0.1");
        // The settings lanrera.hub and lanrera.cloud (host:port) point the fixed addresses at another machine.
        String redirect = isLocal ? System.getProperty("lanrera.hub") : ip.equals("203.0.113.10") ? System.getProperty("lanrera.cloud") : null;
        // The split uses the last colon, so a host that contains colons keeps them: "::1:9000"
        // gives host "::1" and port 9000. The value must hold a colon followed by a decimal port,
        // otherwise substring or parseInt throws out of connect.
        if (redirect != null) {
            ip = redirect.substring(0, redirect.lastIndexOf(':'));
            port = Integer.parseInt(redirect.substring(redirect.lastIndexOf(':') + 1));
        }

        // activity is set only when a dialog is given, and every UI post below is guarded by cd !=
        // null, so without a dialog ctx may be any Context; with one, ctx must be an Activity or
        // this cast throws ClassCastException.
        Activity activity=null;
        if (cd != null) activity = (Activity)ctx;
        String line;
        // Declared outside the branches so the shared exit at the end can close whatever a branch
        // left open.
        BufferedReader in = null;
        SSLSocket socket = null;

        // Create a trust manager that does not validate certificate chains
        TrustManager[] trustAllCerts = new TrustManager[] { new X509TrustManager() {
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
            public void checkClientTrusted(X509Certificate[] certs, String authType) {
            }
            public void checkServerTrusted(X509Certificate[] certs, String authType) {
            }
        }
        };



        // Two-step path. Only an OK from the first exchange lets control reach the second
        // connection below; end of stream, ERR, INVALIDPIN and I/O errors all return from the
        // method at once.
        if (putjob != null) {
            // Stays empty when OK is the first line received, and the second exchange then sends
            // checkjob followed by a lone space.
            String token = "";
            try {
                SSLContext sslContext = null;
                try {
                    sslContext = SSLContext.getInstance("TLSv1.2");
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
                try {
                    sslContext.init(null, trustAllCerts, null);
                } catch (KeyManagementException e) {
                    e.printStackTrace();
                }
                SSLSocketFactory sslsocketFactory = sslContext.getSocketFactory();
                socket = (SSLSocket)sslsocketFactory.createSocket(ip, port);
                socket.setEnabledProtocols(new String[] {"TLSv1.2"});
                // A read that waits longer than this throws an IOException, which the handlers
                // below turn into a null result.
                socket.setSoTimeout(60000); // 60 sec
                socket.setSoLinger(true, 10);
                socket.setUseClientMode(true);

                OutputStream os = socket.getOutputStream();

                // Auto-flush is on, so each println goes out at once rather than waiting in the
                // buffer.
                PrintWriter out = new PrintWriter(os, true);
                in = new BufferedReader(new InputStreamReader(socket.getInputStream()));

                List<String> read = new ArrayList<String>();

                try {
                    // Lines other than READY, OK, ERR and INVALIDPIN are only recorded. Any line
                    // containing READY, not just one equal to it, makes putjob be written, once
                    // per such line.
                    while (true) {
                        line = in.readLine();
                        read.add(line);
                        // End of stream before OK is reported to the dialog as a step-one failure.
                        if (line == null) {
                            if (cd!=null) activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    cd.fail1();
                                }
                            });
                            in.close();
                            socket.close();
                            return null;
                        }
                        if (line.equals("OK")) {
                            if (read.size()>1) {
                                // The token is the line just before OK: for lines READY, abc123,
                                // OK the list has size 3, and index 1 gives abc123.
                                token = read.get(read.size() - 2);
                            }
                            // A putjob containing LISTEN moves the dialog to listen2, which also
                            // starts its 40 s countdown; any other putjob uses start2.
                            if (putjob.contains("LISTEN")) {
                                if (cd!=null) activity.runOnUiThread(new Runnable() {
                                    public void run() {
                                        cd.listen2();
                                    }
                                });
                            } else {
                                if (cd!=null) activity.runOnUiThread(new Runnable() {
                                    public void run() {
                                        cd.start2();
                                    }
                                });
                            }
                            // The first connection is closed before the second opens; a failed
                            // close is only logged and does not stop the second exchange.
                            try {
                                in.close();
                                socket.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            break;
                        } else if (line.equals("ERR")) {
                            if (cd!=null) activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    cd.fail1();
                                }
                            });
                            in.close();
                            socket.close();
                            return null;
                        } else {
                            if (line.contains("READY")) {
                                out.println(putjob);
                            } else if (line.equals("INVALIDPIN")) {
                                in.close();
                                socket.close();
                                return line;
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    in.close();
                    socket.close();
                    return null;
                }
            } catch (IOException e) {
                e.printStackTrace();
                try {
                    if (in != null) in.close();
                    if (socket != null) socket.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                return null;
            }


            // Second exchange, with the same socket settings. Its failures other than ERR fall
            // through to the shared exit at the end, which returns null.
            try {
                SSLContext sslContext = null;
                try {
                    sslContext = SSLContext.getInstance("TLSv1.2");
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
                try {
                    sslContext.init(null, trustAllCerts, null);
                } catch (KeyManagementException e) {
                    e.printStackTrace();
                }
                SSLSocketFactory sslsocketFactory = sslContext.getSocketFactory();
                socket = (SSLSocket)sslsocketFactory.createSocket(ip, port);
                socket.setEnabledProtocols(new String[] {"TLSv1.2"});
                socket.setSoTimeout(60000); // 60 sec
                socket.setSoLinger(true, 10);
                socket.setUseClientMode(true);

                OutputStream os = socket.getOutputStream();

                PrintWriter out = new PrintWriter(os, true);
                in = new BufferedReader(new InputStreamReader(socket.getInputStream()));

                List<String> read = new ArrayList<String>();

                try {
                    while (true) {
                        line = in.readLine();
                        read.add(line);
                        Log.v("com.lanrera.home.android", "Line checkjob: " + line);
                        if (line == null) {
                            break;
                        }
                        if (line.contains("READY")) {
                            out.println(checkjob + " " + token);
                        } else if (line.equals("OK")) {
                            // The reply is the last line before the trailing OKs
                            for (int i = read.size() - 1; i >= 0; i--) {
                                // The scan skips every trailing OK, so repeated OKs still yield
                                // the reply; if only OK lines have been read, the scan returns
                                // nothing and reading goes on.
                                if (read.get(i).equals("OK")) {
                                    continue;
                                }
                                if (read.get(i).equals("ERR")) {
                                    in.close();
                                    socket.close();
                                    return null;
                                } else {
                                    in.close();
                                    socket.close();
                                    // For token abc123 and lines READY, 42, OK the result is
                                    // "abc123;42".
                                    line = token + ";" + read.get(i);
                                    return line;
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    in.close();
                    socket.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {

            // Single-exchange path. For the fixed local address it first waits 2 s; an interrupt
            // only cuts the wait short, is logged, and the connection goes ahead.
            if (isLocal) {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            try {
                SSLContext sslContext = null;
                try {
                    sslContext = SSLContext.getInstance("TLSv1.2");
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
                try {
                    sslContext.init(null, trustAllCerts, null);
                } catch (KeyManagementException e) {
                    e.printStackTrace();
                }



                /*  Bind the socket to the connected Wi-Fi network */

                socket = (SSLSocket)sslContext.getSocketFactory().createSocket();

                // The socket was created unconnected because Network.bindSocket only accepts a
                // socket that is not yet connected. On API 21 and later each connected Wi-Fi
                // network found is bound to it, so traffic goes over Wi-Fi even if another network
                // is the default; with none connected, or on older versions, the socket stays
                // unbound and uses the default route.
                if (Build.VERSION.SDK_INT >= 21) {
                    ConnectivityManager cm = null;
                    cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (cm != null) {
                        for (Network network : cm.getAllNetworks()) {
                            NetworkInfo networkInfo = cm.getNetworkInfo(network);
                            if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI && networkInfo.isConnected()) {
                                network.bindSocket(socket);
                            }
                        }
                    }
                }

                // The TCP connection is made here; the TLS handshake starts later, on the first
                // read or write, which is why protocol and client mode can still be set after
                // connect.
                socket.connect(new InetSocketAddress(ip, port));


                socket.setEnabledProtocols(new String[] {"TLSv1.2"});
                socket.setSoTimeout(60000); // 60 sec
                socket.setSoLinger(true, 10);
                socket.setUseClientMode(true);

                OutputStream os = socket.getOutputStream();

                PrintWriter out = new PrintWriter(os, true);
                in = new BufferedReader(new InputStreamReader(socket.getInputStream()));

                // Lines read in this exchange, including the final null at end of stream, scanned
                // backward when OK arrives.
                List<String> read = new ArrayList<String>();


                /*                 Connected: move the dialog to its second step */

                if (checkjob.contains("LISTEN")) {
                    // Runs once TCP connects, before the handshake or any reply; listen2 also
                    // starts the 40 s countdown.
                    if (cd!=null) activity.runOnUiThread(new Runnable() {
                        public void run() {
                            cd.listen2();
                        }
                    });
                } else {
                    if (cd!=null) activity.runOnUiThread(new Runnable() {
                        public void run() {
                            cd.start2();
                        }
                    });
                }
                try {

                    // Unlike the first exchange of the two-step path, INVALIDPIN is checked before
                    // READY, and end of stream breaks out to the shared exit, returning null with
                    // the dialog left at its second step.
                    while (true) {
                        line = in.readLine();
                        read.add(line);
                        Log.v("com.lanrera.home.android", "Line: " + line);
                        if (line == null) {
                            break;
                        }
                        if (line.equals("INVALIDPIN")) {
                            in.close();
                            socket.close();
                            return line;
                        } else if (line.contains("READY")) {
                            Log.v("com.lanrera.home.android", "CHECKJOB: " + checkjob);
                            // checkjob goes out alone, with no token, each time a READY line
                            // arrives.
                            out.println(checkjob);
                        } else if (line.equals("OK")) {
                            // The reply is the last line before the trailing OKs
                            for (int i = read.size() - 1; i >= 0; i--) {
                                if (read.get(i).equals("OK")) {
                                    continue;
                                }
                                if (read.get(i).equals("ERR")) {
                                    in.close();
                                    socket.close();
                                    return null;
                                } else {
                                    in.close();
                                    socket.close();
                                    // For the fixed local address the reply gets a constant
                                    // leading field and a semicolon, matching the "token;reply"
                                    // form of the two-step path; other addresses get the bare
                                    // reply, such as 42.
                                    if (isLocal) {
                                        line = "0000000000000000;" + read.get(i);
                                    } else {
                                        line = read.get(i);
                                    }
                                    return line;
                                }
                            }
                        }
                    }
                } catch (SSLException e) {
                    // SSLException extends IOException, so its handler must come first; both
                    // handlers close the streams and fall through to the shared exit, which
                    // returns null.
                    e.printStackTrace();
                    Log.v("com.lanrera.home.android", "TIMEOUT!!!!");
                    in.close();
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    in.close();
                    socket.close();
                }



            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Shared exit for every path that did not return earlier; in and socket may already be
        // closed, and closing them again has no effect.
        try {
            if (in != null) in.close();
            if (socket != null) socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;

    }

}
