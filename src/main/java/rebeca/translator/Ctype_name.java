/*
 * Holds declared type_name entries and splits them by the text of their template type into
 * booleans, non-booleans and two-dimensional arrays.
 */
package rebeca.translator;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class Ctype_name {
	public List<type_name> getCollection() {
		return collection;
	}

	/**
	 * Entries are tested with contains against the objects get_booleanVars picked out, so the
	 * result holds every other entry in its original order.
	 */
	public List<type_name> get_notBoolean(){
		List<type_name> bools = this.get_booleanVars();
		return collection.stream().filter(x -> !bools.contains(x)).collect(Collectors.toList());
	}
	
	private List<type_name> collection = new ArrayList<type_name>();

	public void add_typeName(type_name new_typeName) {
		collection.add(new_typeName);
	}

	public type_name get_typeName_byName(String typeName) {
		return collection.stream().filter(x -> x.getName().equals(typeName)).findFirst().get();
	}

	public Boolean Exist_name(String typeName) {
		return this.collection.stream().anyMatch(x -> x.getName().equals(typeName));
	}
	
	/**
	 * Matches word characters followed by exactly two bracket pairs: "int[][]" qualifies, while
	 * "int[]" and "int[][][]" do not. Matched entries are removed from this collection, so a
	 * second call returns an empty list.
	 */
	public List<type_name> get_2demArray() {
		List<type_name> arr2= collection.stream().filter(x -> x.getType().toString().matches("\\w*\\[\\]\\[\\]"))
				.collect(Collectors.toList());
		this.collection.removeAll(arr2);
		return arr2;
	}
	
	/**
	 * Only a type whose text is exactly "boolean" matches.
	 */
	public List<type_name> get_booleanVars() {
		return collection.stream().filter(x -> x.getType().toString().matches("boolean"))
				.collect(Collectors.toList());
	}
}
