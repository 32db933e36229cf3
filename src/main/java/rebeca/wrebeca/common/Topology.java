/*
 * Holds the adjacency matrices that sends may meet. There is either one matrix, built from start,
 * or every graph that possible_topologies gives for c.length rebecs.
 */
package rebeca.wrebeca.common;

import java.util.ArrayList;
import java.util.List;

/** The topologies that sends may meet, as adjacency matrices. */
public class Topology {
	public List<boolean[][]> all = new ArrayList<boolean[][]>();

	public Topology(State[] c, int[][] start) {
		all.add(matrix(start));
	}

	public Topology(State[] c, possible_topologies p) {
		all.addAll(p.of(c.length));
	}

	public static boolean[][] matrix(int[][] neighbours) {
		// For example, {{1},{0}} gives the links 0→1 and 1→0 and leaves the rest false.
		boolean[][] m = new boolean[neighbours.length][neighbours.length];
		for (int i = 0; i < m.length; i++)
			for (int j : neighbours[i])
				m[i][j] = true;
		return m;
	}
}
