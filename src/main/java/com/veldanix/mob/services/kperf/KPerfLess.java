/*
 * Runs the throughput test over one datagram endpoint that acts as both sender and responder.
 * Every received packet is first treated as a request: it is logged and, if it asks for an answer,
 * a PerfResponse goes back to the packet's source address and port. The same JSON is then tried as
 * a response, and on success the elapsed time and throughput are logged. Probes go to an address
 * and port given per call.
 */
package com.veldanix.mob.services.kperf;

import com.google.gson.JsonElement;
import com.veldanix.kmrc.io.DatagramEndpoint;
import com.veldanix.kmrc.io.DatagramEndpointListener;
import com.veldanix.kmrc.io.kdatagramsocket.KDatagramPacket;
import com.veldanix.kmrc.io.ksocket.KTransportProtocol;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.mob.services.kperf.messages.PerfRequest;
import com.veldanix.mob.services.kperf.messages.PerfResponse;

import java.io.IOException;
import java.net.InetAddress;

public class KPerfLess extends KPerf {
	private DatagramEndpointListener datagramEndpointListener = new DatagramEndpointListener() {
		@Override
		public void onLog(DatagramEndpoint datagramEndpoint, String description) {
			kLogger.log("[ENDP] " + description);
		}

		@Override
		public void onError(DatagramEndpoint datagramEndpoint, String description, Error error) {
			kLogger.logErr("[ENDP] " + description);
		}

		@Override
		public void onMessageReceived(DatagramEndpoint datagramEndpoint, KDatagramPacket data) {
			JsonElement jsonReq;
			try {
				jsonReq = parseRequest(data.data());
			} catch (RrSyntaxException | RrProtocolException e) {
				onError(datagramEndpoint, e.getMessage(), new Error(e));
				// Unparseable JSON stops here, before either reading.
				return;
			}
			PerfRequest perfReq;
			try {
				perfReq = new PerfRequest(jsonReq);
				kLogger.log("[ENDP] request  " + String.format("%3d", perfReq.getSeqNr()) + " from "
						+ data.fromAddress().getHostAddress() + ":" + data.fromPort());
				if (perfReq.isRespnseDesired()) {
					PerfResponse perfResp = new PerfResponse(perfReq.getSeqNr(), perfReq.getStarted(),
							perfReq.getSentTime(), perfReq.getBuffer().length());
					// Replies to the sender's own address and port, so the peer needs no
					// configured return path.
					datagramEndpoint.sendto(perfResp.toByte(), data.fromAddress(), data.fromPort());
				}
			} catch (RrProtocolException | RrSyntaxException e) {
				// not a request (it has no "respnseDesired"): read it as a response below
			} catch (IOException e) {
				// After logging, handling still goes on to the response parse below.
				onError(datagramEndpoint, e.getMessage(), new Error(e));
			}

			// A request has no "Size" key, so only a response gets past this parse.
			try {
				PerfResponse perfResponse = new PerfResponse(jsonReq);
				long now = System.currentTimeMillis();
				long delta = now - perfResponse.started;
				long bytesSend = (long) perfResponse.seqNr * perfResponse.bufSize;
				double bytesSendInMb = (long) perfResponse.seqNr * perfResponse.bufSize / (1024.0 * 1024.0);
				// Same arithmetic as for connections; e.g. seqNr 5, bufSize 2048, delta 100 ms
				// gives 10240 bytes and 10240 * 8 / 0.1 / 1e6 = 0.82 MBit/s.
				double bitPerSec = bytesSend * 8. / ((double) delta / 1000.) / 1000000.;
				kLogger.log("[ENDP] response " + String.format("%3d", perfResponse.getSeqNr()) + " from "
						+ data.fromAddress().getHostAddress() + ":" + data.fromPort() + ", size "
						+ perfResponse.bufSize + " Byte, time " + delta + " ms, received "
						+ String.format("%.2f", bytesSendInMb) + " Mb, " + String.format("%.2f", bitPerSec)
						+ " MBit/s ");
			} catch (RrProtocolException | RrSyntaxException e) {
				// A packet that is not a response ends here without any log.
				return;
			}
		}
	};

	/**
	 * Declared after the listener so the listener field is already set when the endpoint is built.
	 */
	private final DatagramEndpoint datagramEndpoint = new DatagramEndpoint(datagramEndpointListener);

	public KPerfLess(KLogger kLogger) {
		super(kLogger);
		// Builds the payload so startSendingProbes has a non-null strB.
		setBuffSizeKb(DEFAULTBUFSIZE);
	}

	public DatagramEndpoint datagramEndpoint() {
		return datagramEndpoint;
	}

	/**
	 * Each probe goes out with sendto to the given address and port, on the calling thread.
	 */
	public void startSendingProbes(KTransportProtocol kTransportProtocol, InetAddress toAddress, int toPort) {
		super.startSendingProbes(new SenderListenr() {
			@Override
			public void send(byte[] msg) throws IOException {
				datagramEndpoint.sendto(msg, toAddress, toPort);
			}
		});
	}

	@Override
	public String toString() {
		// Puts the endpoint state ahead of the shared test settings.
		return datagramEndpoint.prettyState() + "\n" + super.toString();
	}
}
