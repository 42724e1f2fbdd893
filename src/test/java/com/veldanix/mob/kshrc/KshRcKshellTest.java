package com.veldanix.mob.kshrc;

import static org.junit.Assert.assertTrue;

import com.veldanix.kmrc.shell.Kshell;
import com.veldanix.kmrc.shell.LiveShell;
import com.veldanix.mob.kshrc.shell.KshRcKshell;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** passwd, defccu and def in /bin as mob.Main registers them; the values live in ~/.mobsdk/kshrc. */
public class KshRcKshellTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File dotMob;
	private LiveShell shell;

	@Before
	public void setUp() throws Exception {
		System.setProperty("user.home", tmp.newFolder("home").getPath());
		dotMob = new File(System.getProperty("user.home"), ".mobsdk");
	}

	@After
	public void tearDown() throws Exception {
		if (shell != null) shell.close();
	}

	private LiveShell startProgram() throws Exception {
		Kshell kshell = new Kshell(new String[0]);
		new KshRcKshell(new KshRcImpl(dotMob), kshell.binDir, kshell);
		kshell.setPromptPrefix("MobSdk");
		return new LiveShell(kshell);
	}

	@Test
	public void defaultsAreStoredAndShownAfterRestart() throws Exception {
		shell = startProgram();
		shell.send("def", "defaultCcu         tcp:127.0.0.1", "defaultCcuPassword factory");
		shell.send("/bin/passwd Secret-Pass1", "MobSdk");
		shell.send("defccu tcp:127.0.0.71", "MobSdk");
		shell.close();

		shell = startProgram();
		shell.send("passwd", "Secret-Pass1");
		shell.send("defccu", "tcp:127.0.0.71");
		shell.send("def", "defaultCcu         tcp:127.0.0.71", "defaultCcuPassword Secret-Pass1");
		String file = new String(Files.readAllBytes(new File(dotMob, "kshrc").toPath()), StandardCharsets.UTF_8);
		assertTrue(file, file.contains("\"address\":\"127.0.0.71\"") && file.contains("\"defaultCcuPassword\":\"Secret-Pass1\""));
	}

	@Test
	public void anEmptyKshrcFileGivesTheDefaults() throws Exception {
		dotMob.mkdirs();
		new File(dotMob, "kshrc").createNewFile();
		shell = startProgram();
		shell.send("def", "defaultCcu         tcp:127.0.0.1", "defaultCcuPassword factory");
	}

	@Test
	public void wrongValuesAreRejectedAndNotStored() throws Exception {
		shell = startProgram();
		shell.send("passwd two words", "'passwd two words' parameter error, usage: passwd [password]");
		shell.send("defccu 127.0.0.71", "missing protocol prefix");
		shell.send("defccu tcp:300.1.1.1", "not a valid IPV4 address or hostname");
		shell.send("def", "defaultCcu         tcp:127.0.0.1", "defaultCcuPassword factory");
	}
}
