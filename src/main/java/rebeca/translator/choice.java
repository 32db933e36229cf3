/*
 * Immutable pair of a string id and a count, set only through the constructor.
 */
package rebeca.translator;

public class choice {
	private String id;
	private int count;

	public String getID() {
		return id;
	}

	public int getCount() {
		return count;
	}

	public choice(String id_, int count_) {
		this.id = id_;
		this.count = count_;
	}
}
