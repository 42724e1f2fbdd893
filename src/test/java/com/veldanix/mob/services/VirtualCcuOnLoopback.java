package com.veldanix.mob.services;

import java.io.File;

import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Kshell;
import com.veldanix.kmrc.shell.LiveShell;
import com.veldanix.mob.CcuIdentifier;
import com.veldanix.mob.VirtualCcu;
import com.veldanix.mob.VirtualCcuManager;
import com.veldanix.mob.kshrc.KshRcImpl;
import com.veldanix.mob.kshrc.shell.KshRcKshell;
import com.veldanix.mob.services.wifi.WifiClient;
import com.veldanix.mob.services.wifi.shell.AppWifi;
import com.veldanix.mob.services.wifi.shell.WifiConfigKshell;
import com.veldanix.mob.utils.MobsdkConfig;

/**
 * A virtual CCU made and started the way the MobSdk shell's /bin add and start do, kept in
 * ~/.mobsdk of the (temporary) user home; and the first use of a fresh CCU done with the wifi
 * shell as WifiConfigKshell.main builds it.
 */
public class VirtualCcuOnLoopback implements AutoCloseable {

	public final CcuIdentifier id;
	public final VirtualCcuManager manager;

	public VirtualCcuOnLoopback(String ccu, KLogger logger) {
		id = new CcuIdentifier(ccu);
		manager = new VirtualCcuManager(new File(System.getProperty("user.home"), MobsdkConfig.get("mobsdk.PersistenceDirPrefix")), logger);
		manager.add(id);
		manager.start(id);
	}

	public VirtualCcu ccu() {
		return manager.getVirtualCcu(id);
	}

	/** The CCU's folder of stored buckets. */
	public File ccuBuckets() {
		return new File(new File(new File(System.getProperty("user.home"), MobsdkConfig.get("mobsdk.PersistenceDirPrefix")), id.toFilename()), "ccuBuckets");
	}

	/** The wifi shell as WifiConfigKshell.main builds it. */
	public static Kshell wifiShell() {
		Kshell kshell = new Kshell(new String[0]);
		KshRcImpl kshRc = new KshRcImpl(new File(new File(System.getProperty("user.home")), ".wifiConfigKshell"));
		new KshRcKshell(kshRc, kshell.binDir, kshell);
		WifiClient wifiClient = new WifiClient(new AppWifi(kshell));
		new WifiConfigKshell(wifiClient, kshRc, kshell.rootNode, kshell);
		kshell.setPromptPrefix("WIFI ");
		return kshell;
	}

	/** First use: log in with the factory password and set the application password. */
	public void setApplicationPassword(String password) throws Exception {
		try (LiveShell wifi = new LiveShell(wifiShell())) {
			wifi.send("wifi", "/wifi -> ");
			wifi.send("connect " + id, "services online");
			wifi.send("login -p " + MobsdkConfig.get("mobsdk.factoryCcuPassword"), "login success");
			wifi.send("applipw -p " + password, "set application password success");
			wifi.send("disconnect", "services offline");
		}
	}

	@Override
	public void close() {
		manager.shutdown(id);
	}
}
