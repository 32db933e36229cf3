/*
 * Explores the state space breadth-first, using a global state's serialised string as both its
 * identity and its source for copies. next takes each offered message of each ready rebec on a
 * fresh copy. Every nondeterministic choice, including which topology a step's sends meet, goes
 * through choose, which records it in a script that next advances like an odometer until all
 * combinations have run. explore numbers the distinct states and writes them as an .aut file. The
 * static fields hold the step under way, so steps run one at a time.
 */
package rebeca.wrebeca.dynamicNetwork;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileWriter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rebeca.wrebeca.common.State;
import rebeca.wrebeca.common.Topology;

/** A global state without topology: a step's sends split over each topology of tops. */
public class glStateDynamic implements Serializable {
	public static glStateDynamic now;
	protected static Topology tops;
	private static List<int[]> script;
	private static int pos;
	private static boolean[][] stepTopology;
	public State[] c;
	protected boolean[][] topology;

	/**
	 * This replays the script at pos. A new choice appends {0, n} and picks 0, so with n=2 the
	 * first run gets 0 and the replay gets 1.
	 */
	public static int choose(int n) {
		if (pos == script.size())
			script.add(new int[] { 0, n });
		return script.get(pos++)[0];
	}

	/**
	 * The first send of a step picks its topology through one choice, and the later sends in that
	 * step reuse it.
	 */
	public boolean linked(int from, int to) {
		if (stepTopology == null)
			stepTopology = tops.all.get(choose(tops.all.size()));
		return stepTopology[from][to];
	}

	protected boolean ready(State r) {
		return true;
	}

	protected List<Object[]> next() throws Exception {
		List<Object[]> out = new ArrayList<Object[]>();
		String source = key();
		for (State r : c)
			if (ready(r))
				for (int k : r.q.offers()) {
					script = new ArrayList<int[]>();
					do {
						pos = 0;
						stepTopology = null;
						// Every run starts from a new copy of the source, so runs never share
						// changes.
						now = copy(source);
						now.c[r.self].take(k);
						// r belongs to the uncopied state, so q.get(k) still names the message
						// that was taken.
						out.add(new Object[] { r.name + "." + r.q.get(k).name, now });
						// Increments the last choice, and when it reaches its bound, drops it and
						// carries into the one before. For example, [{0,2}] becomes [{1,2}], and
						// the next run empties the script, which ends the loop.
						while (!script.isEmpty() && ++script.get(script.size() - 1)[0] == script.get(script.size() - 1)[1])
							script.remove(script.size() - 1);
					} while (!script.isEmpty());
				}
		return out;
	}

	protected String key() throws Exception {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		new ObjectOutputStream(b).writeObject(this);
		// ISO-8859-1 maps each byte to one char, so copy gets exactly the same bytes back.
		return b.toString(StandardCharsets.ISO_8859_1);
	}

	protected static glStateDynamic copy(String key) throws Exception {
		return (glStateDynamic) new ObjectInputStream(new ByteArrayInputStream(key.getBytes(StandardCharsets.ISO_8859_1))).readObject();
	}

	public void explore(State[] c, String[] names, int[][] start, Topology tops, Object[][] init) throws Exception {
		for (int i = 0; i < c.length; i++) {
			c[i].self = i;
			c[i].name = names[i];
			c[i].known = start[i];
			c[i].q.add(c[i].message("initial", init[i]));
		}
		this.c = c;
		topology = Topology.matrix(start);
		glStateDynamic.tops = tops;
		Map<String, Integer> ids = new HashMap<String, Integer>();
		List<glStateDynamic> states = new ArrayList<glStateDynamic>();
		// Keeps the first-seen order and drops repeated transitions.
		Set<String> transitions = new LinkedHashSet<String>();
		ids.put(key(), 0);
		states.add(this);
		for (int i = 0; i < states.size(); i++)
			for (Object[] step : states.get(i).next()) {
				String key = ((glStateDynamic) step[1]).key();
				// putIfAbsent returns null only for a new key, which then takes the next index. A
				// repeated state keeps its first id.
				if (ids.putIfAbsent(key, states.size()) == null)
					states.add((glStateDynamic) step[1]);
				transitions.add("(" + i + ",\"" + step[0] + "\"," + ids.get(key) + ")");
			}
		// The path is relative to the working directory, and the header is des (initial state,
		// transitions, states).
		try (FileWriter out = new FileWriter(getClass().getPackage().getName() + "/Output/statespace.aut")) {
			out.write("des (0, " + transitions.size() + ", " + states.size() + ")\n" + String.join("\n", transitions) + "\n");
		}
		System.out.println("states: " + states.size() + ", transitions: " + transitions.size());
	}
}
