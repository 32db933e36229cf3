package rebeca.wrebeca.dynamicNetwork;

import java.util.Arrays;
import java.util.List;

import rebeca.wrebeca.staticNetwork.glStateStatic;

/** A global state that holds its topology; tau steps lead to each other one. */
public class glStateDynamicWithTau extends glStateStatic {
	protected List<Object[]> next() throws Exception {
		List<Object[]> out = super.next();
		String source = key();
		for (boolean[][] t : tops.all)
			if (!Arrays.deepEquals(t, topology)) {
				glStateDynamic s = copy(source);
				s.topology = t;
				out.add(new Object[] { "tau", s });
			}
		return out;
	}
}
