// Stand-in for the host's API: one pole of an inlet, on one supply line.
package com.cydavik.polaris.data.pdudescriptor;

import com.cydavik.polaris.data.pdudescriptor.types.LineIdentifiers;
import com.cydavik.polaris.data.pdudescriptor.types.PoleLabel;

public class InletPole
{
	private final int m_ordinal;
	private final PoleLabel m_label;
	private final LineIdentifiers m_line;
	private InletPoleMeters m_meters;

	public InletPole(int ordinal, PoleLabel label, LineIdentifiers line)
	{
		m_ordinal = ordinal;
		m_label = label;
		m_line = line;
	}

	public LineIdentifiers getLine() { return m_line; }
	public InletPoleMeters getMeters() { return m_meters; }
	public void setMeters(InletPoleMeters meters) { m_meters = meters; }
}
