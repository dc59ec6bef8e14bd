// Stand-in for the host's API: the inlets of a PDU.
package com.cydavik.polaris.data.pdudescriptor;

import java.util.ArrayList;
import java.util.List;

public class Inlets
{
	private final List<Inlet> m_inlet = new ArrayList<>();

	public void addInlet(Inlet inlet) { m_inlet.add(inlet); }
	public List<Inlet> getInlet() { return m_inlet; }
}
