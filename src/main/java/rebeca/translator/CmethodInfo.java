package rebeca.translator;

import java.util.ArrayList;
import java.util.List;

public class CmethodInfo {
	private List<methodInfo> collection	= new ArrayList <methodInfo>();

	public List<methodInfo> getCollection() {
		return collection;
	}

	public CmethodInfo() {
		methodInfo delay = new methodInfo("delay", 0);
		delay.add_arg("int");
		this.add_methodInfo(delay);

		methodInfo after = new methodInfo("after", 0);
		after.add_arg("int");
		this.add_methodInfo(after);

		methodInfo deadline = new methodInfo("deadline", 0);
		deadline.add_arg("int");
		this.add_methodInfo(deadline);

	}

	public void add_methodInfo(methodInfo new_mth) {
		collection.add(new_mth);
	}

	/**
	 * Returns the first entry with this name. findFirst().get() throws NoSuchElementException when
	 * nothing matches, so callers can check Exists_name first.
	 */
	public methodInfo get_methodInfo_byName(String mth_name) {
		return collection.stream().filter(x -> x.getName().equals(mth_name)).findFirst().get();
	}
	
	public methodInfo get_methodInfo_byNameAndLine(String mth_name, int mth_line) {
		return collection.stream().filter(x -> x.getName().equals(mth_name) && x.getLine()==mth_line).findFirst().get();
	}


	public Boolean Exists_name(String mthID) {
		return this.collection.stream().anyMatch(x -> x.getName().equals(mthID));
	}

}
