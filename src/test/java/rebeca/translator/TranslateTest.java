package rebeca.translator;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import rebeca.wrebeca.common.State;
import rebeca.wrebeca.tool.compileInfo;

public class TranslateTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String translate(String name, String text, String options) throws Exception {
		Path model = folder.getRoot().toPath().resolve(name + ".rebeca");
		Files.writeString(model, text);
		return new Translate(model.toString()).doTranslatation(new compileInfo(Arrays.asList(options.split(" ")))).toString();
	}

	// translates, compiles and runs an example: the des line it wrote
	private String explore(String name, String options) throws Exception {
		assertEquals("[]", translate(name, Files.readString(Paths.get("examples", name + ".rebeca")), options));
		String root = folder.getRoot().toString();
		String jar = Paths.get(State.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", jar, "-sourcepath", root, root + "/" + name + "/Main.java"));
		String java = System.getProperty("java.home") + "/bin/java";
		assertEquals(0, new ProcessBuilder(java, "-cp", jar + ":" + root, name + ".Main").directory(folder.getRoot()).inheritIO().start().waitFor());
		return Files.readAllLines(Paths.get(root, name, "Output/statespace.aut")).get(0);
	}

	@Test
	public void exploresTheExampleInEachUntimedMode() throws Exception {
		// the initials interleave; n2 picks hops 1 or 2 and acks
		assertEquals("des (0, 8, 8)", explore("flood", "-classic"));
		assertEquals("des (0, 8, 8)", explore("flood", "-static"));
		assertEquals("des (0, 8, 8)", explore("flood", "-static -noreduction"));
		// a bag lets n2 take flood before its initial
		assertEquals("des (0, 16, 12)", explore("flood", "-classic -bag"));
		// a send meets a link or none: a lost flood or ack
		assertEquals("des (0, 13, 10)", explore("flood", ""));
		// those ten under each topology, tau between them
		assertEquals("des (0, 38, 20)", explore("flood", "-noreduction"));
	}

	@Test
	public void exploresTheTimedExample() throws Exception {
		// ping(1) is dropped unless n2 takes it before its initial delays it past the deadline
		assertEquals("des (0, 8, 8)", explore("ping", "-timed -classic"));
		// or n1's sends meet no link
		assertEquals("des (0, 11, 10)", explore("ping", "-timed"));
	}

	@Test
	public void reportsEachKindOfErrorWithItsLine() throws Exception {
		String errors = translate("bad", "reactiveclass Node {\n msgsrv initial() {\n  broadcast(ping(1));\n"
				+ "  unicast(self, initial(true));\n  x = = 1;\n }\n}\nmain {\n Node n1():();\n}\n", "");
		assertEquals("[line 5: no viable alternative at input '=', line 3: no message server ping, line 4: wrong arguments for initial]", errors);
		assertEquals(1, new Translate("none.rebeca").doTranslatation(new compileInfo(Arrays.asList())).size());
	}
}
