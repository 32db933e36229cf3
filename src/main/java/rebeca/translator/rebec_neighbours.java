/*
 * Records a rebec id and the ids of its neighbours.
 */
package rebeca.translator;

import java.util.ArrayList;
import java.util.List;

public class rebec_neighbours {
	private String RebecID;
	private List<String> neighbours;

	public String getRebecID() {
		return RebecID;
	}

	public void setRebecID(String rebecID) {
		RebecID = rebecID;
	}

	public List<String> getNeighbours() {
		return neighbours;
	}

	public void setNeighborID(String rebecID) {
		this.neighbours.add(rebecID);
	}

	public rebec_neighbours(String id, List<String> neighbours_) {
		this.RebecID = id;
		// The list is copied, so later changes to the caller's list do not reach this record, and
		// setNeighborID appends only to the copy.
		this.neighbours = new ArrayList<String>(neighbours_);
	}

}
