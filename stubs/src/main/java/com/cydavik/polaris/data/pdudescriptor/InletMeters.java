// Stand-in for the host's API: the inlet-level meters.
package com.cydavik.polaris.data.pdudescriptor;

public class InletMeters
{
	private ApparentPowerMeter m_apparentPowerMeter;
	private ActivePowerMeter m_activePowerMeter;

	public ApparentPowerMeter getApparentPowerMeter() { return m_apparentPowerMeter; }
	public void setApparentPowerMeter(ApparentPowerMeter meter) { m_apparentPowerMeter = meter; }
	public ActivePowerMeter getActivePowerMeter() { return m_activePowerMeter; }
	public void setActivePowerMeter(ActivePowerMeter meter) { m_activePowerMeter = meter; }
}
