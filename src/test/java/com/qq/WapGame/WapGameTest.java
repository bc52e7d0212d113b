/*
 * Checks that the WapGame Jce messages round-trip: each is written with writeTo into a
 * JceOutputStream, read back with readFrom into a fresh instance and compared. Further cases cover
 * lists and byte arrays, absent optional and required tags, the display text, clone and equals.
 */
package com.qq.WapGame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class WapGameTest {

	/**
	 * Serialises one message to bytes through its own writeTo.
	 */
	private static byte[] encode(JceStruct message) {
		JceOutputStream os = new JceOutputStream();
		message.writeTo(os);
		return os.toByteArray();
	}

	/**
	 * Fills the given instance in place and returns it, so the empty instance passed in chooses
	 * the target type.
	 */
	private static <T extends JceStruct> T decode(byte[] bytes, T into) {
		into.readFrom(new JceInputStream(bytes));
		return into;
	}

	/**
	 * Fixed field values that displayEqualsAndClone looks for in the display text.
	 */
	private static GPSInfo gps() {
		return new GPSInfo("113.9°E", "22.5°N", (short) 460, (short) 1, (short) 9360, (short) -7,
				"127.0.0.1", "02:00:00:00:00:00");
	}

	@Test
	public void everyMessageComesBackEqual() {
		// Non-ASCII strings check that text survives writing and reading; every message type but
		// UpdateSC is here, and UpdateSC gets its own test below.
		JceStruct[] messages = {
				new UpdateCS("玩家", 3, 7, "1.0", "键", "设备", false),
				new ReportInstallCS("玩家", 3, 7, "1.0", "键", "设备"),
				new ReportPlayerGameCS("玩家", 3, 7, "1.0", "键", "设备"),
				new ReportPlayerGpsCS("玩家", 3, 7, "1.0", "键", gps()),
				new ReportBugDataCS("玩家", 3, 7, "1.0", "键", "崩溃", false, null),
				new ReportInstallSC(1), new ReportPlayerGameSC(2), new ReportPlayerGpsSC(3),
				new ReportBugDataSC(4) };
		for (JceStruct message : messages) {
			try {
				// newInstance needs a public no-argument constructor, and assertEquals relies on
				// each type's equals comparing fields rather than identity.
				assertEquals(message, decode(encode(message), message.getClass().newInstance()));
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		}
	}

	@Test
	public void listsAndByteArraysComeBack() {
		ArrayList<String> softInfo = new ArrayList<String>(Arrays.asList("甲", "b"));
		ArrayList<byte[]> bSoftInfo = new ArrayList<byte[]>();
		bSoftInfo.add(new byte[] { 1, 2 });
		// A negative byte checks that signed values survive.
		bSoftInfo.add(new byte[] { -1 });
		UpdateSC sent = new UpdateSC("2.1", "http://127.0.0.1/u", "sid", "uin", "昵称", "欢迎", 5,
				"3.0", "http://127.0.0.1/s", softInfo, new byte[] { 9, 8 }, new byte[] { 7 },
				bSoftInfo, 6);
		UpdateSC got = decode(encode(sent), new UpdateSC());
		assertArrayEquals(sent.bNickName, got.bNickName);
		assertArrayEquals(sent.bWelcomeMsg, got.bWelcomeMsg);
		assertEquals(2, got.bSoftInfo.size());
		// List elements come back typed as Object, hence the casts to byte[].
		assertArrayEquals(new byte[] { 1, 2 }, (byte[]) got.bSoftInfo.get(0));
		assertArrayEquals(new byte[] { -1 }, (byte[]) got.bSoftInfo.get(1));
		// arrays compare by identity: with the sent ones back in place, every other field matches
		got.bNickName = sent.bNickName;
		got.bWelcomeMsg = sent.bWelcomeMsg;
		got.bSoftInfo = sent.bSoftInfo;
		assertEquals(sent, got);

		// A non-null byte payload with the flag set must also come back with the same content.
		ReportBugDataCS bug = new ReportBugDataCS("u", 1, 2, "v", "k", "栈", true, "日志".getBytes());
		ReportBugDataCS gotBug = decode(encode(bug), new ReportBugDataCS());
		assertArrayEquals(bug.bugInfoBytes, gotBug.bugInfoBytes);
	}

	@Test
	public void optionalTagsKeepDefaultsAndRequiredOnesAreEnforced() {
		// Writes only tags 0 to 4, each a string "t0" to "t4", as a message cut off after its
		// first five fields.
		JceOutputStream os = new JceOutputStream();
		for (int tag = 0; tag <= 4; tag++) {
			os.write("t" + tag, tag);
		}
		byte[] firstFive = os.toByteArray();
		UpdateSC reply = decode(firstFive, new UpdateSC());
		// Tag 4 lands in nickName, so UpdateSC reads its fields by tag number.
		assertEquals("t4", reply.nickName);
		// Fields whose tags are absent keep their defaults: 0 for numbers, null for lists and
		// arrays.
		assertEquals(0, reply.status);
		assertEquals(0, reply.usrType);
		assertNull(reply.softInfo);
		assertNull(reply.bNickName);
		assertNull(reply.bSoftInfo);

		// A null byte payload stays null after the round trip, and a false flag stays false.
		ReportBugDataCS bug = decode(encode(new ReportBugDataCS("u", 1, 2, "v", "k", "b", false, null)),
				new ReportBugDataCS());
		assertNull(bug.bugInfoBytes);
		assertFalse(bug.disableStrByte);

		// Writes ReportPlayerGpsCS's first five fields but no GPSInfo; reading must throw, showing
		// the GPSInfo tag is required.
		JceOutputStream head = new JceOutputStream();
		head.write("u", 0);
		head.write(1, 1);
		head.write(2, 2);
		head.write("v", 3);
		head.write("k", 4);
		try {
			decode(head.toByteArray(), new ReportPlayerGpsCS());
			fail("a missing GPSInfo was defaulted");
		} catch (RuntimeException expected) {
		}
	}

	@Test
	public void displayEqualsAndClone() {
		ReportPlayerGpsCS message = new ReportPlayerGpsCS("玩家", 3, 7, "1.0", "key", gps());
		StringBuilder sb = new StringBuilder();
		message.display(sb, 0);
		String shown = sb.toString();
		// display writes one "name: value" line per field, in the constructor's order.
		assertTrue(shown, shown.startsWith("uin: 玩家\ncpId: 3\ngameId: 7\n"));
		// the nested struct's fields sit one level deeper under their own labels
		assertTrue(shown, shown.contains("gpsInfo: {\n\tiX: 113.9°E\n\tiY: 22.5°N\n\tiMCC: 460\n"));
		assertTrue(shown, shown.endsWith("\twifiMac: 02:00:00:00:00:00\n}\n"));

		// clone gives a separate object equal to the original; changing the copy's gameId leaves
		// the original as it was.
		ReportPlayerGpsCS copy = (ReportPlayerGpsCS) message.clone();
		assertNotSame(message, copy);
		assertEquals(message, copy);
		copy.setGameId(8);
		assertFalse(message.equals(copy));
		// A default GPSInfo differs from the filled one, so equals compares fields, not just type.
		assertFalse(new GPSInfo().equals(gps()));
	}
}
