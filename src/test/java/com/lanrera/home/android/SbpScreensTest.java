package com.lanrera.home.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrera.home.android.model.LanreraHub;
import com.lanrera.home.android.model.LanreraSbp;
import com.lanrera.home.android.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.HubStandIn;

import java.net.ServerSocket;

/** The programmer (SBP) screens, against the hub stand-in on the hub's Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
public class SbpScreensTest extends StandInTest {

	private static final String PSN = "290005800000345";	// SBP040A8H, four valves

	private final Context ctx = RuntimeEnvironment.getApplication();
	private String hubNum;
	private String sbxNum;

	@Before
	public void saveHubAndProgrammer() {
		hubNum = hub.getPsn();
		sbxNum = hubNum + PSN;
		HubFixture.saveHub(hub, false, "");
		LanreraHub h = Utils.loadConfHub(ctx, hubNum);
		// The hub's programmer list holds only this id, so the detail extras use count 1 and group
		// 0.
		h.setList_sbp(sbxNum);
		Utils.saveConfHub(ctx, hubNum, h);
		LanreraSbp s = new LanreraSbp();
		s.init();
		s.setId(sbxNum);
		s.setPsn(PSN);
		s.setName("Lawn");
		s.setType("P");
		s.setEv_num(4);
		Utils.saveConfSbp(ctx, hubNum, sbxNum, s);
		hub.addPairedBox(PSN, "A1B2C3D4", null);
		HubFixture.joinWifi("LANRERA_" + hub.getMacWifi());
	}

	private LanreraSbp sbp() {
		// Loads again on each call, so the assertions see what the screens last saved rather than
		// a copy made earlier.
		return Utils.loadConfSbp(ctx, hubNum, sbxNum);
	}

	/** The intent SbpDetailActivity starts its screens with. */
	private Intent screen(Class<? extends Activity> type) {
		return new Intent(ctx, type).putExtra("sbx_num", sbxNum).putExtra("hub_num", hubNum);
	}

	/** The intent HubFragment starts the detail with, for the first programmer of group 0. */
	private Intent detail() {
		return screen(SbpDetailActivity.class).putExtra("sbx_count", 1).putExtra("sbx_group", 0);
	}

	private boolean received(String command) {
		return hub.getReceived(HubStandIn.HUB).contains(command);
	}

	@Test
	public void detailShowsTheProgrammerAndStoresTheBatteryTheHubAnswers() throws Exception {
		hub.setBoxState(PSN, 0x3c, 0x00, 0xc8);
		SbpDetailActivity a = Robolectric.buildActivity(SbpDetailActivity.class, detail()).setup().get();
		assertEquals("Lawn", ((TextView) a.findViewById(R.id.sbx_name_text)).getText().toString());

		shadowOf(a).clickMenuItem(R.id.sbx_update_battery);
		// The update sends STATS for the programmer's psn. Storing the battery also marks the box
		// as programmed.
		HubFixture.runUntil(() -> sbp().getBattery() == 0x3c);
		assertTrue(received("SSH100_STATS " + PSN));
		assertTrue(sbp().isProgrammed_box());

		shadowOf(a).clickMenuItem(R.id.sbx_edit);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(SbpProgramsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(sbxNum, next.getStringExtra("sbx_num"));
		assertEquals(hubNum, next.getStringExtra("hub_num"));
	}

	@Test
	public void configureRenamesAndSendsSetbox() throws Exception {
		Activity a = Robolectric.buildActivity(SbpConfigureActivity.class, screen(SbpConfigureActivity.class)).setup().get();
		((EditText) a.findViewById(R.id.sbx_configure_name)).setText("Front lawn");
		((EditText) a.findViewById(R.id.sbx_configure_ev2_name)).setText("Roses");
		a.findViewById(R.id.actionbar_done).performClick();

		HubFixture.runUntil(() -> a.isFinishing());
		assertEquals("Front lawn", sbp().getName());
		assertEquals("Roses", sbp().getEv2_name());
		String json = hub.getBox(PSN).getJson();
		assertTrue(json, json.contains("Front lawn") && json.contains("Roses"));
	}

	@Test
	public void programsSendTheFilledOnesAndUnusedAsEmptySlotsThenSetTheBox() throws Exception {
		LanreraSbp s = sbp();
		// Program B is preset as weekly on Saturday at 07:00 with valve 2 for 20 minutes. Only A
		// is edited on the screen.
		s.setPro_b_type("W");
		s.setPro_b_sat(true);
		s.setPro_b_start1("07:00");
		s.setPro_b_ev2("00:20");
		Utils.saveConfSbp(ctx, hubNum, sbxNum, s);
		Activity a = Robolectric.buildActivity(SbpProgramsActivity.class, screen(SbpProgramsActivity.class)).setup().get();

		a.findViewById(R.id.sbx_programs_a_switch).performClick();
		a.findViewById(R.id.sbx_programs_a_interval).performClick();
		((EditText) a.findViewById(R.id.sbx_programs_a_num)).setText("3");
		HubFixture.pickTime(a, R.id.sbx_programs_a_start1, 6, 30);
		HubFixture.pickTime(a, R.id.sbx_programs_a_ev1, 0, 10);
		HubFixture.pickTime(a, R.id.sbx_programs_a_ev3, 1, 30);
		// C and D are left unused.
		a.findViewById(R.id.actionbar_done).performClick();
		HubFixture.runUntil(() -> a.isFinishing());
		// C and D go as empty slots
		assertTrue(received("SSH100_SBP_SETPROGRAM " + PSN + " A;ON;06:30;00:10,,01:30,;i;0;3 B;OFF;07:00;,00:20,,;w;6;0  "));
		assertTrue(received("SYS_SETTIME " + hub.getTime()));
		assertTrue(hub.getBox(PSN).getJson().contains("06:30"));
		// The stored type is uppercase I, while the wire form above uses lowercase i.
		assertEquals("I", sbp().getPro_a_type());
		assertEquals("3", sbp().getPro_a_days());
		assertEquals("01:30", sbp().getPro_a_ev3());
		assertTrue(sbp().isProgrammed_box());
	}

	@Test
	public void cyclicProgramSendsSetcycleThenSetsTheBox() throws Exception {
		LanreraSbp s = sbp();
		// With two valves the cycle line carries two durations joined by a semicolon.
		s.setEv_num(2);
		s.setCyclic(true);
		Utils.saveConfSbp(ctx, hubNum, sbxNum, s);
		Activity a = Robolectric.buildActivity(SbpProgramsCycleActivity.class, screen(SbpProgramsCycleActivity.class)).setup().get();

		a.findViewById(R.id.sbx_programs_cycle_a_weekly).performClick();
		a.findViewById(R.id.sbx_programs_cycle_a_tue).performClick();
		a.findViewById(R.id.sbx_programs_cycle_a_fri).performClick();
		HubFixture.pickTime(a, R.id.sbx_programs_cycle_a_start, 6, 0);
		HubFixture.pickTime(a, R.id.sbx_programs_cycle_a_end, 20, 0);
		HubFixture.pickTime(a, R.id.sbx_programs_cycle_a_ev1, 0, 5);
		HubFixture.pickTime(a, R.id.sbx_programs_cycle_a_ev2, 0, 45);
		a.findViewById(R.id.actionbar_done).performClick();

		HubFixture.runUntil(() -> a.isFinishing());
		// Start, end, the valve durations, then w with the chosen days. Tuesday and Friday go as
		// 2,5, matching Saturday as 6 above.
		assertTrue(received("SSH100_SBP_SETCYCLE " + PSN + " 06:00 20:00 00:05;00:45 w;2,5;0"));
		assertTrue(received("SYS_SETTIME " + hub.getTime()));
		assertTrue(hub.getBox(PSN).getJson().contains("20:00"));
		assertEquals("06:00", sbp().getPro_a_cycle_start());
		assertEquals("00:45", sbp().getPro_a_cycle_ev2());
	}

	@Test
	public void manualIrrigationSendsTheDurationsAndStops() throws Exception {
		Activity a = Robolectric.buildActivity(SbpManualActivity.class, screen(SbpManualActivity.class)).setup().get();
		// Start stays disabled until at least one valve has a duration.
		assertFalse(a.findViewById(R.id.fragment_manual_start_btn).isEnabled());
		HubFixture.pickTime(a, R.id.fragment_manual_seq_ev1_time, 0, 10);
		HubFixture.pickTime(a, R.id.fragment_manual_seq_ev3_time, 1, 30);
		a.findViewById(R.id.fragment_manual_start_btn).performClick();

		// 10 min and 90 min in ten-second units, as four hex digits
		HubFixture.runUntil(() -> sbp().getManual_irrig_end() > 0);
		// 10 min is 600 s, which is 60 units or 003c. 90 min is 540 units or 021c. Unset valves go
		// as 0000.
		assertEquals("003c;0000;021c;0000", hub.getBox(PSN).manual);
		assertTrue((hub.getBox(PSN).io & 0x40) != 0);
		assertEquals("seq#003c;0000;021c;0000", sbp().getManual_irrig());
		TextView countdown = (TextView) a.findViewById(R.id.fragment_manual_countdown);
		// The countdown shows the sum of the durations: 10 + 90 = 100 min, shown as 1h 40m.
		assertEquals("1h 40m", countdown.getText().toString());

		a.findViewById(R.id.fragment_manual_stop_btn).performClick();
		HubFixture.runUntil(() -> sbp().getManual_irrig_end() == 0);
		assertEquals("0000;0000;0000;0000", hub.getBox(PSN).manual);
		assertTrue((hub.getBox(PSN).io & 0x40) == 0);
	}

	@Test
	public void wrongPinAndNoConnectionLeaveTheProgrammerAsItWas() throws Exception {
		LanreraHub h = Utils.loadConfHub(ctx, hubNum);
		h.setRemote(true);
		h.setPin("1111");
		Utils.saveConfHub(ctx, hubNum, h);
		hub.setPin("4321");
		hub.setBoxState(PSN, 0x3c, 0x00, 0xc8);
		SbpDetailActivity a = Robolectric.buildActivity(SbpDetailActivity.class, detail()).setup().get();
		shadowOf(a).clickMenuItem(R.id.sbx_update_battery);
		HubFixture.runUntil(() -> a.getString(R.string.txt_0356).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, sbp().getBattery());

		h.setRemote(false);
		Utils.saveConfHub(ctx, hubNum, h);
		ServerSocket s = new ServerSocket(0);
		// The port was free a moment ago and is closed right after, so the configure save finds no
		// hub listening there.
		System.setProperty("lanrera.hub", "127.0.0.1:" + s.getLocalPort());
		s.close();
		Activity m = Robolectric.buildActivity(SbpConfigureActivity.class, screen(SbpConfigureActivity.class)).setup().get();
		((EditText) m.findViewById(R.id.sbx_configure_name)).setText("Front lawn");
		m.findViewById(R.id.actionbar_done).performClick();
		HubFixture.runUntil(() -> m.getString(R.string.txt_0081).equals(
				String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		// The name keeps its old value and the screen stays open, so the typed rename is not lost.
		assertEquals("Lawn", sbp().getName());
		assertFalse(m.isFinishing());
	}
}
