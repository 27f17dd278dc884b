/*
 * Checks, under Robolectric, what PhoneUtils reads from the manifest, the telephony service, the
 * host's /proc files and the package manager. Each test launches the app afresh and uses the
 * PhoneUtils instance bound to that activity. Telephony values are set through the service's
 * shadow before the getters read them.
 */
package com.Pelbevo.ProductName;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhoneUtilsTest {
	private UnityPlayerNativeActivity activity;
	private PhoneUtils phone;
	private ShadowTelephonyManager telephony;

	@Before
	public void setUp() throws Exception {
		activity = AppLauncher.launch();
		phone = PhoneUtils.getInstance(activity);
		// The shadow lets a test choose what the telephony service reports to PhoneUtils.
		telephony = shadowOf(activity.getSystemService(TelephonyManager.class));
	}

	@Test
	public void versionComesFromTheManifest() {
		assertEquals(1, PhoneUtils.getLocalVersionCode(activity));
		assertEquals("1.0", PhoneUtils.getLocalVersionName(activity));
	}

	@Test
	public void metaDataComesFromTheManifest() {
		// The channel is the meta-data value under GUOKE_CHANNEL, and a key the manifest lacks
		// gives null.
		assertEquals("official", phone.getChannel(activity));
		assertEquals("official", phone.getMetaData("GUOKE_CHANNEL"));
		assertNull(phone.getMetaData("MISSING"));
	}

	@Test
	public void telephonyGivesWhatTheDeviceReports() {
		telephony.setLine1Number("13800000000");
		telephony.setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
		telephony.setSubscriberId("460011234567890");
		telephony.setDeviceId("860000000000001");
		assertEquals("13800000000", phone.getPhoneNumber());
		assertEquals(TelephonyManager.NETWORK_TYPE_LTE, phone.getNetWorkType());
		assertEquals("460011234567890", phone.getIMSI());
		assertEquals("860000000000001", phone.getIMEI());
	}

	@Test
	public void operatorIsNamedByTheImsiPrefix() {
		// Each row is an IMSI, the expected operator name and the expected type. The prefixes
		// 46000 and 46002 share one name and type 46002. An unknown prefix gives back the IMSI
		// itself with type 0, and a null IMSI gives the text null with type 0.
		String[][] cases = {
				{"460001234567890", "中国移动", "46002"},
				{"460021234567890", "中国移动", "46002"},
				{"460011234567890", "中国联通", "46001"},
				{"460031234567890", "中国电信", "46003"},
				{"310260000000000", "310260000000000", "0"},
				{null, "null", "0"}};
		for (String[] c : cases) {
			telephony.setSubscriberId(c[0]);
			assertEquals(c[1], phone.getMoblieOperator());
			assertEquals(Integer.parseInt(c[2]), phone.getMoblieType());
		}
	}

	// getBrand, getModel, getVersion and the screen size are checked through getDevicesInfo in
	// UnityPlayerNativeActivityTest.
	@Test
	public void hardwareComesFromProcAndTheDevice() throws Exception {
		// The expected total is the digits of the first /proc/meminfo line, read as kB and
		// multiplied by 1024, so a line of 8000000 kB becomes 8192000000 bytes before formatting.
		long kb = Long.parseLong(Files.readAllLines(Paths.get("/proc/meminfo")).get(0).replaceAll("\\D", ""));
		assertEquals(Formatter.formatFileSize(activity, kb * 1024), phone.getTotalMemory());
		List<String> cpu = Files.readAllLines(Paths.get("/proc/cpuinfo"));
		String[] cpuInfo = phone.getCpuInfo();
		// Both values are taken after the line's first colon; the first keeps a trailing space and
		// the second does not.
		assertEquals(cpu.get(0).substring(cpu.get(0).indexOf(':') + 1).trim() + " ", cpuInfo[0]);
		assertEquals(cpu.get(1).substring(cpu.get(1).indexOf(':') + 1).trim(), cpuInfo[1]);
		WifiManager wifi = activity.getSystemService(WifiManager.class);
		shadowOf(wifi.getConnectionInfo()).setMacAddress("0a:1b:2c:3d:4e:5f");
		assertEquals("0a:1b:2c:3d:4e:5f", phone.getMacAddress());
	}

	@Test
	public void packageAndProcessQueries() throws Exception {
		assertEquals("xin.gamelife.helloarcar", phone.getPackageName());
		// Before a pid is set, the process name is null. With the JVM's real pid it is that
		// process's cmdline, and trim removes its trailing NUL bytes.
		assertNull(PhoneUtils.getProcessName());
		int pid = (int) ProcessHandle.current().pid();
		ShadowProcess.setPid(pid);
		String cmdline = new String(Files.readAllBytes(Paths.get("/proc/" + pid + "/cmdline")));
		assertEquals(cmdline.trim(), PhoneUtils.getProcessName());

		assertTrue(phone.isInstallApp("xin.gamelife.helloarcar"));
		assertFalse(phone.isInstallApp("com.example.missing"));
		assertFalse(phone.isInstallApp(""));
		// The resource archive built under target parses as a package, while a missing path gives
		// false.
		assertTrue(PhoneUtils.getUninatllApkInfo(activity, "target/resources.ap_"));
		assertFalse(PhoneUtils.getUninatllApkInfo(activity, "target/missing.apk"));
	}
}
