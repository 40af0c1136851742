/*
 * Stand-in for the ES communication server and the KMS encryption machine, which cannot be had
 * here: listens on the loopback at each port given and accepts every connection.
 * Usage: HostStandIn ES_PORT KMS_PORT
 */
package standin;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class HostStandIn {

    public static void main(String[] args) throws IOException {
        for (String port : args) {
            final ServerSocket server = new ServerSocket(Integer.parseInt(port), 50, InetAddress.getLoopbackAddress());
            new Thread(new Runnable() {
                public void run() {
                    while (true) {
                        try (Socket socket = server.accept()) {
                            System.out.println("connection on " + server.getLocalPort());
                        } catch (IOException ex) {
                            return;
                        }
                    }
                }
            }).start();
            System.out.println("listening on " + server.getLocalSocketAddress());
        }
    }
}
