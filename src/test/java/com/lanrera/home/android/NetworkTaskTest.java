package com.lanrera.home.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lanrera.home.android.tasks.LanreraNetworkTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

/** LanreraNetworkTask.connect, the way every command reaches the hub and the relay. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTaskTest extends StandInTest {

	private final Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void localCommandAnswersWithZeroPrefix() {
		String reply = LanreraNetworkTask.connect(ctx, "SYS_VERSION", null, "10.0.0.1", 9000, null);
		assertEquals("0000000000000000;" + hub.getFirmware(), reply);
	}

	@Test
	public void remoteJobRunsOnTheHubAndAnswersWithItsToken() {
		hub.setPin("4321");
		// The job id is the hub psn with the pin appended, a space, then the RF mac. The same id
		// goes into the check and into the PUTJOB line.
		String id = hub.getPsn() + "4321 " + hub.getMacRf();
		String reply = LanreraNetworkTask.connect(ctx, "PUSH_CHECKJOB " + id, "PUTJOB " + id + " SETRAINSENSOR on",
				"203.0.113.10", 9001, null);
		// A limit of 2 keeps any semicolon inside the hub's answer in parts[1].
		String[] parts = reply.split(";", 2);
		assertEquals(16, parts[0].length());
		assertEquals(hub.getJobReply(parts[0]), parts[1]);
		assertTrue(hub.isRainSensor());
	}

	@Test
	public void wrongPinErrAndClosedPortFail() throws Exception {
		hub.setPin("4321");
		String id = hub.getPsn() + "0000 " + hub.getMacRf();
		assertEquals("INVALIDPIN", LanreraNetworkTask.connect(ctx, "PUSH_CHECKJOB " + id, "PUTJOB " + id + " STATS",
				"203.0.113.10", 9001, null));
		assertNull(LanreraNetworkTask.connect(ctx, "NO_SUCH_COMMAND", null, "10.0.0.1", 9000, null));

		// Port 0 lets the system pick a free port, and closing it at once leaves a port that
		// nothing listens on, so the call has to come back null.
		ServerSocket s = new ServerSocket(0);
		int closed = s.getLocalPort();
		s.close();
		System.setProperty("lanrera.hub", "127.0.0.1:" + closed);
		assertNull(LanreraNetworkTask.connect(ctx, "STATS", null, "10.0.0.1", 9000, null));
	}
}
