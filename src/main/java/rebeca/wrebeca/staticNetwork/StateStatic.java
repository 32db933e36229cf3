package rebeca.wrebeca.staticNetwork;

import rebeca.wrebeca.common.State;

/** A rebec of a static network: its sends reach its neighbours in start, the only topology. */
public class StateStatic extends State {
}
