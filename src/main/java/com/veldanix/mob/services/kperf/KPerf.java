/*
 * Holds the settings of a probe-based throughput test and the loop that sends the probes.
 * setBuffSizeKb turns the size into a payload string that every probe carries, and
 * startSendingProbes hands each encoded PerfRequest to a caller-supplied SenderListenr.
 * parseRequest turns received bytes into JSON for subclasses that answer probes.
 */
package com.veldanix.mob.services.kperf;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.mob.exceptions.MobProtocolArg;
import com.veldanix.mob.exceptions.MobSyntax;
import com.veldanix.mob.services.kperf.messages.PerfRequest;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class KPerf {
	public interface SenderListenr {
		void send(byte[] msg) throws IOException;
	}

	private static final int DEFAULTBUFCOUNT = 10;
	static final int DEFAULTBUFSIZE = 1;
	private static final int DEFAULTRATE = 100;
	private long rate = DEFAULTRATE;
	private int buffcount = DEFAULTBUFCOUNT;
	private int buffSizeKb = DEFAULTBUFSIZE;
	/**
	 * Null until setBuffSizeKb runs, so that must be called before startSendingProbes; the
	 * subclasses do this in their constructors.
	 */
	private StringBuilder strB;
	private boolean isResponseDesired;
	final KLogger kLogger;

	KPerf(KLogger kLogger) {
		this.kLogger = kLogger;
	}

	public void setBufsize(int size) {
		setBuffSizeKb(size);
	}

	public int getBuffSizeKb() {
		return buffSizeKb;
	}

	public void setBufCount(int bufcount) {
		this.buffcount = bufcount;
	}

	public int getBuffcount() {
		return buffcount;
	}

	public long getRate() {
		return rate;
	}

	public void setRate(long rate) {
		this.rate = rate;
	}

	/**
	 * Builds a payload of buffSizeKb * 1024 'X' characters, e.g. 1 gives 1024; 0 gives an empty
	 * payload and a negative size makes the StringBuilder constructor throw
	 * NegativeArraySizeException.
	 */
	void setBuffSizeKb(int buffSizeKb) {
		this.buffSizeKb = buffSizeKb;
		int bufSize = buffSizeKb * 1024;
		strB = new StringBuilder(bufSize);
		for (int i = 0; i < bufSize; i++) {
			strB.append("X");
		}
	}

	public boolean isResponseDesired() {
		return isResponseDesired;
	}

	public void setResponseDesired(boolean isResponseDesired) {
		this.isResponseDesired = isResponseDesired;
	}

	/**
	 * Probes are numbered 1 to buffcount and all carry the same start time, taken once before the
	 * loop; a failed send is logged and the loop goes on to the next probe.
	 */
	void startSendingProbes(SenderListenr sl) {
		long started = System.currentTimeMillis();
		for (int i = 1; i <= buffcount; i++) {
			byte[] request = new PerfRequest(i, isResponseDesired, started, strB.toString()).toByte();
			try {
				sl.send(request);
			} catch (IOException e) {
				kLogger.logErr(e.getMessage());
			}
			// The sleep also follows the last probe, so the call blocks about buffcount * rate ms,
			// 1000 ms with the defaults; an interrupt restores the flag and stops sending.
			if (rate > 0) {
				try {
					Thread.sleep(rate);
				} catch (InterruptedException e) {
					kLogger.logErr("delay error: " + e.getMessage());
					Thread.currentThread().interrupt();
					return;
				}
			}
		}
	}

	/**
	 * Decodes the bytes as UTF-8 and parses JSON, mapping gson syntax errors to MobSyntax and
	 * argument or unsupported-operation errors to MobProtocolArg.
	 */
	JsonElement parseRequest(byte[] rcv) throws RrSyntaxException, RrProtocolException {
		String rcvdString = new String(rcv, StandardCharsets.UTF_8);

		JsonParser parser = new JsonParser();
		JsonElement jsonReq;
		try {
			jsonReq = parser.parse(rcvdString);
		} catch (JsonParseException | IllegalStateException e1) {
			throw new MobSyntax(e1.getMessage());
		} catch (IllegalArgumentException | UnsupportedOperationException e1) {
			throw new MobProtocolArg(e1.getMessage());
		}
		return jsonReq;
	}

	@Override
	public String toString() {
		StringBuilder strb = new StringBuilder();
		strb.append("Buffsize         : ").append(buffSizeKb) //
				.append("\nCount            : ").append(buffcount) //
				.append("\nRate (ms)        : ").append(this.rate) //
				.append("\nResponse desired : ").append(this.isResponseDesired);
		return strb.toString();
	}

}
