package rebeca.wrebeca.common;

import java.io.Serializable;
import java.util.Arrays;

/** A message: its server, sender and arguments; timed, its arrival and deadline. */
public class Msg implements Serializable {
	public String name;
	public int sender;
	public Object[] args;
	public int time;
	public int deadline = Integer.MAX_VALUE;

	public Msg(String name_, int sender_, Object[] args_) {
		this.name = name_;
		this.sender = sender_;
		this.args = args_;
	}

	public String toString() {
		return time + name + sender + Arrays.deepToString(args) + deadline;
	}
}
