/*
 * Mutable pair of an integer index and an arbitrary object; because the object is stored as
 * Object, callers must cast it.
 */
package rebeca.translator;

public class choice_index {

	private int index;
	private Object choice;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public Object getChoice() {
		return choice;
	}

	public void setChoice(Object choice) {
		this.choice = choice;
	}

	public choice_index(int i, Object obj) {
		this.index = i;
		this.choice = obj;
	}

}
