// Stand-in for the host's API: the poles of an inlet.
package com.cydavik.polaris.data.pdudescriptor;

import java.util.ArrayList;
import java.util.List;

public class InletPoles
{
	private final List<InletPole> m_pole = new ArrayList<>();

	public void addPole(InletPole pole) { m_pole.add(pole); }
	public List<InletPole> getPole() { return m_pole; }
}
