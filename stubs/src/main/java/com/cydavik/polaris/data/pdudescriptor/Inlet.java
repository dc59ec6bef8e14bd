// Stand-in for the host's API: one inlet of a PDU.
package com.cydavik.polaris.data.pdudescriptor;

import com.cydavik.polaris.data.pdudescriptor.types.InletType;

public class Inlet
{
	private int m_ordinal;
	private String m_label;
	private InletType m_type;
	private InletPoles m_poles;
	private InletMeters m_meters;

	public void setOrdinal(int ordinal) { m_ordinal = ordinal; }
	public void setLabel(String label) { m_label = label; }
	public void setType(InletType type) { m_type = type; }
	public InletPoles getPoles() { return m_poles; }
	public void setPoles(InletPoles poles) { m_poles = poles; }
	public InletMeters getMeters() { return m_meters; }
	public void setMeters(InletMeters meters) { m_meters = meters; }
}
