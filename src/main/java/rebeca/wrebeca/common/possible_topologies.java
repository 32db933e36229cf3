/*
 * Lists every undirected graph on n rebecs, one for each bitmask over the n(n-1)/2 possible links.
 */
package rebeca.wrebeca.common;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/** Every undirected graph of n rebecs. */
public class possible_topologies {
	public List<boolean[][]> of(int n) {
		int links = n * (n - 1) / 2;
		// For n=3 there are 3 links and 8 masks. Bit l switches the pairs (0,1), (0,2) and (1,2)
		// in that order, set both ways.
		return IntStream.range(0, 1 << links).mapToObj(bits -> {
			boolean[][] m = new boolean[n][n];
			for (int i = 0, l = 0; i < n; i++)
				for (int j = i + 1; j < n; j++, l++)
					m[i][j] = m[j][i] = (bits >> l & 1) == 1;
			return m;
		}).collect(Collectors.toList());
	}
}
