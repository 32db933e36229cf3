package rebeca.wrebeca.staticNetwork;

import rebeca.wrebeca.common.State;

/** A rebec of a static network: start is the only topology. */
public class StateStatic extends State {
}
