/*
 * Checks config.yml. Starting with no file writes defaults for the prefix, the no-permission text
 * and three ban reasons. After the prefix is edited on disk, another start reads it back, with
 * each & shown as § in messages.
 */
package de.welvetec.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.welvetec.PluginTest;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class MainTest extends PluginTest {

	@Test
	public void firstStartWritesDefaultsAndARestartReadsTheEditedConfig() throws Exception {
		File file = new File("plugins/GUI/config.yml");
		// The @Before start may already have written the file, so it is removed to force the
		// first-start path.
		file.delete();
		start();
		String written = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		for (String key : new String[] {"Prefix: '&7[&cServer&7]'", "NoPermissions: '&cDazu hast du keine Rechte!'",
				"BanHacking: '&cDu wurdest aufgrund von Hacking von %Player% gebannt!'",
				"BanChat: '&cDu wurdest aufgrund deines chatverhaltens von %Player% gebannt!'",
				"BanBug: '&cDu wurdest aufgrund von Bugusing von %Player% gebannt!'"}) {
			assertTrue(written, written.contains(key));
		}

		// Only the prefix changes, and every other key keeps its written value.
		Files.write(Paths.get("plugins/GUI/config.yml"), written.replace("&cServer", "&aWelt").getBytes(StandardCharsets.UTF_8));
		start();
		run("Bob chat /gui Alice");
		assertEquals("§7[§aWelt§7] §cDazu hast du keine Rechte!", last(bob));
		// Removed so the edited prefix does not carry into later starts.
		file.delete();
	}
}
