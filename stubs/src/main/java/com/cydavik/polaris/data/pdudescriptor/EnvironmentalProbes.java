// Stand-in for the host's API: the environmental probes of a PDU.
package com.cydavik.polaris.data.pdudescriptor;

import java.util.ArrayList;
import java.util.List;

public class EnvironmentalProbes
{
	private final List<EnvironmentalProbe> m_environmentalProbe = new ArrayList<>();

	public void addEnvironmentalProbe(EnvironmentalProbe probe) { m_environmentalProbe.add(probe); }
	public EnvironmentalProbe getEnvironmentalProbe(int index) { return m_environmentalProbe.get(index); }
	public int getEnvironmentalProbeCount() { return m_environmentalProbe.size(); }
}
