package rebeca.wrebeca.staticNetwork;

import rebeca.wrebeca.dynamicNetwork.glStateDynamic;

/** A global state of a static network: the topology is start, fixed. */
public class glStateStatic extends glStateDynamic {
	public boolean linked(int from, int to) {
		return topology[from][to];
	}
}
