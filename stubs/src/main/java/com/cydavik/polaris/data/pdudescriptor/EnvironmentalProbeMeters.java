// Stand-in for the host's API: the meters of an environmental probe.
package com.cydavik.polaris.data.pdudescriptor;

public class EnvironmentalProbeMeters
{
	private TemperatureMeter m_temperatureMeter;

	public TemperatureMeter getTemperatureMeter() { return m_temperatureMeter; }
	public void setTemperatureMeter(TemperatureMeter meter) { m_temperatureMeter = meter; }
}
