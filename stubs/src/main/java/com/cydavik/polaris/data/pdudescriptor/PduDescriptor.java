// Stand-in for the host's API: the descriptor of one PDU: its unit, inlets, probes and breakers.
package com.cydavik.polaris.data.pdudescriptor;

import java.util.Date;

public class PduDescriptor
{
	private final Unit m_unit = new Unit();
	private Date m_pollTime;
	private Inlets m_inlets;
	private EnvironmentalProbes m_environmentalProbes;
	private CircuitBreakers m_circuitBreakers;

	public Unit getUnit() { return m_unit; }
	public void setPollTime(Date pollTime) { m_pollTime = pollTime; }
	public Inlets getInlets() { return m_inlets; }
	public void setInlets(Inlets inlets) { m_inlets = inlets; }
	public EnvironmentalProbes getEnvironmentalProbes() { return m_environmentalProbes; }
	public void setEnvironmentalProbes(EnvironmentalProbes probes) { m_environmentalProbes = probes; }
	public CircuitBreakers getCircuitBreakers() { return m_circuitBreakers; }
	public void setCircuitBreakers(CircuitBreakers circuitBreakers) { m_circuitBreakers = circuitBreakers; }
}
