package com.veldanix.kmrc.io;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** The DatagramEndpoint program: two endpoints on loopback exchange their messages over UDP. */
public class DatagramEndpointTest {

	@Test
	public void mainExchangesTwoMessages() throws Exception {
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		try {
			DatagramEndpoint.main(new String[0]);
			long end = System.currentTimeMillis() + 10000;
			while (!out.toString(StandardCharsets.UTF_8).contains("[SND]") && System.currentTimeMillis() < end)
				Thread.sleep(20);
		} finally {
			System.setOut(stdout);
		}
		String text = out.toString(StandardCharsets.UTF_8);
		assertTrue(text, text.contains("[RCV] Packet received from /127.0.0.1:") && text.contains(" 'Hello World'"));
		assertTrue(text, text.contains("[SND] Packet received from /127.0.0.1:52002 'Icke ooooch'"));
	}
}
