/*
 * Runs the throughput test over connection-oriented endpoints: a client endpoint sends probes and
 * a server endpoint answers them. The server listener parses each incoming request and, when the
 * request asks for it, sends back a PerfResponse built from the request's sequence number, start
 * time, sent time and payload length. The client listener parses those responses and logs the time
 * elapsed since the test started and the throughput derived from it. Both listeners report parse
 * and send failures through their own onError, which only logs.
 */
package com.veldanix.mob.services.kperf;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.veldanix.kmrc.io.ClientListener;
import com.veldanix.kmrc.io.ConnectiveEndpoint;
import com.veldanix.kmrc.io.ServerListener;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.mob.services.kperf.messages.PerfRequest;
import com.veldanix.mob.services.kperf.messages.PerfResponse;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class KPerfCon extends KPerf {
	private ClientListener clientListener = new ClientListener() {
		@Override
		public void onConnecting(ConnectiveEndpoint connectiveEndpoint, String description) {
			kLogger.log("[PERF CLT] Connecting " + connectiveEndpoint.ksocket());
		}

		@Override
		public void onConnected(ConnectiveEndpoint connectiveEndpoint, String description) {
			kLogger.log("[PERF CLT] Connected " + connectiveEndpoint.ksocket());
		}

		@Override
		public void onConnectionClosed(ConnectiveEndpoint connectiveEndpoint, String description) {
			kLogger.log("[PERF CLT] Connection closed " + connectiveEndpoint.ksocket());
		}

		@Override
		public void onConnectionDisconnected(ConnectiveEndpoint connectiveEndpoint, String description) {
			kLogger.log("[PERF CLT] Connection disconnected " + connectiveEndpoint.ksocket());
		}

		@Override
		public void onLog(ConnectiveEndpoint connectiveEndpoint, String description) {
			kLogger.log("[PERF CLT] " + description);
		}

		@Override
		public void onError(ConnectiveEndpoint connectiveEndpoint, String description, Error error) {
			kLogger.logErr("[PERF CLT] " + description);
		}

		@Override
		public void onMessageReceived(ConnectiveEndpoint connectiveEndpoint, byte[] msg) {
			JsonElement jsonResp;
			String rcvdString = new String(msg, StandardCharsets.UTF_8);

			JsonParser parser = new JsonParser();
			try {
				jsonResp = parser.parse(rcvdString);
			} catch (JsonParseException | IllegalStateException | UnsupportedOperationException
					| IllegalArgumentException e1) {
				// Any gson failure ends handling of this message after logging; nothing is
				// rethrown to the endpoint.
				onError(connectiveEndpoint, e1.getMessage(), new Error(e1));
				return;
			}
			PerfResponse perfResponse;
			try {
				perfResponse = new PerfResponse(jsonResp);
			} catch (RrProtocolException | RrSyntaxException e) {
				onError(connectiveEndpoint, e.getMessage(), new Error(e));
				return;
			}

			// Throughput treats this response's sequence number as the count of probes sent so
			// far, all timed from the single start stamp. Example: seqNr 10, bufSize 1024, delta
			// 200 ms gives 10240 bytes, 0.01 Mb and 10240 * 8 / 0.2 / 1e6 = 0.41 MBit/s.
			long now = System.currentTimeMillis();
			long delta = now - perfResponse.started;
			// The long cast makes the multiplication 64-bit.
			long bytesSend = (long) perfResponse.seqNr * perfResponse.bufSize;
			double bytesSendInMb = (long) perfResponse.seqNr * perfResponse.bufSize / (1024.0 * 1024.0);
			// With delta 0 the double division yields Infinity rather than throwing.
			double bitPerSec = bytesSend * 8. / ((double) delta / 1000.) / 1000000.;
			kLogger.log("[PERF CLT] response " + String.format("%3d", perfResponse.getSeqNr()) + ", size "
					+ perfResponse.bufSize + " Byte, time " + delta + " ms, received "
					+ String.format("%.2f", bytesSendInMb) + " Mb, " + String.format("%.2f", bitPerSec) + " MBit/s ");
		}
	};

	private ServerListener serverListener = new ServerListener() {
		@Override
		public void onAccepting(ConnectiveEndpoint connectiveEndpoint, String description) {
			kLogger.log("[PERF SRV] Accepting connection on " + connectiveEndpoint.ksocket());
		}

		@Override
		public void onAccepted(ConnectiveEndpoint connectiveEndpoint, String description) {
			kLogger.log("[PERF SRV] Connected " + connectiveEndpoint.ksocket());
		}

		@Override
		public void onConnectionClosed(ConnectiveEndpoint connectiveEndpoint, String description) {
			kLogger.log("[PERF SRV] Connection closed " + connectiveEndpoint.ksocket());
		}

		@Override
		public void onConnectionDisconnected(ConnectiveEndpoint connectiveEndpoint, String description) {
			kLogger.log("[PERF SRV] Connection disconnected " + connectiveEndpoint.ksocket());
		}

		@Override
		public void onLog(ConnectiveEndpoint connectiveEndpoint, String description) {
			kLogger.log("[PERF SRV] " + description);
		}

		@Override
		public void onError(ConnectiveEndpoint connectiveEndpoint, String description, Error error) {
			kLogger.logErr("[PERF SRV] " + description);
		}

		@Override
		public void onMessageReceived(ConnectiveEndpoint connectiveEndpoint, byte[] msg) {
			JsonElement jsonReq;
			try {
				jsonReq = parseRequest(msg);
			} catch (RrSyntaxException | RrProtocolException e) {
				onError(connectiveEndpoint, e.getMessage(), new Error(e));
				return;
			}
			PerfRequest perfReq;
			try {
				perfReq = new PerfRequest(jsonReq);
				kLogger.log("[PERF CCU] request  " + String.format("%3d", perfReq.getSeqNr()));
				// Only requests with the flag set get an answer; otherwise the probe is just
				// logged.
				if (perfReq.isRespnseDesired()) {
					PerfResponse perfResp = new PerfResponse(perfReq.getSeqNr(), perfReq.getStarted(),
							perfReq.getSentTime(), perfReq.getBuffer().length());
					// A send failure lands in the IOException branch below and is only logged.
					connectiveEndpoint.sendMsg(perfResp.toByte());
				}
			} catch (RrProtocolException | RrSyntaxException e) {
				onError(connectiveEndpoint, e.getMessage(), new Error(e));
				return;
			} catch (IOException e) {
				onError(connectiveEndpoint, e.getMessage(), new Error(e));
			}
		}
	};
	/**
	 * Field initializers run in declaration order, so both listeners already exist when the
	 * endpoints are built; moving these lines above the listeners would pass null.
	 */
	private final ConnectiveEndpoint client = new ConnectiveEndpoint(clientListener);
	private final ConnectiveEndpoint server = new ConnectiveEndpoint(serverListener);

	public KPerfCon(KLogger kLogger) {
		super(kLogger);
		// Builds the payload so startSendingProbes has a non-null strB.
		setBuffSizeKb(DEFAULTBUFSIZE);
	}

	public ConnectiveEndpoint client() {
		return client;
	}

	public ConnectiveEndpoint server() {
		return server;
	}

	/**
	 * Sends through the client endpoint on the calling thread, which blocks until all probes and
	 * their delays are done.
	 */
	public void startSendingProbes() {
		super.startSendingProbes(new SenderListenr() {
			@Override
			public void send(byte[] msg) throws IOException {
				client.sendMsg(msg);
			}
		});
	}
}
